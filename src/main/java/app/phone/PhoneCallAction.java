/*
 * A no-argument Kotlin callback that a click can hold and run later; invoke uses the fragment both
 * to start the dial screen and as the context of its toasts, so it must run while the fragment is
 * attached.
 */
package app.phone;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the dialer with the given number; a missing number or no dialer app shows a toast.
 */
public final class PhoneCallAction implements Function0<Unit> {
    public final String phone;
    public final Fragment fragment;

    public PhoneCallAction(String phone, Fragment fragment) {
        this.phone = phone;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // A number made only of spaces counts as missing, just as null does.
        if (phone == null || phone.trim().isEmpty()) {
            Toast.makeText(fragment.requireContext(), "No phone number available", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        try {
            // Uri.fromParts puts the number in the tel scheme's specific part, so characters such
            // as '#' are not read as a fragment. Any exception, including no activity for
            // ACTION_DIAL, ends in the second toast.
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
        } catch (Exception e) {
            Toast.makeText(fragment.requireContext(), "Could not open dialer", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
