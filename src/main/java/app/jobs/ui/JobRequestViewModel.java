package app.jobs.ui;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.LinkedHashSet;

import javax.inject.Inject;

import app.auth.JobRequestRepository;
import kotlin.jvm.internal.Intrinsics;

@HiltViewModel
public final class JobRequestViewModel extends androidx.lifecycle.U_2 {
    public final JobRequestRepository repo;

    public final androidx.lifecycle.B_2 requestsState;
    public final androidx.lifecycle.B_2 requests;

    public final androidx.lifecycle.B_2 statusState;
    public final androidx.lifecycle.B_2 status;

    public int placeholderRes;

    public final LinkedHashSet selectedIds;

    @Inject
    public JobRequestViewModel(JobRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repo = repository;
        this.requestsState = new androidx.lifecycle.B_2();
        // requests and status are the same objects as requestsState and statusState, exposed under
        // a second name.
        this.requests = this.requestsState;
        this.statusState = new androidx.lifecycle.B_2();
        this.status = this.statusState;
        this.placeholderRes = 2131231273;

        // This set keeps ids in the order they were added and ignores duplicates.
        this.selectedIds = new LinkedHashSet();
    }

    public final void loadRequests() {
        D3.z_2.k(androidx.lifecycle.O_2.h(this), null, new SafeApiCallWithLoading(this, null), 3);
    }

    /**
     * Starts FetchResultCoroutine, then calls loadRequests, which starts SafeApiCallWithLoading.
     */
    public final void refreshRequests() {
        D3.z_2.k(androidx.lifecycle.O_2.h(this), null, new FetchResultCoroutine(this, null), 3);
        loadRequests();
    }
}
