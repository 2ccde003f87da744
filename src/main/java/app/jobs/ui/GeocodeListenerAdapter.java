/*
 * Bridges a Geocoder result back to the resolver's thread: onGeocode does not run the callback
 * itself but posts a MainThreadTask, carrying the callback, the resolver and the address list, to
 * the resolver's mainHandler.
 */
package app.jobs.ui;

import android.location.Geocoder;

import java.util.List;

import app.common.MainThreadTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GeocodeListenerAdapter implements Geocoder.GeocodeListener {
    public final LocationResolver owner;
    public final Function1 callback;

    public GeocodeListenerAdapter(LocationResolver owner, Function1 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onGeocode(List addresses) {
        LocationResolver owner = this.owner;
        Function1 callback = this.callback;

        // A null list throws here; an empty list is still posted, so the callback runs even when
        // no address was found.
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        owner.mainHandler.post(new MainThreadTask(callback, owner, addresses, 4));
    }
}
