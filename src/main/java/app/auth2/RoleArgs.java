package app.auth2;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class RoleArgs implements NavArgs {
    public final String role;

    public RoleArgs(String str) {
        this.role = str;
    }

    /**
     * @param bundle containing all the arguments passed to the destination
     * @return Safe Args class instance filled with arguments
     * @throws IllegalArgumentException when the role argument is present but null.
     */
    public static final RoleArgs fromBundle(Bundle bundle) {
        String str;
        // The class loader is set before any read, so the bundle can unparcel its contents.
        bundle.setClassLoader(RoleArgs.class.getClassLoader());
        // A missing key falls back to "employer". A key that is present but null is rejected
        // rather than defaulted.
        if (bundle.containsKey("role")) {
            str = bundle.getString("role");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = "employer";
        }
        return new RoleArgs(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoleArgs)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.role, (Object) ((RoleArgs) obj).role);
    }

    /**
     * Matches equals, which compares only role.
     */
    public final int hashCode() {
        return this.role.hashCode();
    }

    public final String toString() {
        return "LoginFragmentArgs(role=" + this.role + ")";
    }
}
