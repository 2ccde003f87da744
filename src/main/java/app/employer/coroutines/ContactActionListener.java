/*
 * Click handler for the two contact actions of a dialog on the employer dashboard, chosen by id: 0
 * opens the dialer with the contact as a phone number, and any other id opens a mail app addressed
 * to the contact. Both paths dismiss the dialog first and then start the activity from the
 * fragment. If the start throws, a short toast takes its place.
 */
package app.employer.coroutines;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nornenia.app.ui.employer.EmployerDashboardFragment;

import androidx.appcompat.app.AlertDialog;

public final class ContactActionListener implements View.OnClickListener {
    public final int id;
    public final AlertDialog dialog;
    public final EmployerDashboardFragment fragment;
    public final String contact;

    public ContactActionListener(AlertDialog dialog, EmployerDashboardFragment fragment, String contact, int id) {
        this.id = id;
        this.dialog = dialog;
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 dials; every other value, including negatives, takes the mail path.
        switch (this.id) {
            case 0:
                Fragment dialerHost = this.fragment;
                String phoneNumber = this.contact;
                // The dialog is dismissed before the launch, so it closes whether or not an app is
                // found.
                this.dialog.dismiss();
                try {
                    // ACTION_DIAL only fills in the number in the dialer and places no call, so no
                    // call permission is needed.
                    dialerHost.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
                } catch (Exception ignored) {
                    // Any exception is caught here, including the one raised when no app handles
                    // the intent; requireContext itself throws if the fragment is detached.
                    Toast.makeText(dialerHost.requireContext(), "Could not open dialer", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Fragment mailHost = this.fragment;
                String emailAddress = this.contact;
                this.dialog.dismiss();
                try {
                    // ACTION_SENDTO with a mailto Uri limits the choice to apps that handle email.
                    mailHost.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null)));
                } catch (Exception ignored2) {
                    // A missing mail app shows a toast, as the dialer does.
                    Toast.makeText(mailHost.requireContext(), "Could not open email app", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
        }
    }
}
