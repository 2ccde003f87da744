/*
 * Handles taps for two screens: on the guest screen it opens login, and on the messages screen it
 * goes back one step. Variants without a case, such as 1 and 2, make a tap do nothing.
 */
package app.auth2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavOptions;

import com.nornenia.app.R;
import com.nornenia.app.ui.auth.GuestFragment;
import com.nornenia.app.ui.shared.MessagesFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Shared click listener whose variant fixes the target type. 0: GuestFragment. 3: MessagesFragment.
 */
public final class GuestClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public GuestClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                // The NavOptions pop the back stack up to and including homeFragment before login
                // opens, with no custom animations (-1).
                NavHostFragment.findNavController((GuestFragment) target).navigate(R.id.loginFragment, null, new NavOptions(false, false, R.id.homeFragment, true, false, -1, -1, -1, -1));
                break;
            case 3:
                // navigateUp goes back one level in the navigation graph.
                NavHostFragment.findNavController((MessagesFragment) target).navigateUp();
                break;
        }
    }
}
