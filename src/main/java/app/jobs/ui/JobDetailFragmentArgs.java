/*
 * Parses a navigation Bundle into its single required jobId string and gives value equality over
 * that field.
 */
package app.jobs.ui;

import android.os.Bundle;

import app.util.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation Safe Args for [JobDetailFragment] — the [jobId] of the job shown.
 */
public final class JobDetailFragmentArgs implements androidx.navigation.NavArgs {

    public final String jobId;

    /**
     * No null check; only fromBundle rejects a missing or null jobId.
     */
    public JobDetailFragmentArgs(String jobId) {
        this.jobId = jobId;
    }

    /**
     * There is no default: an absent key and a present key holding null both throw
     * IllegalArgumentException, each with its own message.
     */
    public static final JobDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the loader before reading, so values are unparceled with this class's loader.
        bundle.setClassLoader(JobDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("jobId")) {
            throw new IllegalArgumentException("Required argument \"jobId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("jobId");
        if (string != null) {
            return new JobDetailFragmentArgs(string);
        }
        throw new IllegalArgumentException("Argument \"jobId\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof JobDetailFragmentArgs) && Intrinsics.areEqual(this.jobId, ((JobDetailFragmentArgs) obj).jobId);
    }

    public int hashCode() {
        // Uses the one field equals compares, so equal args hash equal.
        return this.jobId.hashCode();
    }

    public String toString() {
        return StringConcatHelper.appendAndFinish(new StringBuilder("JobDetailFragmentArgs(jobId="), this.jobId, ")");
    }
}
