/*
 * Gives one fragment_register binding a second type name. It extends FragmentRegisterBinding, adds
 * no fields or methods, and forwards all 26 views to the superclass constructor unchanged.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The fragment_register binding under the name RegisterFragment and the text watcher use; the
 * click listener reads the same object as a FragmentRegisterBinding.
 */
public final class RegisterBinding extends FragmentRegisterBinding {

    /**
     * The parameters are in the same order as the superclass constructor's. Eight
     * TextInputEditText and eight TextInputLayout parameters share types, so a reordering here
     * would still compile but bind the wrong views.
     */
    public RegisterBinding(ScrollView rootView, Button btnCreateAccount, MaterialCardView errorCard,
            TextInputEditText etCity, TextInputEditText etCompany, TextInputEditText etConfirmPassword,
            TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPassword,
            TextInputEditText etPhone, TextInputEditText etSkills, ImageButton btnBack, ProgressBar progressBar,
            TextInputLayout tilCity, TextInputLayout tilCompany, TextInputLayout tilConfirmPassword,
            TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilPassword, TextInputLayout tilPhone,
            TextInputLayout tilSkills, TextView tvErrorDebug, TextView tvErrorMessage, TextView tvHeading,
            TextView tvRole, TextView tvSignIn) {
        // Nothing is checked, copied or looked up here; the superclass constructor call is all the
        // construction this class does.
        super(rootView, btnCreateAccount, errorCard, etCity, etCompany, etConfirmPassword, etEmail, etName,
                etPassword, etPhone, etSkills, btnBack, progressBar, tilCity, tilCompany, tilConfirmPassword,
                tilEmail, tilName, tilPassword, tilPhone, tilSkills, tvErrorDebug, tvErrorMessage, tvHeading,
                tvRole, tvSignIn);
    }
}
