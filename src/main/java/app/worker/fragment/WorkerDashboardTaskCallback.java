/*
 * Supplies zero-argument callbacks for the dashboard. caseId picks the work, and every path
 * returns Unit.INSTANCE as a Kotlin Function0 needs. Cases 0 and 1 flip the shared near-me flag
 * and reload jobs or workers from page 1. Cases 2 to 4 switch the bottom navigation item, and any
 * other id sends the stored coordinates and reloads whichever lists are visible.
 */
package app.worker.fragment;

import com.nornenia.app.R;
import android.view.View;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import app.binding.WorkerDashboardBinding;
import app.location.LocationState;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WorkerDashboardTaskCallback implements Function0 {
    public final int caseId;
    public final WorkerDashboardFragment fragment;

    public WorkerDashboardTaskCallback(WorkerDashboardFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                WorkerDashboardFragment fragment = this.fragment;
                // XOR with true flips the static flag, which both cases share: false becomes true,
                // and a second call restores false.
                LocationState.nearMe ^= true;
                fragment.loadJobs(fragment.jobSearchQuery, fragment.jobLocation, 1, fragment.jobSort);
                return Unit.INSTANCE;
            }
            case 1: {
                WorkerDashboardFragment fragment = this.fragment;
                LocationState.nearMe ^= true;
                fragment.loadWorkers(1, fragment.workerSort);
                return Unit.INSTANCE;
            }
            case 2:
                // Cases 2 and 4 both select the activity item; case 3 selects chats.
                this.fragment.selectNavItem(R.id.nav_activity);
                return Unit.INSTANCE;
            case 3:
                this.fragment.selectNavItem(R.id.nav_chats);
                return Unit.INSTANCE;
            case 4:
                this.fragment.selectNavItem(R.id.nav_activity);
                return Unit.INSTANCE;
            default: {
                WorkerDashboardFragment fragment = this.fragment;
                // The coordinates are read once into locals, so the launched task gets the same
                // values that passed the null check. If either one is missing, no update is sent,
                // but the reload below still runs.
                Double latitude = LocationState.latitude;
                Double longitude = LocationState.longitude;
                if (latitude != null && longitude != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, c) -> UpdateLocationSafeTaskKt.updateLocationSafeTask(fragment, latitude, longitude, c));
                }
                WorkerDashboardBinding binding = fragment.binding;
                // With no binding, nothing is reloaded. When both layouts are visible, both lists
                // restart at page 1.
                if (binding != null) {
                    if (binding.jobsLayout.getVisibility() == View.VISIBLE) {
                        fragment.loadJobs(fragment.jobSearchQuery, fragment.jobLocation, 1, fragment.jobSort);
                    }
                    if (fragment.binding.applicationsLayout.getVisibility() == View.VISIBLE) {
                        fragment.loadWorkers(1, fragment.workerSort);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
