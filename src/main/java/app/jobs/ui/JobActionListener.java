/*
 * Handles the buttons on a job detail screen, and the action code picks what a tap does. Code 0
 * opens the dialer with the poster's phone, 1 sends a contact request to the poster, 2 applies for
 * the job, and any other code asks the user to confirm withdrawing the application. Each listener
 * keeps one fragment and one job for its whole lifetime. Longer work is handed off to a coroutine
 * in the fragment's view-lifecycle scope, to a fragment method, or to a dialog callback.
 */
package app.jobs.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.auth2.DeferredAction;
import app.binding.JobDetailBinding;
import app.dialogs.DialogUtils;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.data.models.User;
import com.nornenia.app.ui.shared.JobDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class JobActionListener implements View.OnClickListener {
    public final int action;
    public final JobDetailFragment fragment;
    public final Job job;

    public JobActionListener(JobDetailFragment jobDetailFragment, Job job, int i) {
        this.action = i;
        this.fragment = jobDetailFragment;
        this.job = job;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                JobDetailFragment jobDetailFragment4 = this.fragment;
                Job job = this.job;
                try {
                    // ACTION_DIAL only fills in the dialer and does not place the call. Any
                    // exception, such as no app being able to handle the intent, is swallowed, so
                    // the tap then does nothing.
                    jobDetailFragment4.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + job.getPosterPhone())));
                } catch (Exception unused) {
                }
                return;
            }
            case 1: {
                // With no poster id there is nobody to contact, and the tap is ignored.
                String involvedId = this.job.getPostedBy();
                if (involvedId != null) {
                    JobDetailFragment jobDetailFragment2 = this.fragment;
                    JobDetailBinding jobDetailBinding = jobDetailFragment2.binding;
                    // Throws if the fragment's view binding has already been cleared.
                    Intrinsics.checkNotNull(jobDetailBinding);
                    // Disabled before the launch, so further taps on this button start no second
                    // request while it stays disabled.
                    jobDetailBinding.contactButton.setEnabled(false);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(jobDetailFragment2.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendContactRequestKt.sendContactRequest(jobDetailFragment2, involvedId, continuation));
                }
                return;
            }
            case 2: {
                String id = this.job.getId();
                JobDetailFragment jobDetailFragment = this.fragment;
                // The current user is read from the view model. A null user counts as missing both
                // phone and address.
                User user = (User) jobDetailFragment.getViewModel().user.getValue();
                String phone = user != null ? user.getPhone() : null;
                boolean phoneMissing = phone == null || kotlin.text.StringsKt.isBlank(phone);
                String address = user != null ? user.getAddress() : null;
                boolean addressMissing = address == null || kotlin.text.StringsKt.isBlank(address);
                // The application is submitted at once only when both phone and address are
                // present and not blank. Otherwise the sheet asks for just the missing
                // ones.
                if (!phoneMissing && !addressMissing) {
                    jobDetailFragment.submitApplication(id, kotlin.collections.MapsKt.emptyMap());
                    return;
                }
                // A field is added only when its value is null or blank, so its prefill is either
                // empty or whitespace only.
                String phoneValue = user != null ? user.getPhone() : null;
                String phoneText = phoneValue == null ? "" : phoneValue;
                String addressValue = user != null ? user.getAddress() : null;
                String addressText = addressValue == null ? "" : addressValue;
                BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(jobDetailFragment.requireContext());
                bottomSheetDialogHelper.iconView.setText("\ud83d\udcde");
                bottomSheetDialogHelper.setTitle("Add your contact details");
                bottomSheetDialogHelper.setErrorMessage("Admin needs these to review your application. They are saved to your profile.");
                // Only the missing values get input fields; the other field is passed on as null,
                // together with both flags, so ProfileSaveAction can tell which fields exist.
                TextFieldHolder phoneField = phoneMissing ? BottomSheetDialogHelper.addInputField(bottomSheetDialogHelper, "Phone number", 3, phoneText, 20, false, null, 48) : null;
                TextFieldHolder addressField = addressMissing ? BottomSheetDialogHelper.addInputField(bottomSheetDialogHelper, "Address (city, area)", 8193, addressText, 100, false, null, 48) : null;
                BottomSheetDialogHelper.showLink(bottomSheetDialogHelper, "Cancel");
                bottomSheetDialogHelper.showPrimaryAction("Apply", false, new ProfileSaveAction(phoneField, addressField, jobDetailFragment, id, phoneMissing, addressMissing));
                bottomSheetDialogHelper.show();
                return;
            }
            default: {
                String id2 = this.job.getId();
                JobDetailFragment jobDetailFragment3 = this.fragment;
                // Nothing is withdrawn here. The job id goes into a DeferredAction, which is
                // passed to the confirm dialog as its action.
                DialogUtils.showConfirmDialog(jobDetailFragment3.requireContext(), "\u21a9\ufe0f", "Withdraw application", "Withdraw your application for this job? Your 100 credits will be refunded.", "Withdraw", new DeferredAction(jobDetailFragment3, 2, id2));
                return;
            }
        }
    }
}
