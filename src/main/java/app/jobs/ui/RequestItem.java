/*
 * One worker-request row in RequestAdapter's list, wrapping the WorkerRequest it shows.
 */
package app.jobs.ui;

import com.nornenia.app.data.models.WorkerRequest;

/** Worker-request row of RequestAdapter. */
public final class RequestItem implements ListItem {
    public final WorkerRequest request;

    public RequestItem(WorkerRequest request) {
        this.request = request;
    }
}
