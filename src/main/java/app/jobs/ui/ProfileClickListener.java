/*
 * Handles two buttons on the worker profile screen. For a review, it reads the star rating and
 * rejects anything under one star with a toast. It then normalizes the typed comment and picks
 * which id the review targets. Finally it disables the submit button and starts the submission in
 * a coroutine tied to the fragment's view lifecycle.
 */
package app.jobs.ui;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import app.binding.WorkerProfileBinding;

import com.nornenia.app.data.models.WorkerProfile;
import com.nornenia.app.ui.shared.WorkerProfileFragment;

import java.util.List;

/**
 * Action 0 navigates up from the fragment. Any other value submits a review of the shown worker.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final WorkerProfileFragment fragment;
    public final int action;

    public ProfileClickListener(WorkerProfileFragment workerProfileFragment, int action) {
        this.action = action;
        this.fragment = workerProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                // Looks up the fragment's NavController and pops to the previous destination.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            default:
                WorkerProfileFragment workerProfileFragment = this.fragment;
                // getRating returns a float, and the cast truncates it: 0.5 becomes 0 and is
                // rejected, while 4.5 is sent as 4.
                int rating = (int) workerProfileFragment.binding.ratingBar.getRating();
                if (rating < 1) {
                    // Only a toast is shown here; the button stays enabled so the user can pick
                    // stars and tap again.
                    Toast.makeText(workerProfileFragment.requireContext(), "Please select stars", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    List list = FormValidators.frequencies;
                    WorkerProfileBinding workerProfileBinding = workerProfileFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(workerProfileBinding);
                    Editable text = workerProfileBinding.reviewInput.getText();
                    // A null Editable becomes an empty comment through normalizeMultiline. The
                    // 500-char cap applies after normalizing, so collapsed whitespace does not
                    // count against it.
                    String comment = kotlin.text.StringsKt.take(FormValidators.normalizeMultiline(text != null ? text.toString() : null), 500);
                    String employeeId;
                    WorkerProfile workerProfile = workerProfileFragment.profile;
                    // The target id is chosen in priority order: employee id, worker id, profile
                    // id, then the workerId navigation argument. The first two are skipped when
                    // null or blank; the profile id is skipped only when null.
                    if (workerProfile == null || (employeeId = workerProfile.getEmployeeId()) == null || kotlin.text.StringsKt.isBlank(employeeId)) {
                        employeeId = null;
                    }
                    if (employeeId == null) {
                        WorkerProfile workerProfile2 = workerProfileFragment.profile;
                        if (workerProfile2 == null || (employeeId = workerProfile2.getWorkerId()) == null || kotlin.text.StringsKt.isBlank(employeeId)) {
                            employeeId = null;
                        }
                        if (employeeId == null) {
                            WorkerProfile workerProfile3 = workerProfileFragment.profile;
                            if (workerProfile3 != null) {
                                employeeId = workerProfile3.getId();
                            } else {
                                employeeId = null;
                            }
                            if (employeeId == null) {
                                // Last resort: the workerId navigation argument, read through the
                                // fragment's lazily created args.
                                employeeId = ((WorkerProfileFragmentArgs) workerProfileFragment.args.getValue()).workerId;
                            }
                        }
                    }
                    WorkerProfileBinding workerProfileBinding2 = workerProfileFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(workerProfileBinding2);
                    // Disabled before launching, so further taps cannot start another submission
                    // while this one runs.
                    workerProfileBinding2.submitButton.setEnabled(false);
                    String targetId = employeeId;
                    // targetId is a single-assignment copy, which lets the lambda capture it. The
                    // lifecycle scope of the view owner ends the coroutine when the fragment's
                    // view is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(workerProfileFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubmitReviewCoroutineKt.submitReviewCoroutine(workerProfileFragment, targetId, rating, comment, continuation));
                    break;
                }
        }
    }
}
