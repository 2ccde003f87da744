/*
 * Click handler for three worker-profile actions, chosen by kind. Kind 0 opens a view intent for a
 * web address whose last segment is the phone field, kind 1 opens the dialer with that field, and
 * any other kind treats the field as a worker id and builds the hire bottom sheet, whose Send
 * request button runs JobRequestSubmitHandler. The two-argument constructor fixes kind at 1.
 */
package app.jobs.ui;

import com.nornenia.app.R;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.nornenia.app.ui.shared.WorkerProfileFragment;

public final class WorkerActionClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkerProfileFragment fragment;
    public final String phone;

    public WorkerActionClickListener(WorkerProfileFragment fragment, String phone) {
        // This constructor always gives the dial action.
        this.kind = 1;
        this.fragment = fragment;
        this.phone = phone;
    }

    public WorkerActionClickListener(String phone, WorkerProfileFragment workerProfileFragment, int kind) {
        this.kind = kind;
        this.phone = phone;
        this.fragment = workerProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        WorkerProfileFragment workerProfileFragment;
        String target;
        switch (this.kind) {
            case 0:
                workerProfileFragment = this.fragment;
                target = "https://workhub.example/uploads/employee_docs/" + this.phone;
                // startActivity throws ActivityNotFoundException when no app handles the intent;
                // the catch drops it, so the tap then does nothing.
                try {
                    workerProfileFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                workerProfileFragment = this.fragment;
                target = this.phone;
                try {
                    // The field is prefixed with "tel:" to form the dial URI, and a missing dialer
                    // is ignored in the same way.
                    workerProfileFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + target)));
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                String workerId = this.phone;
                Log.d("WorkHub", "Hire button clicked for worker: " + workerId);
                WorkerProfileFragment hostFragment = this.fragment;

                // requireContext throws if the fragment is detached when the tap arrives.
                BottomSheetDialogHelper dlg = new BottomSheetDialogHelper(hostFragment.requireContext());
                dlg.emojiView.setText("👷");
                dlg.setMessage("Hire this worker");
                dlg.applyStyle(ButtonStyle.INFO);
                dlg.setErrorMessage("Free to send. The admin reviews your request and shares contact details once approved.");

                TextFieldHolder tilJobRequest = BottomSheetDialogHelper.addInputField(dlg, "What work do you need? (e.g. Wiring repair)", 0, null, 0, false, null, 62);

                // Date and time both use WorkDatePickerAction on the host fragment, with kind 0
                // and kind 1; only the date field gets the calendar icon.
                TextFieldHolder tilJobDate = dlg.addPickerField("Date", R.drawable.ic_calendar, new WorkDatePickerAction(hostFragment, 0));
                TextFieldHolder tilJobTime = dlg.addPickerField("Time", null, new WorkDatePickerAction(hostFragment, 1));
                TextFieldHolder tilLocation = BottomSheetDialogHelper.addInputField(dlg, "Work location", 0, null, 0, false, null, 62);
                TextFieldHolder tilRemark = BottomSheetDialogHelper.addInputField(dlg, "Remark (optional)", 0, null, 500, true, null, 38);
                BottomSheetDialogHelper.showLink(dlg, "Cancel");
                // The fields go to JobRequestSubmitHandler in the order description, date, time,
                // location, remark, which its constructor expects; swapping two would validate and
                // send one field's text under another's name.
                dlg.showPrimaryAction("Send request", false, new JobRequestSubmitHandler(tilJobRequest,
                        tilJobDate,
                        tilJobTime,
                        tilLocation,
                        tilRemark, hostFragment, workerId));
                // Shown only after all fields and actions are attached.
                dlg.show();
                return;
        }
    }
}
