/*
 * Runs one of five deferred UI actions when invoked as a no-argument Kotlin function, with variant
 * picking the action and every branch returning Unit. Variants 0, 2 and 3 launch a coroutine in
 * the target fragment's view lifecycle scope, so the work is cancelled when that view is
 * destroyed. Variant 1 opens the image-only photo picker. Variant 4, which only the two-argument
 * constructor sets, opens the dialer. target and argument are untyped and are cast inside each
 * branch, so a mismatched pair throws ClassCastException only when invoke runs.
 */
package app.auth2;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.JobDetailBinding;
import app.jobs.ui.DeleteAnnouncementWithFeedback;
import app.jobs.ui.PhotoCaptureHelper;
import app.jobs.ui.WithdrawApplication;
import com.nornenia.app.data.api.Announcement;
import com.nornenia.app.ui.auth.RegisterFragment;
import com.nornenia.app.ui.shared.JobDetailFragment;
import com.nornenia.app.ui.shared.MessagesFragment;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 3 runs the dialer branch.
     */
    public final int variant;
    public final Object target;
    /**
     * Per-variant payload: the branch casts it to a String, a result launcher or an Announcement,
     * or reads it as a phone number.
     */
    public final Object argument;

    public DeferredAction(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes variant 4, the dialer branch; phoneNumber may be null, and invoke then does nothing.
     */
    public DeferredAction(String phoneNumber, WorkerDashboardFragment workerDashboardFragment) {
        this.variant = 4;
        this.argument = phoneNumber;
        this.target = workerDashboardFragment;
    }

    @Override
    public final Object invoke() {
        final int i = this.variant;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((RegisterFragment) target).getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResendRegisterOtpFlowKt.ResendRegisterOtpFlow(((RegisterFragment) target), ((String) argument), continuation));
                return Unit.INSTANCE;
            case 1:
                ((PhotoCaptureHelper) target).getClass();
                ActivityResultLauncher launcher = (ActivityResultLauncher) argument;
                Intrinsics.checkNotNullParameter(launcher, "launcher");
                ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                // The request is image-only, so the picker offers no videos; the picked item goes
                // to whatever callback the launcher was registered with.
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                launcher.launch(request);
                return Unit.INSTANCE;
            case 2:
                JobDetailBinding jobDetailBinding = ((JobDetailFragment) target).binding;
                Intrinsics.checkNotNull(jobDetailBinding);
                // The button is disabled before the coroutine starts, so repeated taps cannot
                // launch a second withdrawal while the first one runs. The binding must be
                // non-null, so this works only while the view exists.
                jobDetailBinding.applyButton.setEnabled(false);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((JobDetailFragment) target).getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawApplication(((String) argument), ((JobDetailFragment) target)));
                return Unit.INSTANCE;
            case 3:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((MessagesFragment) target).getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAnnouncementWithFeedback(((MessagesFragment) target), ((Announcement) argument)).invoke(continuation));
                return Unit.INSTANCE;
            default:
                Fragment workerDashboard = (WorkerDashboardFragment) target;
                String str = (String) argument;
                if (str != null) {
                    try {
                        // ACTION_DIAL with a tel: URI fills in the number without placing the
                        // call. Uri.fromParts encodes the number as the scheme-specific part, so
                        // characters such as # are escaped rather than read as a fragment. Any
                        // exception, such as no app handling the intent, is caught and the tap is
                        // ignored.
                        workerDashboard.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", str, null)));
                    } catch (Exception e) {
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
