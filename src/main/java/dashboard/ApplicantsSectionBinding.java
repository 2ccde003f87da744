package dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The applicants sheet's binding (sheet_applicants) as the dashboard's filter buttons know it: the
 * same views as app.applicants.ApplicantsSectionBinding.
 */
public final class ApplicantsSectionBinding extends app.applicants.ApplicantsSectionBinding {
    public ApplicantsSectionBinding(app.applicants.ApplicantsSectionBinding b) {
        super(b.root, b.noteInput, b.countLabel, b.filterAll, b.filterPending, b.progress, b.container, b.list, b.closeButton);
    }

    public static ApplicantsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ApplicantsSectionBinding(app.applicants.ApplicantsSectionBinding.inflate(inflater, parent, attachToParent));
    }
}
