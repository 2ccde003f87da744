package app.auth2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornenia.app.ui.auth.RegisterFragment;

import app.jobs.ui.BottomSheetDialogHelper;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

/**
 * Receives the entered OTP and its sheet. It marks the sheet as loading first, then passes the
 * OTP, the email and the pending registration to VerifyOtpFlow in the view lifecycle scope.
 */
public final class RegisterLoadingCallback implements Function2 {
    public final RegisterSubmitCallback registration;
    public final RegisterFragment fragment;
    public final String email;

    public RegisterLoadingCallback(RegisterFragment registerFragment, RegisterSubmitCallback registerSubmitCallback, String email) {
        this.fragment = registerFragment;
        this.registration = registerSubmitCallback;
        this.email = email;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String otp = (String) obj;
        BottomSheetDialogHelper otpSheet = (BottomSheetDialogHelper) obj2;
        otpSheet.setLoading(true);
        RegisterFragment registerFragment = this.fragment;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(registerFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyOtpFlowKt.VerifyOtpFlow(otpSheet, this.registration, registerFragment, this.email, otp, continuation));
        return Unit.INSTANCE;
    }
}
