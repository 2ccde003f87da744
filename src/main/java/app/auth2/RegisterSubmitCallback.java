/*
 * Carries the validated registration fields and, when invoked with a token string, passes them
 * with that token to the view model's register call. The role comes from the fragment's navigation
 * arguments. The fragment's isEmployer, read at the moment of the call and not when the callback
 * was built, decides which role-specific fields are sent.
 */
package app.auth2;

import com.nornenia.app.ui.auth.RegisterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterSubmitCallback implements Function1 {
    public final String address;
    public final String companyName;
    public final String email;
    public final RegisterFragment fragment;
    public final String name;
    public final String password;
    public final String phone;
    public final String workerType;

    public RegisterSubmitCallback(RegisterFragment registerFragment, String name, String email, String phone, String password, String companyName, String workerType, String address) {
        this.fragment = registerFragment;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.companyName = companyName;
        this.workerType = workerType;
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj) {
        String token = (String) obj;
        // A null token fails here, before any registration call is made.
        Intrinsics.checkNotNullParameter(token, "token");
        RegisterFragment registerFragment = this.fragment;
        AuthViewModel viewModel = (AuthViewModel) registerFragment.viewModel.getValue();
        String role = ((RegisterFragmentArgs) registerFragment.roleArgs.getValue()).role;


        // Employers send a company name but no worker type or address; workers send the opposite,
        // with companyName set to null.
        String companyName = registerFragment.isEmployer() ? this.companyName : null;

        String workerType = registerFragment.isEmployer() ? null : this.workerType;
        String address = registerFragment.isEmployer() ? null : this.address;
        String name = this.name;
        String email = this.email;
        String phone = this.phone;
        Intrinsics.checkNotNullParameter(phone, "phone");
        String password = this.password;
        viewModel.register(name, email, phone, password, role, companyName, workerType, address, token);
        return Unit.INSTANCE;
    }
}
