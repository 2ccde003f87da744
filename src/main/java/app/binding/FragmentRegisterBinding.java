/*
 * Binds the registration form: bind looks up twenty-five views by id and passes them to the
 * constructor. The constructor also fills eighteen alias fields with views it already holds, so
 * each alias and its original are the same object. The alias names are the ones the form's
 * listeners and result handling read, so both sets must stay in step with the constructor's
 * assignments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.R;

/**
 * View binding for fragment_register. The fields keep the names RegisterFragment gives them; the
 * ones after tvSignIn are the second names the click listener, the text watcher and the result
 * handler use for the same views (for example addressInput is etCity, the address field).
 */
public class FragmentRegisterBinding {
    /**
     * Root of fragment_register. bind casts the view it is given, so the layout's root must be a
     * ScrollView.
     */
    public final ScrollView rootView;
    public final Button btnCreateAccount;
    public final MaterialCardView errorCard;
    /**
     * Filled from the et_address id, not a city id; tilCity likewise comes from til_address.
     */
    public final TextInputEditText etCity;
    public final TextInputEditText etCompany;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etEmail;
    public final TextInputEditText etName;
    public final TextInputEditText etPassword;
    public final TextInputEditText etPhone;
    /**
     * Filled from et_skills and shared with workerTypeInput; tilSkills is the same view as
     * workerTypeLayout.
     */
    public final TextInputEditText etSkills;
    public final ImageButton btnBack;
    public final ProgressBar progressBar;
    public final TextInputLayout tilCity;
    public final TextInputLayout tilCompany;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilName;
    public final TextInputLayout tilPassword;
    public final TextInputLayout tilPhone;
    public final TextInputLayout tilSkills;
    public final TextView tvErrorDebug;
    public final TextView tvErrorMessage;
    public final TextView tvHeading;
    public final TextView tvRole;
    public final TextView tvSignIn;
    /**
     * From here on, each field is set in the constructor from a parameter above, never from a
     * lookup of its own. Pairs such as nameInput and etName are therefore one object, and an error
     * set through one shows on the other.
     */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText companyNameInput;
    public final TextInputLayout companyNameLayout;
    public final TextInputEditText workerTypeInput;
    public final TextInputLayout workerTypeLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout addressLayout;
    /**
     * registerErrorLayout is the same card as errorCard, and tvRegisterError is the same text view
     * as tvErrorMessage.
     */
    public final MaterialCardView registerErrorLayout;
    public final TextView tvRegisterError;

    /**
     * The parameter order must match bind's argument list exactly. Most neighbouring parameters
     * share a type, so a swap still compiles and binds the wrong view.
     */
    public FragmentRegisterBinding(ScrollView rootView, Button btnCreateAccount, MaterialCardView errorCard,
            TextInputEditText etCity, TextInputEditText etCompany, TextInputEditText etConfirmPassword,
            TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPassword,
            TextInputEditText etPhone, TextInputEditText etSkills, ImageButton btnBack, ProgressBar progressBar,
            TextInputLayout tilCity, TextInputLayout tilCompany, TextInputLayout tilConfirmPassword,
            TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilPassword, TextInputLayout tilPhone,
            TextInputLayout tilSkills, TextView tvErrorDebug, TextView tvErrorMessage, TextView tvHeading,
            TextView tvRole, TextView tvSignIn) {
        this.rootView = rootView;
        this.btnCreateAccount = btnCreateAccount;
        this.errorCard = errorCard;
        this.etCity = etCity;
        this.etCompany = etCompany;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etSkills = etSkills;
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.tilCity = tilCity;
        this.tilCompany = tilCompany;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.tilPassword = tilPassword;
        this.tilPhone = tilPhone;
        this.tilSkills = tilSkills;
        this.tvErrorDebug = tvErrorDebug;
        this.tvErrorMessage = tvErrorMessage;
        this.tvHeading = tvHeading;
        this.tvRole = tvRole;
        this.tvSignIn = tvSignIn;
        // The alias assignments read the parameters, not the fields, so they do not depend on the
        // order of the assignments above.
        this.nameInput = etName;
        this.nameLayout = tilName;
        this.emailInput = etEmail;
        this.emailLayout = tilEmail;
        this.phoneInput = etPhone;
        this.phoneLayout = tilPhone;
        this.passwordInput = etPassword;
        this.passwordLayout = tilPassword;
        this.confirmPasswordInput = etConfirmPassword;
        this.confirmPasswordLayout = tilConfirmPassword;
        this.companyNameInput = etCompany;
        this.companyNameLayout = tilCompany;
        this.workerTypeInput = etSkills;
        this.workerTypeLayout = tilSkills;
        this.addressInput = etCity;
        this.addressLayout = tilCity;
        this.registerErrorLayout = errorCard;
        this.tvRegisterError = tvErrorMessage;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied and
     * nothing is attached.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params. The root is added by hand
     * when attachToParent is true, before bind runs.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every id is required, because nothing here checks for null: a view missing from the layout
     * becomes a null field that fails only when used. Each cast is checked at runtime, so a view
     * of another type under an id throws ClassCastException during bind, before the constructor
     * runs.
     */
    public static FragmentRegisterBinding bind(View root) {
        // Arguments follow the constructor's order, not the id names: et_address and til_address
        // fill the etCity and tilCity slots.
        return new FragmentRegisterBinding((ScrollView) root,
                (Button) root.findViewById(R.id.btn_create_account),
                (MaterialCardView) root.findViewById(R.id.error_card),
                (TextInputEditText) root.findViewById(R.id.et_address),
                (TextInputEditText) root.findViewById(R.id.et_company),
                (TextInputEditText) root.findViewById(R.id.et_confirm_password),
                (TextInputEditText) root.findViewById(R.id.et_email),
                (TextInputEditText) root.findViewById(R.id.et_name),
                (TextInputEditText) root.findViewById(R.id.et_password),
                (TextInputEditText) root.findViewById(R.id.et_phone),
                (TextInputEditText) root.findViewById(R.id.et_skills),
                (ImageButton) root.findViewById(R.id.ib_back),
                (ProgressBar) root.findViewById(R.id.progress_bar),
                (TextInputLayout) root.findViewById(R.id.til_address),
                (TextInputLayout) root.findViewById(R.id.til_company),
                (TextInputLayout) root.findViewById(R.id.til_confirm_password),
                (TextInputLayout) root.findViewById(R.id.til_email),
                (TextInputLayout) root.findViewById(R.id.til_name),
                (TextInputLayout) root.findViewById(R.id.til_password),
                (TextInputLayout) root.findViewById(R.id.til_phone),
                (TextInputLayout) root.findViewById(R.id.til_skills),
                (TextView) root.findViewById(R.id.tv_error_debug),
                (TextView) root.findViewById(R.id.tv_error_message),
                (TextView) root.findViewById(R.id.tv_heading),
                (TextView) root.findViewById(R.id.tv_role),
                (TextView) root.findViewById(R.id.tv_sign_in));
    }
}
