/*
 * Holds the registration screen's role argument, read from the navigation Bundle, and compares
 * instances by role alone. fromBundle defaults to "employer" when the key is absent and throws
 * IllegalArgumentException when the key holds null.
 */
package app.auth2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringConcatHelper;

public final class RegisterFragmentArgs implements NavArgs {

    public final String role;

    public RegisterFragmentArgs(String role) {
        this.role = role;
    }

    public static final RegisterFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, so the Bundle can unparcel its
        // contents.
        bundle.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
        String role;
        if (bundle.containsKey("role")) {
            role = bundle.getString("role");
            if (role == null) {
                throw new IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value.");
            }
        } else {
            role = "employer";
        }
        return new RegisterFragmentArgs(role);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterFragmentArgs)) {
            return false;
        }
        RegisterFragmentArgs otherArgs = (RegisterFragmentArgs) other;
        if (!Intrinsics.areEqual(this.role, otherArgs.role)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.role.hashCode();
    }

    public String toString() {
        // Produces, for example, "RegisterFragmentArgs(role=worker)".
        return StringConcatHelper.appendAndFinish(new StringBuilder("RegisterFragmentArgs(role="), this.role, ")");
    }


}
