/*
 * Turns an inflated fragment_login tree into typed view references. inflate builds the tree and
 * passes its root to bind, which finds 16 child views by id and hands them to the constructor by
 * position. The constructor then copies four of them into second fields. Unlike a checked bind,
 * nothing here rejects a missing view; its field is simply null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.R;

/**
 * View binding for fragment_login. The fields keep the names LoginFragment gives them;
 * emailEditText, passwordEditText, loginErrorLayout and tvLoginError are the second names other
 * callers use for the same views.
 */
public final class LoginFragmentBinding {
    /**
     * fragment_login's root. bind casts it to ScrollView, so any other root type throws
     * ClassCastException.
     */
    public final ScrollView rootView;
    public final Button signInButton;
    public final Button secondaryButton;
    public final LinearLayout errorCard;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final ImageButton togglePasswordButton;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView forgotPasswordLink;
    public final TextView tvErrorDebug;
    public final TextView messageText;
    public final TextView registerLink;
    public final TextView welcomeText;
    public final TextView roleLabel;
    public final TextInputEditText emailEditText;
    public final TextInputEditText passwordEditText;
    public final LinearLayout loginErrorLayout;
    public final TextView tvLoginError;

    /**
     * The parameter order alone ties each field to its layout id, because bind passes its lookups
     * by position. For example, togglePasswordButton receives ib_back, forgotPasswordLink receives
     * tv_change_role, registerLink receives tv_forgot_password and welcomeText receives
     * tv_heading.
     */
    public LoginFragmentBinding(ScrollView rootView, Button signInButton, Button secondaryButton, LinearLayout errorCard,
            TextInputEditText emailInput, TextInputEditText passwordInput, ImageButton togglePasswordButton,
            ImageView logoImage, ProgressBar progressBar, TextInputLayout emailLayout, TextInputLayout passwordLayout,
            TextView forgotPasswordLink, TextView tvErrorDebug, TextView messageText, TextView registerLink,
            TextView welcomeText, TextView roleLabel) {
        this.rootView = rootView;
        this.signInButton = signInButton;
        this.secondaryButton = secondaryButton;
        this.errorCard = errorCard;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.togglePasswordButton = togglePasswordButton;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.forgotPasswordLink = forgotPasswordLink;
        this.tvErrorDebug = tvErrorDebug;
        this.messageText = messageText;
        this.registerLink = registerLink;
        this.welcomeText = welcomeText;
        this.roleLabel = roleLabel;
        // These four fields are assigned from the same parameters as emailInput, passwordInput,
        // errorCard and messageText, so each holds the very same object. A listener or text set
        // through one name shows through the other.
        this.emailEditText = emailInput;
        this.passwordEditText = passwordInput;
        this.loginErrorLayout = errorCard;
        this.tvLoginError = messageText;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and gets no layout params from a parent.
     */
    public static LoginFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it
     * directly.
     */
    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root that
        // bind expects to receive.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is cast to its parameter type. A view of another class at that id
     * throws ClassCastException. An absent id gives null, which the cast lets through and the
     * constructor stores as it is.
     */
    public static LoginFragmentBinding bind(View root) {
        return new LoginFragmentBinding((ScrollView) root,
                (Button) root.findViewById(R.id.btn_login),
                (Button) root.findViewById(R.id.btn_create_account),
                (LinearLayout) root.findViewById(R.id.error_card),
                (TextInputEditText) root.findViewById(R.id.et_email_or_phone),
                (TextInputEditText) root.findViewById(R.id.et_password),
                (ImageButton) root.findViewById(R.id.ib_back),
                (ImageView) root.findViewById(R.id.iv_logo),
                (ProgressBar) root.findViewById(R.id.progress_bar),
                (TextInputLayout) root.findViewById(R.id.til_email_or_phone),
                (TextInputLayout) root.findViewById(R.id.til_password),
                (TextView) root.findViewById(R.id.tv_change_role),
                (TextView) root.findViewById(R.id.tv_error_debug),
                (TextView) root.findViewById(R.id.tv_error_message),
                (TextView) root.findViewById(R.id.tv_forgot_password),
                (TextView) root.findViewById(R.id.tv_heading),
                (TextView) root.findViewById(R.id.tv_role));
    }
}
