/*
 * Click handler that tags the row's root view with the job id and then asks the adapter to show
 * applicants for that single job; both variants do the same.
 */
package app.jobs.ui;

import android.view.View;

import com.nornenia.app.data.api.MyJobsData;
import com.nornenia.app.data.models.Job;

public final class JobTagClickListener implements View.OnClickListener {
    public final int variant;
    public final ImageViewHolder holder;
    public final Job job;
    public final JobAdapter listener;

    public JobTagClickListener(ImageViewHolder holder, Job job, JobAdapter adapter, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.job = job;
        this.listener = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    View root = holder.binding.root;
                    Job job = this.job;
                    // The tag is set before the callback runs, so code reached from
                    // onApplicantsClick can already read the id from the root view.
                    root.setTag(job.getId());
                    // The MyJobsData holds only this job in its first list, with an empty second
                    // list and both counts zero.
                    listener.onApplicantsClick.invoke(new MyJobsData(kotlin.collections.CollectionsKt.listOf(job), kotlin.collections.CollectionsKt.emptyList(), 0, 0));
                    return;
                }
            default:
                {
                    View root = holder.binding.root;
                    Job job = this.job;
                    root.setTag(job.getId());
                    listener.onApplicantsClick.invoke(new MyJobsData(kotlin.collections.CollectionsKt.listOf(job), kotlin.collections.CollectionsKt.emptyList(), 0, 0));
                    return;
                }
        }
    }
}
