/*
 * Filter button click handler for the applicant list: id 0 asks
 * EmployerDashboardFragment.updateApplicantList for "all" applicants, and any other id asks for
 * "pending". It passes along the shared ref, adapter and binding it was built with.
 */
package app.employer.coroutines;

import android.view.View;

import app.jobs.ui.ApplicationListAdapter;

import com.nornenia.app.ui.employer.EmployerDashboardFragment;

import app.applicants.ApplicantsSectionBinding;

import kotlin.jvm.internal.Ref;

public final class DashboardFilterClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Kotlin's box for a captured mutable variable, so all listeners built with the same ref share
     * one value.
     */
    public final Ref.ObjectRef ref;
    public final ApplicationListAdapter adapter;
    public final ApplicantsSectionBinding binding;

    public DashboardFilterClickListener(Ref.ObjectRef ref, ApplicationListAdapter adapter, ApplicantsSectionBinding binding, int id) {
        this.id = id;
        this.ref = ref;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                EmployerDashboardFragment.updateApplicantList(this.ref, this.adapter, this.binding, "all");
                break;
            default:
                EmployerDashboardFragment.updateApplicantList(this.ref, this.adapter, this.binding, "pending");
                break;
        }
    }
}
