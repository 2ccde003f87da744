/*
 * Handles a tap on one of two contact actions in a dialog. caseId 0 opens the phone dialer with
 * the contact as the number, and every other caseId opens an email app addressed to the contact.
 * In both paths the dialog is dismissed before the activity is started, so it closes even when the
 * start fails and the toast appears.
 */
package app.worker.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public final class ContactActionClickListener implements View.OnClickListener {
    /**
     * Selects the action: only 0 means dial, and any other value, including a negative one, means
     * email.
     */
    public final int caseId;
    public final AlertDialog dialog;
    public final WorkerDashboardFragment fragment;
    public final String contact;

    public ContactActionClickListener(AlertDialog dialog, WorkerDashboardFragment fragment, String contact, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                Fragment fragment = this.fragment;
                String contact = this.contact;
                dialog.dismiss();
                // Starting the intent throws when no app handles it. Each path then shows a
                // toast.
                try {
                    // ACTION_DIAL with a tel URI only fills in the dialer; the user still has to
                    // place the call.
                    fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact, null)));
                } catch (Exception e) {
                    Toast.makeText(fragment.requireContext(), "Could not open dialer", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                String contact = this.contact;
                dialog.dismiss();
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", contact, null)));
                } catch (Exception e) {
                    Toast.makeText(fragment.requireContext(), "Could not open email app", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
