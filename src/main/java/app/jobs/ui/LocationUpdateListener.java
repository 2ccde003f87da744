/*
 * LocationListener that forwards each fix as a latitude-longitude Pair to
 * LocationResolver.finishLocationRequest, taking the same kinds of arguments as LocationRunnable,
 * so a live update and an already-known Location finish a request the same way. It does not
 * unregister itself; the status and provider callbacks only check their arguments.
 */
package app.jobs.ui;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.ui.handlers.CallbackHandler;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateListener implements LocationListener {
    public final kotlin.jvm.internal.Ref.BooleanRef owner;
    public final kotlin.jvm.internal.Ref.ObjectRef callback;
    public final LocationResolver mapper;
    public final CallbackHandler listener;

    public LocationUpdateListener(kotlin.jvm.internal.Ref.BooleanRef owner, kotlin.jvm.internal.Ref.ObjectRef callback, LocationResolver mapper, CallbackHandler listener) {
        this.owner = owner;
        this.callback = callback;
        this.mapper = mapper;
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location loc) {
        // Unlike LocationRunnable, this path never passes a null Pair, because a null loc throws
        // here first.
        Intrinsics.checkNotNullParameter(loc, "loc");
        Pair coords = new Pair(Double.valueOf(loc.getLatitude()),
                Double.valueOf(loc.getLongitude()));
        LocationResolver.finishLocationRequest(owner, callback, mapper, listener, coords);
    }

    /**
     * Left empty: status changes don't affect the request.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Only checks for null; enabling a provider starts nothing.
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Only checks for null; disabling a provider doesn't end the request.
        Intrinsics.checkNotNullParameter(provider, "provider");
    }
}
