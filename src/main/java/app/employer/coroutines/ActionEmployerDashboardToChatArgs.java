/*
 * Carries the four string arguments for the navigation action from the employer dashboard to the
 * chat screen. It gives the navigation component a fixed action id and a Bundle built from the
 * fields. Equality, hash and string form use the same four fields, so two instances holding equal
 * strings compare equal.
 */
package app.employer.coroutines;

import com.nornenia.app.R;
import android.os.Bundle;

import app.util.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

/**
 * Navigation action to the chat screen with four string arguments. getActionId() gives the action id
 * and getArguments() the argument bundle.
 */
public final class ActionEmployerDashboardToChatArgs implements NavDirections {
    public final String chatId;
    public final String name;
    public final String jobTitle;
    public final String jobDetails;

    public ActionEmployerDashboardToChatArgs(String chatId, String name, String jobTitle, String jobDetails) {
        this.chatId = chatId;
        this.name = name;
        this.jobTitle = jobTitle;
        this.jobDetails = jobDetails;
    }

    @Override
    public final int getActionId() {
        return R.id.action_employerDashboardFragment_to_chatFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each value is stored under a key equal to its field name, and a null field is stored as
        // a null entry.
        bundle.putString("chatId", this.chatId);
        bundle.putString("name", this.name);
        bundle.putString("jobTitle", this.jobTitle);
        bundle.putString("jobDetails", this.jobDetails);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionEmployerDashboardToChatArgs)) {
            return false;
        }
        ActionEmployerDashboardToChatArgs other = (ActionEmployerDashboardToChatArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // do not throw here.
        return Intrinsics.areEqual(this.chatId, other.chatId) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.jobTitle, other.jobTitle) && Intrinsics.areEqual(this.jobDetails, other.jobDetails);
    }

    public final int hashCode() {
        // chatId and jobDetails have hashCode called on them directly, so they must be non-null
        // when hashing, unlike in equals.
        int result = this.chatId.hashCode() * 31;
        int nameHash = StringConcatHelper.combineHash(this.name, result, 31);
        int jobTitleHash = StringConcatHelper.combineHash(this.jobTitle, nameHash, 31);
        return this.jobDetails.hashCode() + jobTitleHash;
    }

    public final String toString() {
        return StringConcatHelper.appendToString(new StringBuilder("ActionEmployerDashboardToChatFragment(chatId=").append(this.chatId).append(", name=").append(this.name).append(", jobTitle=").append(this.jobTitle).append(", jobDetails="), this.jobDetails, ")");
    }
}
