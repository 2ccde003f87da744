/*
 * A BottomSheetDialog with nothing added beyond its constructor, so it behaves like a plain bottom
 * sheet tied to the given context.
 */
package app.contact;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet that lists one job's applicants (EmployerDashboardFragment.showWorkerSheet).
 * Applicant actions dismiss it once they succeed; the sheet is then opened again with fresh data.
 */
public final class ContactDialog extends BottomSheetDialog {
    public ContactDialog(Context context) {
        super(context);
    }
}
