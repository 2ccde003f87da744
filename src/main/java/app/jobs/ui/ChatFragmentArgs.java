/*
 * Holds four string arguments as immutable fields and builds them from a navigation Bundle.
 * fromBundle checks the keys in the order chatId, name, jobTitle, jobDetails and throws
 * IllegalArgumentException at the first problem, so the first bad value is the one reported.
 * equals, hashCode and toString all cover the same four fields, which gives the class value
 * semantics.
 */
package app.jobs.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFragmentArgs implements NavArgs {

    public final String chatId;

    public final String jobDetails;

    public final String jobTitle;

    public final String name;

    /**
     * Stores the values unchecked; only fromBundle enforces the missing-key and null rules.
     */
    public ChatFragmentArgs(String chatId, String name, String jobTitle, String jobDetails) {
        this.chatId = chatId;
        this.name = name;
        this.jobTitle = jobTitle;
        this.jobDetails = jobDetails;
    }

    /**
     * chatId and name are required, so an absent key throws. jobTitle and jobDetails are optional
     * and become "" when absent: a Bundle holding only chatId and name yields an empty title and
     * empty details. For all four keys, a key that is present but holds null throws, so a default
     * never hides an explicit null.
     */
    public static final ChatFragmentArgs fromBundle(Bundle bundle) {
        String jobTitle;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so values in the Bundle are unparceled with this
        // class's loader.
        bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("chatId")) {
            throw new IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue");
        }
        String chatId = bundle.getString("chatId");
        if (chatId == null) {
            throw new IllegalArgumentException("Argument \"chatId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        if (bundle.containsKey("jobTitle")) {
            jobTitle = bundle.getString("jobTitle");
            if (jobTitle == null) {
                throw new IllegalArgumentException("Argument \"jobTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            jobTitle = "";
        }
        // The default is folded into the read, so the null check below fires only for a present
        // key that holds null.
        String jobDetails = bundle.containsKey("jobDetails") ? bundle.getString("jobDetails") : "";
        if (jobDetails != null) {
            return new ChatFragmentArgs(chatId, name, jobTitle, jobDetails);
        }
        throw new IllegalArgumentException("Argument \"jobDetails\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatFragmentArgs)) {
            return false;
        }
        ChatFragmentArgs chatFragmentArgs = (ChatFragmentArgs) obj;
        // Intrinsics.areEqual is a null-tolerant equals; all four fields must match, and the first
        // mismatch ends the check.
        return Intrinsics.areEqual(this.chatId, chatFragmentArgs.chatId) && Intrinsics.areEqual(this.name, chatFragmentArgs.name) && Intrinsics.areEqual(this.jobTitle, chatFragmentArgs.jobTitle) && Intrinsics.areEqual(this.jobDetails, chatFragmentArgs.jobDetails);
    }

    public int hashCode() {
        // Nests the four hashes, starting from chatId and adding jobDetails last. It reads the
        // same fields that equals compares, so equal args also hash equal.
        return this.jobDetails.hashCode() + StringConcatHelper.combineHash(this.jobTitle, StringConcatHelper.combineHash(this.name, this.chatId.hashCode() * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ChatFragmentArgs(chatId=");
        sb.append(this.chatId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", jobTitle=");
        sb.append(this.jobTitle);
        sb.append(", jobDetails=");
        return StringConcatHelper.appendAndFinish(sb, this.jobDetails, ")");
    }
}
