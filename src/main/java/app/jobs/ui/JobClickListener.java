/*
 * Routes a click on a job row to one of four JobAdapter callbacks chosen by variant, and passes
 * each one the row's Job.
 */
package app.jobs.ui;

import android.view.View;

import com.nornenia.app.data.models.Job;

public final class JobClickListener implements View.OnClickListener {
    public final int variant;
    public final JobAdapter listener;
    public final Job job;

    public JobClickListener(JobAdapter adapter, Job job, int variant) {
        this.variant = variant;
        this.listener = adapter;
        this.job = job;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    listener.onItemClick.invoke(job);
                    return;
                }
            case 1:
                {
                    listener.onActionClick.invoke(job);
                    return;
                }
            case 2:
                {
                    listener.onSecondaryActionClick.invoke(job);
                    return;
                }
            // Any variant other than 0, 1 or 2, negatives included, goes to the overflow callback.
            default:
                {
                    listener.onOverflowClick.invoke(job);
                    return;
                }
        }
    }
}
