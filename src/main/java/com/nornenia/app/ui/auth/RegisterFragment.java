/*
 * Runs the sign-up form for either the employer or the worker role, taking the role from the
 * navigation arguments. onCreateView inflates and binds every view, and onViewCreated then sets
 * the heading, the role label and which fields show for that role. It also caps input lengths,
 * attaches click and text listeners and observes the shared AuthViewModel's result. The binding
 * exists only between onCreateView and onDestroyView, so clearErrors, setLoading and every
 * listener that reaches back into this fragment must run inside that window.
 */
package com.nornenia.app.ui.auth;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import app.binding.RegisterBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.handlers.CallbackHandler;
import app.ui.handlers.StateObserver;

import app.auth2.AuthTextWatcher;
import app.auth2.AuthViewModel;
import app.auth2.BaseHiltFragment;
import app.auth2.ErrorClearingWatcher;
import app.auth2.RegisterLazyProvider;
import app.auth2.RegisterClickListener;
import app.auth2.RegisterFragmentArgs;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.data.api.NorneNiaApi;

import dagger.hilt.android.AndroidEntryPoint;

import forms.TextFields;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Reflection;

/**
 * The Hilt annotation makes the fragment an injection target, and Hilt requires the hosting
 * activity to be an entry point as well.
 */
@AndroidEntryPoint
public final class RegisterFragment extends BaseHiltFragment {

    /**
     * Null before onCreateView and after onDestroyView; every method here reads it without a
     * check, so calls outside that window fail.
     */
    public RegisterBinding binding;
    public NorneNiaApi api;
    /**
     * The AuthViewModel is created only on the first getValue and cached afterwards. By
     * ViewModelLazy's argument order, provider 0 supplies the store, provider 2 the factory and
     * provider 1 the creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new RegisterLazyProvider(this, 0), new RegisterLazyProvider(this, 2), new RegisterLazyProvider(this, 1));
    /**
     * The arguments are parsed from the bundle that provider 3 returns, on the first getValue, and
     * are reused after that.
     */
    public final NavArgsLazy roleArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RegisterFragmentArgs.class), new RegisterLazyProvider(this, 3));

    public RegisterFragment() {
        super(2);
    }

    // Binds the layout's views; a missing view fails with its resource name.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The inflated view is not attached here (false), because the fragment manager adds the
        // returned view itself and attaching it here would add it twice.
        View view = inflater.inflate(2131427391, group, false);
        // id always holds the ID being looked up, so a break reports the view that was missing. If
        // the first button is absent, for example, the error names that button's resource.
        int id = 2131230909;
        lookup:
        {
            Button btnCreateAccount = (Button) view.findViewById(id);
            if (btnCreateAccount == null) break lookup;
            id = 2131231058;
            MaterialCardView errorCard = (MaterialCardView) view.findViewById(id);
            if (errorCard == null) break lookup;
            id = 2131231060;
            TextInputEditText etCity = (TextInputEditText) view.findViewById(id);
            if (etCity == null) break lookup;
            id = 2131231063;
            TextInputEditText etCompany = (TextInputEditText) view.findViewById(id);
            if (etCompany == null) break lookup;
            id = 2131231064;
            TextInputEditText etConfirmPassword = (TextInputEditText) view.findViewById(id);
            if (etConfirmPassword == null) break lookup;
            id = 2131231066;
            TextInputEditText etEmail = (TextInputEditText) view.findViewById(id);
            if (etEmail == null) break lookup;
            id = 2131231082;
            TextInputEditText etName = (TextInputEditText) view.findViewById(id);
            if (etName == null) break lookup;
            id = 2131231084;
            TextInputEditText etPassword = (TextInputEditText) view.findViewById(id);
            if (etPassword == null) break lookup;
            id = 2131231085;
            TextInputEditText etPhone = (TextInputEditText) view.findViewById(id);
            if (etPhone == null) break lookup;
            id = 2131231088;
            TextInputEditText etSkills = (TextInputEditText) view.findViewById(id);
            if (etSkills == null) break lookup;
            id = 2131231134;
            ImageButton btnBack = (ImageButton) view.findViewById(id);
            if (btnBack == null) break lookup;
            id = 2131231338;
            ProgressBar progressBar = (ProgressBar) view.findViewById(id);
            if (progressBar == null) break lookup;
            id = 2131231487;
            TextInputLayout tilCity = (TextInputLayout) view.findViewById(id);
            if (tilCity == null) break lookup;
            id = 2131231491;
            TextInputLayout tilCompany = (TextInputLayout) view.findViewById(id);
            if (tilCompany == null) break lookup;
            id = 2131231492;
            TextInputLayout tilConfirmPassword = (TextInputLayout) view.findViewById(id);
            if (tilConfirmPassword == null) break lookup;
            id = 2131231494;
            TextInputLayout tilEmail = (TextInputLayout) view.findViewById(id);
            if (tilEmail == null) break lookup;
            id = 2131231510;
            TextInputLayout tilName = (TextInputLayout) view.findViewById(id);
            if (tilName == null) break lookup;
            id = 2131231512;
            TextInputLayout tilPassword = (TextInputLayout) view.findViewById(id);
            if (tilPassword == null) break lookup;
            id = 2131231515;
            TextInputLayout tilPhone = (TextInputLayout) view.findViewById(id);
            if (tilPhone == null) break lookup;
            id = 2131231517;
            TextInputLayout tilSkills = (TextInputLayout) view.findViewById(id);
            if (tilSkills == null) break lookup;
            id = 2131231581;
            TextView tvErrorDebug = (TextView) view.findViewById(id);
            if (tvErrorDebug == null) break lookup;
            id = 2131231582;
            TextView tvErrorMessage = (TextView) view.findViewById(id);
            if (tvErrorMessage == null) break lookup;
            id = 2131231587;
            TextView tvHeading = (TextView) view.findViewById(id);
            if (tvHeading == null) break lookup;
            id = 2131231646;
            TextView tvRole = (TextView) view.findViewById(id);
            if (tvRole == null) break lookup;
            id = 2131231651;
            TextView tvSignIn = (TextView) view.findViewById(id);
            if (tvSignIn == null) break lookup;
            // The layout's root must be a ScrollView, because this cast throws for any other root
            // type.
            ScrollView root = (ScrollView) view;
            binding = new RegisterBinding(root, btnCreateAccount, errorCard, etCity, etCompany, etConfirmPassword,
                    etEmail, etName, etPassword, etPhone, etSkills, btnBack, progressBar, tilCity, tilCompany,
                    tilConfirmPassword, tilEmail, tilName, tilPassword, tilPhone, tilSkills, tvErrorDebug,
                    tvErrorMessage, tvHeading, tvRole, tvSignIn);
            return root;
        }
        // This point is reached only through a break, when id still names the view that was not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the error card and the debug text, then removes the error from all eight input
     * layouts. The company, skills and city layouts are included even when the current role hides
     * them.
     */
    public final void clearErrors() {
        RegisterBinding b = binding;
        // The hidden error card is gone and takes no space in the form.
        b.errorCard.setVisibility(View.GONE);
        b.tvErrorDebug.setVisibility(View.GONE);
        TextInputLayout[] fields = {
            b.tilName, b.tilEmail, b.tilPhone, b.tilPassword, b.tilConfirmPassword, b.tilCompany, b.tilSkills, b.tilCity
        };
        for (TextInputLayout field : fields) {
            field.setError(null);
        }
    }

    /**
     * The check is exact and case-sensitive: only "employer" returns true, so "Employer" or any
     * other string is treated as a worker.
     */
    public final boolean isEmployer() {
        return ((RegisterFragmentArgs)roleArgs.getValue()).role.equals("employer");
    }

    /**
     * setLoading(true) disables the button, shows the spinner and blanks the label so that no text
     * overlaps the spinner. setLoading(false) reverses all three steps and restores the "Create
     * Account" label.
     */
    public final void setLoading(boolean loading) {
        RegisterBinding b = binding;
        b.btnCreateAccount.setEnabled(!loading);
        b.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        b.btnCreateAccount.setText(loading ? "" : "Create Account");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding means the fragment, which can outlive its view, keeps no references
        // to the destroyed view tree.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((AuthViewModel) viewModel.getValue()).clearResult();
        // isEmployer is evaluated once per setting below, and each call reads the same cached
        // arguments, so all of them agree.
        String tvRole = isEmployer() ? "Employer" : "Worker";
        binding.tvRole.setText(tvRole);
        binding.tvHeading.setText(isEmployer() ? "Create your\nEmployer account \u2728" : "Create your\nWorker account \u2728");
        // Company shows only for employers, while skills and city show only for
        // workers, matching isEmployer.
        binding.tilCompany.setVisibility(isEmployer() ? View.VISIBLE : View.GONE);
        binding.tilSkills.setVisibility(isEmployer() ? View.GONE : View.VISIBLE);
        binding.tilCity.setVisibility(isEmployer() ? View.GONE : View.VISIBLE);
        // The button's background drawable is chosen by role, in the same way as the heading.
        binding.btnCreateAccount.setBackgroundResource(isEmployer() ? 2131165314 : 2131165316);
        TextFields.limitInputLength(binding.etName, 60);
        TextFields.limitInputLength(binding.etEmail, 254);
        TextFields.limitInputLength(binding.etPhone, 20);
        // Both password fields share the cap of 64 characters, so any password that can be typed
        // can also be confirmed.
        TextFields.limitInputLength(binding.etPassword, 64);
        TextFields.limitInputLength(binding.etConfirmPassword, 64);
        TextFields.limitInputLength(binding.etCompany, 100);
        TextFields.limitInputLength(binding.etSkills, 200);
        TextFields.limitInputLength(binding.etCity, 100);
        binding.btnBack.setOnClickListener(new RegisterClickListener(this, 0));
        binding.btnCreateAccount.setOnClickListener(new RegisterClickListener(this, 1));
        binding.tvSignIn.setOnClickListener(new RegisterClickListener(this, 2));
        // The phone field gets its own watcher and is left out of the pairs below, so no
        // ErrorClearingWatcher is attached to tilPhone.
        binding.etPhone.addTextChangedListener(new AuthTextWatcher(2, this));
        // Pairs each input with the layout whose error it clears
        Iterator fields = CollectionsKt.listOf(new Pair[]{new Pair(binding.etName, binding.tilName), new Pair(binding.etEmail, binding.tilEmail), new Pair(binding.etPassword, binding.tilPassword), new Pair(binding.etConfirmPassword, binding.tilConfirmPassword), new Pair(binding.etCompany, binding.tilCompany), new Pair(binding.etSkills, binding.tilSkills), new Pair(binding.etCity, binding.tilCity)}).iterator();
        // The loop covers seven pairs, which includes the role-specific fields even while they are
        // hidden.
        while (fields.hasNext()) {
            Object pair = fields.next();
            Object etObj = ((Pair)pair).getFirst();
            TextInputEditText et = (TextInputEditText)etObj;
            TextInputLayout til = (TextInputLayout)((Pair)pair).getSecond();
            // Each field gets a separate watcher instance bound to its own layout, so typing in
            // one field touches only that field's error.
            et.addTextChangedListener(new ErrorClearingWatcher(til, 0));
        }
        ((AuthViewModel) viewModel.getValue()).getResult().observe(getViewLifecycleOwner(), new StateObserver(4, new CallbackHandler(2, this)));
    }
}
