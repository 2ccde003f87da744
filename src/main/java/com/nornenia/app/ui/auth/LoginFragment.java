/*
 * Runs the sign-in screen for one role taken from the navigation arguments. onCreateView inflates
 * the layout and binds sixteen required views under a ScrollView root. onViewCreated styles the
 * label, logo, button and welcome text either for "employer" or, for any other role, as "Worker".
 * It then attaches text watchers, input length limits and five click listeners, and observes the
 * AuthViewModel result. clearErrors and setLoading update bound views, so like every reader of
 * binding they must run between onCreateView and onDestroyView.
 */
package com.nornenia.app.ui.auth;

import androidx.navigation.NavArgsLazy;

import androidx.lifecycle.ViewModelLazy;

import util.Helpers;

import app.binding.LoginFragmentBinding;

import android.os.Bundle;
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

import app.ui.handlers.CallbackHandler;
import app.ui.handlers.StateObserver;

import app.auth2.AuthClickListener;
import app.auth2.AuthTextWatcher;
import app.auth2.AuthViewModel;
import app.auth2.BaseHiltFragment;
import app.auth2.LoginLazyProvider;
import app.auth2.RoleArgs;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.data.api.NorneNiaApi;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.lifecycle.LifecycleOwner;

import forms.TextFields;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

@AndroidEntryPoint
public final class LoginFragment extends BaseHiltFragment {

    /**
     * Parsed into RoleArgs on the first getValue(), from the bundle that LoginLazyProvider index 3
     * supplies.
     */
    public final NavArgsLazy roleArgs;
    /**
     * Non-null only between onCreateView and onDestroyView. Each access asserts it with
     * checkNotNull.
     */
    public LoginFragmentBinding binding;
    public NorneNiaApi api;
    public final ViewModelLazy viewModel;

    public LoginFragment() {
        super(1);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        // By ViewModelLazy's parameter order, LoginLazyProvider index 0 supplies the store, index
        // 2 the factory and index 1 the creation extras.
        viewModel = new ViewModelLazy(
                viewModelClass,
                new LoginLazyProvider(this, 0),
                new LoginLazyProvider(this, 2),
                new LoginLazyProvider(this, 1)
        );
        roleArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RoleArgs.class), new LoginLazyProvider(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to the two-argument overload that builds the binding.
        return onCreateView(inflater, container);
    }

    // The saved state is never read, so the view is built from the inflater and container alone.
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container for layout parameters but not attached; the fragment
        // framework adds the returned view.
        View root = inflater.inflate(2131427387, container, false);
        // missingId follows each lookup, so when one returns null the exception below names that
        // view. For example, if the email input is missing, it still holds the id used for that
        // lookup.
        int missingId = 2131230894;
        Button signInButton = (Button) Helpers.findChildViewById(root, 2131230894);
        if (signInButton != null) {
            missingId = 2131230909;
            Button secondaryButton = (Button) Helpers.findChildViewById(root, 2131230909);
            if (secondaryButton != null) {
                missingId = 2131231058;
                LinearLayout errorCard = (LinearLayout) Helpers.findChildViewById(root, 2131231058);
                if (errorCard != null) {
                    missingId = 2131231069;
                    TextInputEditText emailInput = (TextInputEditText) Helpers.findChildViewById(root, 2131231069);
                    if (emailInput != null) {
                        missingId = 2131231084;
                        TextInputEditText passwordInput = (TextInputEditText) Helpers.findChildViewById(root, 2131231084);
                        if (passwordInput != null) {
                            missingId = 2131231134;
                            ImageButton togglePasswordButton = (ImageButton) Helpers.findChildViewById(root, 2131231134);
                            if (togglePasswordButton != null) {
                                missingId = 2131231157;
                                ImageView logoImage = (ImageView) Helpers.findChildViewById(root, 2131231157);
                                if (logoImage != null) {
                                    missingId = 2131231338;
                                    ProgressBar progressBar = (ProgressBar) Helpers.findChildViewById(root, 2131231338);
                                    if (progressBar != null) {
                                        missingId = 2131231497;
                                        TextInputLayout emailLayout = (TextInputLayout) Helpers.findChildViewById(root, 2131231497);
                                        if (emailLayout != null) {
                                            missingId = 2131231512;
                                            TextInputLayout passwordLayout = (TextInputLayout) Helpers.findChildViewById(root, 2131231512);
                                            if (passwordLayout != null) {
                                                missingId = 2131231563;
                                                TextView forgotPasswordLink = (TextView) Helpers.findChildViewById(root, 2131231563);
                                                if (forgotPasswordLink != null) {
                                                    missingId = 2131231581;
                                                    TextView tvErrorDebug = (TextView) Helpers.findChildViewById(root, 2131231581);
                                                    if (tvErrorDebug != null) {
                                                        missingId = 2131231582;
                                                        TextView messageText = (TextView) Helpers.findChildViewById(root, 2131231582);
                                                        if (messageText != null) {
                                                            missingId = 2131231584;
                                                            TextView registerLink = (TextView) Helpers.findChildViewById(root, 2131231584);
                                                            if (registerLink != null) {
                                                                missingId = 2131231587;
                                                                TextView welcomeText = (TextView) Helpers.findChildViewById(root, 2131231587);
                                                                if (welcomeText != null) {
                                                                    missingId = 2131231646;
                                                                    TextView roleLabel = (TextView) Helpers.findChildViewById(root, 2131231646);
                                                                    if (roleLabel != null) {
                                                                        // The layout root must be a ScrollView. Another type
                                                                        // throws ClassCastException here.
                                                                        ScrollView scrollRoot = (ScrollView) root;
                                                                        // Seventeen views go into the binding: the
                                                                        // ScrollView root plus the sixteen found above.
                                                                        binding = new LoginFragmentBinding(scrollRoot, signInButton, secondaryButton, errorCard, emailInput, passwordInput, togglePasswordButton, logoImage, progressBar, emailLayout, passwordLayout, forgotPasswordLink, tvErrorDebug, messageText, registerLink, welcomeText, roleLabel);
                                                                        Intrinsics.checkNotNullExpressionValue(scrollRoot, "getRoot(...)");
                                                                        return scrollRoot;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null. The message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, clearErrors or setLoading throw a NullPointerException from checkNotNull
        // until the next onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Forwards to the single-argument overload, and the saved state is not used.
        onViewCreated(view);
    }

    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // clearResult runs before the result observer is attached at the end, so the new observer
        // first sees whatever value clearResult leaves.
        ViewModelLazy lazyViewModel = viewModel;
        ((AuthViewModel) lazyViewModel.getValue()).clearResult();

        // Style the screen for the selected role
        Object b = roleArgs.getValue();
        // Only the exact string "employer" gets employer styling. Any other value, such as
        // "Employer" or "worker", falls to the Worker branch, and a null role throws a
        // NullPointerException.
        if (((RoleArgs) b).role.equals("employer")) {
            b = binding;
            // Each field access re-reads binding and asserts it, so a cleared binding fails at the
            // first access.
            Intrinsics.checkNotNull((LoginFragmentBinding) b);
            ((LoginFragmentBinding) b).roleLabel.setText("Employer");
            b = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) b);
            ((LoginFragmentBinding) b).roleLabel.setBackgroundResource(2131165310);
            b = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) b);
            ((LoginFragmentBinding) b).logoImage.setImageResource(2131165410);
            b = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) b);
            ((LoginFragmentBinding) b).signInButton.setBackgroundResource(2131165314);
            // Both greeting strings contain a newline, so each shows on two lines.
            b = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) b);
            ((LoginFragmentBinding) b).welcomeText.setText("Welcome\nback \uD83D\uDC4B");
        } else {
            // Worker styling uses its own label background, logo, button background and greeting.
            Object current = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) current);
            ((LoginFragmentBinding) current).roleLabel.setText("Worker");
            current = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) current);
            ((LoginFragmentBinding) current).roleLabel.setBackgroundResource(2131165311);
            current = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) current);
            ((LoginFragmentBinding) current).logoImage.setImageResource(2131165423);
            current = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) current);
            ((LoginFragmentBinding) current).signInButton.setBackgroundResource(2131165316);
            current = binding;
            Intrinsics.checkNotNull((LoginFragmentBinding) current);
            ((LoginFragmentBinding) current).welcomeText.setText("Good to see\nyou again \uD83D\uDC77");
        }

        Object current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        // Watcher indexes 0 and 1 go to the email and password inputs respectively.
        AuthTextWatcher watcher = new AuthTextWatcher(0, this);
        ((LoginFragmentBinding) current).emailInput.addTextChangedListener(watcher);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        AuthTextWatcher passwordWatcher = new AuthTextWatcher(1, this);
        ((LoginFragmentBinding) current).passwordInput.addTextChangedListener(passwordWatcher);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        // Caps the email at 254 characters and, below, the password at 128.
        TextFields.limitInputLength(((LoginFragmentBinding) current).emailInput, 254);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        TextFields.limitInputLength(((LoginFragmentBinding) current).passwordInput, 128);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        // Five AuthClickListener instances, told apart by index 0 to 4, go to the password toggle,
        // register link, sign-in button, secondary button and forgot-password link.
        AuthClickListener clickListener0 = new AuthClickListener(this, 0);
        ((LoginFragmentBinding) current).togglePasswordButton.setOnClickListener(clickListener0);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        AuthClickListener clickListener1 = new AuthClickListener(this, 1);
        ((LoginFragmentBinding) current).registerLink.setOnClickListener(clickListener1);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        AuthClickListener clickListener2 = new AuthClickListener(this, 2);
        ((LoginFragmentBinding) current).signInButton.setOnClickListener(clickListener2);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        AuthClickListener clickListener3 = new AuthClickListener(this, 3);
        ((LoginFragmentBinding) current).secondaryButton.setOnClickListener(clickListener3);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        AuthClickListener clickListener4 = new AuthClickListener(this, 4);
        ((LoginFragmentBinding) current).forgotPasswordLink.setOnClickListener(clickListener4);
        // This is the same AuthViewModel instance as above, because ViewModelLazy caches it after
        // the first getValue().
        AuthViewModel value = (AuthViewModel) lazyViewModel.getValue();
        LifecycleOwner lifecycle = getViewLifecycleOwner();
        CallbackHandler callbackHandler = new CallbackHandler(1, this);
        StateObserver observer = new StateObserver(3, callbackHandler);
        // Observed with the view's lifecycle owner, so the observer goes away with the view and is
        // not doubled when the view is recreated.
        value.getResult().observe(lifecycle, observer);
    }

    /**
     * Resets the error state. It hides the error card and the debug text and
     * clears the field errors on both inputs.
     */
    public final void clearErrors() {
        // Requires a live view. binding is null before onCreateView and after onDestroyView, and
        // checkNotNull then throws.
        Object current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        View errorCard = ((LoginFragmentBinding) current).errorCard;
        // Guards the bound view, failing with a message that names errorCard if it were null.
        Intrinsics.checkNotNullExpressionValue(errorCard, "errorCard");
        // GONE rather than INVISIBLE, so the error card takes no space once hidden.
        errorCard.setVisibility(View.GONE);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        View debugText = ((LoginFragmentBinding) current).tvErrorDebug;
        Intrinsics.checkNotNullExpressionValue(debugText, "tvErrorDebug");
        debugText.setVisibility(View.GONE);
        // Passing null to setError removes the message from each input layout.
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        ((LoginFragmentBinding) current).emailLayout.setError(null);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        ((LoginFragmentBinding) current).passwordLayout.setError(null);
    }

    /**
     * true disables the sign-in button, shows the progress bar and blanks the button text. false
     * re-enables the button, removes the progress bar from layout with GONE and restores the text
     * "Sign In".
     */
    public final void setLoading(boolean loading) {
        Object current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        // The button is enabled exactly when not loading, so it cannot be tapped while a sign-in
        // is in progress.
        boolean enabled = !loading;
        ((LoginFragmentBinding) current).signInButton.setEnabled(enabled);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        int progressVisibility = loading ? View.VISIBLE : View.GONE;
        ((LoginFragmentBinding) current).progressBar.setVisibility(progressVisibility);
        current = binding;
        Intrinsics.checkNotNull((LoginFragmentBinding) current);
        String text = "";
        if (!loading) {
            text = "Sign In";
        }
        ((LoginFragmentBinding) current).signInButton.setText(text);
    }
}
