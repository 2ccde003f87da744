/*
 * Click handler for applicant rows that forwards the row's JobApplicant to one of two adapter
 * callbacks: variant 0 goes to onApplicantAction, and any other variant goes to onApplicantClick.
 */
package app.jobs.ui;

import android.view.View;

import com.nornenia.app.data.api.JobApplicant;

import app.employer.coroutines.ApplicantActionHandler;
import app.employer.coroutines.DashboardHandler;

public final class JobApplicantClickListener implements View.OnClickListener {
    public final int variant;
    public final ApplicationListAdapter owner;
    public final JobApplicant applicant;

    public JobApplicantClickListener(ApplicationListAdapter listAdapter, JobApplicant jobApplicant, int variant) {
        this.variant = variant;
        this.owner = listAdapter;
        this.applicant = jobApplicant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    ((ApplicantActionHandler) owner.onApplicantAction).invoke(applicant);
                    return;
                }
            default:
                {
                    ((DashboardHandler) owner.onApplicantClick).invoke(applicant);
                    return;
                }
        }
    }
}
