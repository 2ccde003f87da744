/*
 * Parses a navigation Bundle into its single required workerId string and compares instances by
 * that one value.
 */
package app.jobs.ui;

import android.os.Bundle;

import app.util.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation Safe Args for [WorkerProfileFragment] — the [workerId] of the worker whose profile
 * is shown.
 */
public final class WorkerProfileFragmentArgs implements androidx.navigation.NavArgs {

    public final String workerId;

    /**
     * Unchecked; only fromBundle rejects a missing or null workerId.
     */
    public WorkerProfileFragmentArgs(String workerId) {
        this.workerId = workerId;
    }

    /**
     * There is no default value: a missing key and a key holding null both throw
     * IllegalArgumentException, with different messages.
     */
    public static final WorkerProfileFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The loader is set before the read so values are unparceled with this class's loader.
        bundle.setClassLoader(WorkerProfileFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("workerId")) {
            throw new IllegalArgumentException("Required argument \"workerId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("workerId");
        if (string != null) {
            return new WorkerProfileFragmentArgs(string);
        }
        throw new IllegalArgumentException("Argument \"workerId\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WorkerProfileFragmentArgs) && Intrinsics.areEqual(this.workerId, ((WorkerProfileFragmentArgs) obj).workerId);
    }

    public int hashCode() {
        // Hashes only workerId, the one field equals compares.
        return this.workerId.hashCode();
    }

    public String toString() {
        return StringConcatHelper.appendAndFinish(new StringBuilder("WorkerProfileFragmentArgs(workerId="), this.workerId, ")");
    }
}
