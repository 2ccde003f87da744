/*
 * Receives the launcher's map of permission name to granted flag and, through the PendingRequest
 * held as target, either starts the location fetch or records the refusal and runs the request's
 * fallback. kind is stored but never checked, and target is cast to PendingRequest on every call.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.compat.PendingRequest;
import app.location.LocationState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Result of a permission request. Kind 7: the location permissions asked by a PendingRequest.
 * Either fine or coarse location is enough to fetch the location; when both are refused the
 * refusal is remembered and the request's fallback action runs instead.
 */
public final class ResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        PendingRequest request = (PendingRequest) this.target;
        // A missing key counts as refused, because Boolean.TRUE.equals(null) is false, so an empty
        // result map takes the refusal path.
        if (Boolean.TRUE.equals(granted.get("android.permission.ACCESS_FINE_LOCATION"))
                || Boolean.TRUE.equals(granted.get("android.permission.ACCESS_COARSE_LOCATION"))) {
            request.fetchLastLocation();
        } else {
            // The flag lives in the shared LocationState, and
            // EmployerDashboardFragment.requestLocationIfNeeded reads it to stop asking again.
            // state is then cast to Function0 and run.
            LocationState.locationDenied = true;
            ((Function0) request.state).invoke();
        }
    }
}
