/*
 * LocationListener meant for one fix. On the first location it asks the resolver to
 * reverse-geocode it, handing the result to a kind-1 GeocodeCallback that shares onceFlag, and
 * then removes itself from the resolver's locationManager.
 */
package app.jobs.ui;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleUpdateLocationListener implements LocationListener {
    public final LocationResolver owner;
    /**
     * Flag object passed on, unchanged, to every GeocodeCallback this listener creates.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef owner2;
    public final Function1 callback;

    public SingleUpdateLocationListener(LocationResolver locationResolver, kotlin.jvm.internal.Ref.BooleanRef onceFlag, Function1 callback) {
        this.owner = locationResolver;
        this.owner2 = onceFlag;
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location loc) {
        Intrinsics.checkNotNullParameter(loc, "loc");
        kotlin.jvm.internal.Ref.BooleanRef onceFlag = owner2;
        Function1 callback = this.callback;
        // The geocode is requested before unregistering, so the fix is still used even if removal
        // fails.
        owner.reverseGeocode(loc, new GeocodeCallback(onceFlag, owner, callback, 1));
        try {
            // Any exception from removeUpdates is swallowed, so a failure to unregister never
            // reaches the location callback's caller.
            owner.locationManager.removeUpdates(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }
}
