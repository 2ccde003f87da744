/*
 * Hilt-injected ViewModel that holds LiveData fields and starts its loads in viewModelScope, so
 * they are cancelled when the ViewModel is cleared. requests and dashboard are the same object as
 * requestsState, and status is the same object as statusState, so a write to the mutable field is
 * seen under every name. It also keeps the selected navigation item and an insertion-ordered set
 * of selected ids.
 */
package app.jobs.ui;

import com.nornenia.app.R;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.LinkedHashSet;

import javax.inject.Inject;

import app.auth.JobRequestRepository;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@HiltViewModel
public final class JobRequestViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Repository supplied by Hilt through the constructor.
     */
    public final JobRequestRepository repo;

    public final androidx.lifecycle.MutableLiveData requestsState;
    public final androidx.lifecycle.MutableLiveData requests;
    public final androidx.lifecycle.MutableLiveData dashboard;

    public final androidx.lifecycle.MutableLiveData statusState;
    public final androidx.lifecycle.MutableLiveData status;

    /**
     * Starts at nav_overview. It is a plain field, not LiveData, so changes to it are not
     * observed.
     */
    public int selectedNavId;

    /**
     * LinkedHashSet keeps insertion order and ignores duplicate ids.
     */
    public final LinkedHashSet selectedIds;

    @Inject
    public JobRequestViewModel(JobRequestRepository repository) {
        // A null repository throws here.
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repo = repository;
        this.requestsState = new androidx.lifecycle.MutableLiveData();
        this.requests = this.requestsState;
        // dashboard is requests under the name the dashboard screens read.
        this.dashboard = this.requests;
        this.statusState = new androidx.lifecycle.MutableLiveData();
        this.status = this.statusState;
        this.selectedNavId = R.id.nav_overview;

        this.selectedIds = new LinkedHashSet();
    }

    public final void loadRequests() {
        // Each call starts a new coroutine; calls that overlap are neither merged nor cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SafeApiCallWithLoading(this).invoke(continuation));
    }

    /** Reloads the dashboard and the requests: the name the dashboards call {@link #refreshRequests} by. */
    public final void refresh() {
        refreshRequests();
    }

    public final void refreshRequests() {
        // launch returns at once, so loadRequests starts without waiting for fetchResultCoroutine,
        // and the two run independently.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchResultCoroutineKt.fetchResultCoroutine(this, continuation));
        loadRequests();
    }
}
