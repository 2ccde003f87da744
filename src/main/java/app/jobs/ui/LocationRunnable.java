/*
 * Runnable that turns a Location into a latitude-longitude Pair, or null when there is no
 * location, and passes it with the flag, the ObjectRef, the resolver and the handler to
 * LocationResolver.finishLocationRequest.
 */
package app.jobs.ui;

import android.location.Location;

import app.ui.handlers.CallbackHandler;
import kotlin.Pair;

public final class LocationRunnable implements Runnable {
    public final kotlin.jvm.internal.Ref.BooleanRef owner;
    public final kotlin.jvm.internal.Ref.ObjectRef callback;
    public final LocationResolver mapper;
    public final CallbackHandler listener;
    public final Location location;

    public LocationRunnable(Location location, kotlin.jvm.internal.Ref.BooleanRef owner, kotlin.jvm.internal.Ref.ObjectRef callback, LocationResolver mapper, CallbackHandler listener) {
        this.location = location;
        this.owner = owner;
        this.callback = callback;
        this.mapper = mapper;
        this.listener = listener;
    }

    @Override
    public void run() {
        Pair loc = null;
        // A null Location still reaches finishLocationRequest as a null Pair, so the request
        // finishes either way.
        if (location != null) {
            // Latitude comes first in the Pair and longitude second, the same order
            // LocationUpdateListener uses.
            loc = new Pair(Double.valueOf(location.getLatitude()),
                    Double.valueOf(location.getLongitude()));
        }
        LocationResolver.finishLocationRequest(owner, callback, mapper, listener, loc);
    }
}
