/*
 * Asks a fragment's user for fine or coarse location permission, then resolves a one-off
 * latitude/longitude pair. The constructor registers a multiple-permission launcher whose result
 * goes to a ResultCallback built with this instance. requestLocationPermissions fetches at once
 * when a permission is held. Otherwise it invokes the stored callback if
 * LocationState.locationDenied is set, or else launches the request once. fetchLastLocation
 * prefers a last known fix under two minutes old; otherwise it asks every enabled provider for a
 * single update and posts a ten-second LocationRunnable. Results go to a CallbackHandler built
 * with this instance.
 */
package app.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.jobs.ui.LocationResolver;
import app.jobs.ui.LocationRunnable;
import app.jobs.ui.LocationUpdateListener;
import app.location.LocationState;
import app.ui.handlers.CallbackHandler;

import callbacks.ResultCallback;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import tasks.TaskRunnable;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PendingRequest {
  // Selects the role this instance plays; set by each constructor.
  public final int mode;
  /**
   * Holds the ActivityResultLauncher created in the constructor, launched with the two location
   * permission names.
   */
  public final Object target;
  /**
   * The fragment whose context is read on each call; a detached fragment yields a null context.
   */
  public final Object owner;
  /**
   * Holds the Function0 invoked when no permission is held and LocationState.locationDenied is
   * set.
   */
  public Object state;
  /**
   * Set just before the permission dialog is launched, so later calls to
   * requestLocationPermissions return at once.
   */
  public boolean done;

  /**
   * Registers the launcher during construction, so this object must be built early in the
   * fragment's lifecycle, as registerForActivityResult requires.
   */
  public PendingRequest(Fragment fragment, Function0 callback) {
    mode = 5;
    this.owner = fragment;
    this.state = callback;
    this.target = fragment.registerForActivityResult(
      new ActivityResultContracts.RequestMultiplePermissions(),
      new ResultCallback(7, this));
  }

  public void requestLocationPermissions() {
    if (done) return;

    Context context = ((Fragment) this.owner).getContext();

    // Starts true so that a null context skips the fetch without counting as granted; control then
    // falls to the denied check below.
    boolean hasPermission = true;
    if (context != null) {
      // Either permission is enough, so coarse alone still leads to a fetch.
      hasPermission =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
      || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;

        if (hasPermission) {
          fetchLastLocation();
          return;
        }
    }

    // A denial already recorded in LocationState goes straight to the callback without showing the
    // dialog again.
    if (LocationState.locationDenied) {
      ((Function0) state).invoke();
    } else {
      done = true;
      final String[] permissions = {
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
      };
      ((ActivityResultLauncher) target).launch(permissions);
    }
  }

  /**
   * Returns quietly when the fragment has no context; otherwise every outcome reaches the
   * CallbackHandler built below.
   */
  public void fetchLastLocation() {
    Context context = ((Fragment) this.owner).getContext();
    if (context == null) {
      return;
    }

    Context applicationContext = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

    LocationResolver locationResolver = new LocationResolver(applicationContext);

    CallbackHandler callbackHandler = new CallbackHandler(4, this);

    Handler handler = locationResolver.mainHandler;
    // Without permission, the request is answered by the handler post at the end of this method.
    if (locationResolver.hasLocationPermission()) {
      final BooleanRef resultHolder = new BooleanRef();
      final ObjectRef listenerHolder = new ObjectRef();

      // Provider order only matters for ties in the newest-fix search below.
      List providers = Arrays.asList(new String[]{"gps", "network", "fused", "passive"});

      List lastKnownLocations = new ArrayList();
      for (final Object item : providers) {
        String provider = (String) item;

        Object locationResult;
        try {
          locationResult = locationResolver.locationManager.getLastKnownLocation(provider);
        } catch (Exception e) {
          // Any exception, such as a SecurityException, becomes a Failure and then null, so one
          // failing provider does not stop the rest.
          locationResult = ResultKt.createFailure(e);
        }
        if (locationResult instanceof Failure) {
          locationResult = null;
        }
        Location location = (Location) locationResult;
        if (location != null) {
          lastKnownLocations.add(location);
        }
      }

      // Pick the most recent of the last known locations.
      Iterator iterator = lastKnownLocations.iterator();
      Object result;
      if (!iterator.hasNext()) {
        result = null;
      } else {
        Object newest = iterator.next();
        // The strict comparison keeps the earlier provider on equal timestamps: if gps and network
        // both report time 5000, gps is kept.
        if (iterator.hasNext()) {
          long newestTime = ((Location) newest).getTime();
          do {
            Object item = iterator.next();
            long itemTime = ((Location) item).getTime();
            if (newestTime < itemTime) {
              newest = item;
              newestTime = itemTime;
            }
          } while (iterator.hasNext());
        }
        result = newest;
      }

      Location lastKnownLocation = (Location) result;
      // Fresh means under 120000 ms. A fix 90000 ms old is reported at once, while one 150000 ms
      // old falls through to live updates.
      if (lastKnownLocation != null && System.currentTimeMillis() - lastKnownLocation.getTime() < 120000L) {
        Double latitude = lastKnownLocation.getLatitude();
        Double longitude = lastKnownLocation.getLongitude();
        LocationResolver.finishLocationRequest(resultHolder, listenerHolder, locationResolver, callbackHandler, new Pair(latitude, longitude));
        return;
      }else {
        // One listener is shared by all providers and stored in listenerHolder, so
        // finishLocationRequest and the delayed runnable receive the same instance.
        listenerHolder.element = new LocationUpdateListener(resultHolder, listenerHolder, locationResolver, callbackHandler);

        List enabledProviders = new ArrayList();
        for (final Object item : providers) {
          String provider = (String) item;

          Object isEnabledResult;
          try {
            isEnabledResult = locationResolver.locationManager.isProviderEnabled(provider);
          } catch (Exception e) {
            isEnabledResult = ResultKt.createFailure(e);
          }
          if (isEnabledResult instanceof Failure) {
            // A provider whose check throws is treated as disabled.
            isEnabledResult = Boolean.FALSE;
          }
          if ((Boolean) isEnabledResult) {
            enabledProviders.add(item);
          }
        }

        // Every enabled provider is asked; one success is enough.
        boolean isSucceeded = false;
        for (Object item : enabledProviders) {
          Object isRequestedResult;
          String provider = (String) item;
          try {
            locationResolver.locationManager.requestSingleUpdate(provider, (LocationListener) listenerHolder.element, Looper.getMainLooper());
            isRequestedResult = Boolean.TRUE;
          } catch (Exception e) {
            isRequestedResult = ResultKt.createFailure(e);
          }
          if (isRequestedResult instanceof Failure) {
            isRequestedResult = Boolean.FALSE;
          }
          // Once true, isSucceeded stays true, so later failing providers do not reset it.
          if ((Boolean) isRequestedResult || isSucceeded) {
              isSucceeded = true;
          }
        }

        if (!isSucceeded) {
          // If no provider accepted a request, the stale fix is reported when there is one, else
          // null.
          LocationResolver.finishLocationRequest(resultHolder, listenerHolder, locationResolver, callbackHandler, lastKnownLocation != null ? new Pair(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()) : null);
        } else {
          // Schedules a LocationRunnable after 10000 ms on the resolver's main handler, giving it
          // the stale fix and the same holders.
          handler.postDelayed(new LocationRunnable(lastKnownLocation, resultHolder, listenerHolder, locationResolver, callbackHandler), 10000L);
        }
      }

      return;
    }

    // Reached only when the resolver reports no permission; the CallbackHandler is handed to a
    // posted TaskRunnable.
    handler.post(new TaskRunnable(13, callbackHandler));
  }
}
