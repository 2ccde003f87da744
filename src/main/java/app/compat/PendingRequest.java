package app.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import app.jobs.ui.LocationResolver;
import app.jobs.ui.LocationRunnable;
import app.jobs.ui.LocationUpdateListener;
import app.ui.handlers.CallbackHandler;

import callbacks.ResultCallback;

import collections.ArrayUtils;
import collections.CollectionUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import components.EventBus;

import config.DataCollectionConfig;

import contracts.ResultContract;

import core.AppInstance;

import functions.Action;

import handlers.EventHandler;

import httpcache.EditorCallback;
import httpcache.ErrorHidingSink;
import httpcache.HttpCacheEntry;
import httpcache.HttpDiskCache;

import io.DataSink;
import io.Deadline;
import io.DiscardSink;
import io.IoLog;
import io.StreamSink;

import jobs.JobUpdateHandler;
import jobs.JobUpdateListener;

import results.Failure;
import results.ValuePair;

import runtime.Intrinsics;
import runtime.ResultHolder;
import runtime.ValueHolder;

import screens.EmployerFragment;
import screens.ResultLauncher;

import subscriptions.Subscriber;

import suppliers.ValueSupplier;

import support.compat.ContextUtils;

import tasks.TaskRunnable;

import util.ResultChecks;

import work.WorkListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * One type serves several roles. The mode set by each constructor decides what target, owner and
 * state hold. Methods cast those fields, so a method called on the wrong mode throws
 * ClassCastException.
 */
public final class PendingRequest implements ValueSupplier {
  // Selects the role this instance plays; set by each constructor.
  public final int mode;
  public final Object target;
  public final Object owner;
  public Object state;
  public boolean done;

  /**
   * Mode 5. owner is the fragment, state is the action run instead of asking for permission, and
   * target is what registerForResult returned.
   */
  public PendingRequest(EmployerFragment fragment, Action callback) {
    mode = 5;
    this.owner = fragment;
    this.state = callback;
    this.target = fragment.registerForResult(
      new ResultContract(2),
      new ResultCallback(7, this));
  }

  /**
   * Opens a sink on the dirty file at this index. For an entry not yet readable, the index is
   * first marked as written. If this editor is no longer current, writes go to a DiscardSink and
   * are lost.
   */
  public DataSink newOutputStream(int index) {
    HttpDiskCache cache = (HttpDiskCache) this.target;
    synchronized (cache) {
      // An editor cannot be used after commit or abort.
      if (done) {
        throw new IllegalStateException("Check failed.");
      }
      if (Intrinsics.areEqual(((HttpCacheEntry) this.owner).currentEditor, this)) {
        if (!((HttpCacheEntry) this.owner).readable) {
          boolean[] written = (boolean[]) this.state;
          Intrinsics.checkNotNull(written);
          written[index] = true;
        }
        File file = (File) ((HttpCacheEntry) this.owner).dirtyFiles.get(index);
        try {
          Intrinsics.checkNotNullParameter(file, "file");
          // try the file; if the file dir doesn't exist,
          // we catch a FileNotFoundException
          try {
            Logger logger = IoLog.logger;
            // Opened without append, so any earlier dirty contents are truncated.
            StreamSink pipe = new StreamSink(new FileOutputStream(file, false), 1, new Deadline());
            return new ErrorHidingSink(pipe, new EditorCallback(cache, 0, this));
          } catch (FileNotFoundException e) {
            // assuming the parent dir doesn't exist,
            // we create it and try again
            file.getParentFile().mkdirs();
            Logger logger = IoLog.logger;
            StreamSink pipe = new StreamSink(new FileOutputStream(file, false), 1, new Deadline());
            return new ErrorHidingSink(pipe, new EditorCallback(cache, 0, this));
          }
        } catch (FileNotFoundException e) {
          return new DiscardSink();
        }
      } else {
        return new DiscardSink();
      }
    }
  }

  /**
   * Mode 0 hands the abort to DiskCache.completeEdit without setting done. Every other mode is
   * treated as an HttpDiskCache editor.
   */
  public void abort() throws IOException {
    switch (mode) {
      case 0:
        DiskCache.completeEdit((DiskCache) this.target, this, false);
        break;
      default:
        HttpDiskCache cache = (HttpDiskCache) this.target;
        synchronized (cache) {
          if (done) {
            throw new IllegalStateException("Check failed.");
          }
          if (Intrinsics.areEqual(((HttpCacheEntry) this.owner).currentEditor, this)) {
            cache.completeEdit(this, false);
          }
          // Set even when the editor was no longer current, so a later commit or abort throws.
          done = true;
        }
        break;
    }
  }

  /**
   * Only the current editor publishes its files. A stale editor is just marked done. Target is
   * always cast to HttpDiskCache, so this fits mode 2 only.
   */
  public void commit() {
    HttpDiskCache cache = (HttpDiskCache) this.target;
    synchronized (cache) {
      if (done) {
        throw new IllegalStateException("Check failed.");
      }
      if (Intrinsics.areEqual(((HttpCacheEntry) owner).currentEditor, this)) {
        cache.completeEdit(this, true);
      }
      done = true;
    }
  }

  /**
   * If the cache can remove open files, the edit is aborted at once. Otherwise the entry is only
   * flagged orphaned.
   */
  public void detach() {
    HttpCacheEntry entry = (HttpCacheEntry) this.owner;
    if (Intrinsics.areEqual(entry.currentEditor, this)) {
      HttpDiskCache cache = (HttpDiskCache) this.target;
      if (cache.removesOpenFiles) {
        cache.completeEdit(this, false);
      } else {
        entry.orphaned = true;
      }
    }
  }

  /**
   * Mode 0. state records which values were written during this edit. It stays null when the entry
   * is already readable.
   */
  public PendingRequest(DiskCache cache, CacheEntry entry) {
    mode = 0;
    this.target = cache;
    this.owner = entry;
    this.state = entry.readable ? null : new boolean[cache.valueCount];
  }

  /**
   * Only the current editor may get the file. It returns dirty file 0, not the clean one. The
   * value is marked written for a new entry, and the directory is created so the caller can write
   * at once.
   */
  public File getCacheFile() {
    synchronized ((DiskCache) this.target) {
      CacheEntry entry = (CacheEntry) this.owner;
      if (entry.currentEditor != this) {
        throw new IllegalStateException();
      }
      if (!entry.readable) {
        ((boolean[]) this.state)[0] = true;
      }
      File dirtyFile = entry.dirtyFiles[0];
      ((DiskCache) this.target).directory.mkdirs();
      return dirtyFile;
    }
  }

  /**
   * Mode 4. The registry is built through get().
   */
  public PendingRequest(com.bumptech.glide.b_2 glide, List modules, com.bumptech.glide.c_2 glideModule) {
    mode = 4;
    this.owner = glide;
    this.state = modules;
    this.target = glideModule;
  }

  @Override
  public Object get() {
    // done blocks get() from re-entering while the registry is built. Because finally resets it,
    // every later call builds a new registry, even after a failure.
    if (done) {
      throw new IllegalStateException(
          "Recursive Registry initialization!"
              + " In your AppGlideModule and LibraryGlideModules,"
              + " Make sure you're using the provided Registry"
              + " rather calling glide.getRegistry()!");
    }
    ResultChecks.beginTrace("Glide registry");
    done = true;
    try {
      return ResultChecks.createRegistry((com.bumptech.glide.b_2) this.owner, (List) this.state, (com.bumptech.glide.c_2) this.target);
    } finally {
      done = false;
      Trace.endSection();
    }
  }

  /**
   * Mode 1.
   */
  public PendingRequest(FirebaseMessaging firebaseMessaging, Subscriber subscriber) {
    mode = 1;
    this.target = firebaseMessaging;
    this.owner = subscriber;
  }

  /**
   * The stored flag is read once and cached in state. If none was found, a listener is subscribed
   * and the app's data collection default is read again on each call.
   */
  public boolean isAutoInitEnabled() {
    synchronized (this) {
      if (!done) {
        Boolean metadataValue = readAutoInitFlag();
        this.state = metadataValue;
        if (metadataValue == null) {
          EventHandler f = new EventHandler(4);
          ((EventBus) ((Subscriber) this.owner)).subscribe(f);
        }
        done = true;
      }
      boolean enabled;
      if (this.state != null) {
        enabled = (Boolean) this.state;
      } else {
        AppInstance firebaseApp = ((FirebaseMessaging) this.target).a_3;
        firebaseApp.checkNotDeleted();
        DataCollectionConfig it = (DataCollectionConfig) firebaseApp.configStorage.get();
        synchronized (it) {
          enabled = it.defaultEnabled;
        }
      }
      return enabled;
    }
  }

  /**
   * The shared preference takes priority over the manifest metadata. Returns null when neither
   * holds the key or the package lookup fails.
   */
  public Boolean readAutoInitFlag() {
    AppInstance firebaseApp = ((FirebaseMessaging) this.target).a_3;
    firebaseApp.checkNotDeleted();
    Context context = firebaseApp.context;
    SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", 0);
    if (prefs.contains("auto_init")) {
      return prefs.getBoolean("auto_init", false);
    } else {
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(context.getPackageName(), 128);
          if (applicationInfo != null) {
            Bundle metadata = applicationInfo.metaData;
            if (metadata != null) {
              if (metadata.containsKey("firebase_messaging_auto_init_enabled")) {
                return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
              }
              return null;
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {}
      return null;
    }
  }

  /**
   * Mode 3.
   */
  public PendingRequest(WorkListener listener, JobUpdateListener updateListener) {
    mode = 3;
    this.target = new JobUpdateHandler(this);
    this.state = listener;
    this.owner = updateListener;
  }

  /**
   * Once the permission request is launched, done makes later calls return at once. With fine or
   * coarse permission granted, the location is fetched right away. A null context skips the check
   * and goes on to the request branch.
   */
  public void requestLocationPermissions() {
    if (done) return;

    Context context = ((EmployerFragment) this.owner).getContext();

    boolean hasPermission = true;
    if (context != null) {
      hasPermission =
        ContextUtils.checkPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION") == 0
      || ContextUtils.checkPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;

        if (hasPermission) {
          fetchLastLocation();
          return;
        }
    }

    if (com.bumptech.glide.c_2.e) {
      ((Action) state).invoke();
    } else {
      done = true;
      final String[] permissions = {
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
      };
      ((ResultLauncher) target).launch(permissions);
    }
  }

  /**
   * Takes the newest last-known fix across all providers. A fix under two minutes old is reported
   * at once. Otherwise one update is asked from each enabled provider, and a LocationRunnable is
   * posted after 10 seconds with the older fix.
   */
  public void fetchLastLocation() {
    Context context = ((EmployerFragment) this.owner).getContext();
    if (context == null) {
      return;
    }

    Context applicationContext = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

    LocationResolver locationResolver = new LocationResolver(applicationContext);

    CallbackHandler callbackHandler = new CallbackHandler(4, this);

    Handler handler = locationResolver.mainHandler;
    if (locationResolver.hasLocationPermission()) {
      final ResultHolder resultHolder = new ResultHolder();
      final ValueHolder listenerHolder = new ValueHolder();

      List providers = ArrayUtils.asList(new String[]{"gps", "network", "fused", "passive"});

      List lastKnownLocations = new ArrayList();
      for (final Object item : providers) {
        String provider = (String) item;

        Object locationResult;
        try {
          locationResult = locationResolver.locationManager.getLastKnownLocation(provider);
        } catch (Exception e) {
          locationResult = ResultChecks.createFailure(e);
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
      Iterator iterator1 = lastKnownLocations.iterator();
      Object result;
      if (!iterator1.hasNext()) {
        result = null;
      } else {
        Object maxByFirst = iterator1.next();
        if (iterator1.hasNext()) {
          long maxByFirstValue = ((Location) maxByFirst).getTime();
          do {
            Object item = iterator1.next();
            long item_value = ((Location) item).getTime();
            // Strict less-than keeps the earlier provider on equal times, so gps wins ties.
            if (maxByFirstValue < item_value) {
              maxByFirst = item;
              maxByFirstValue = item_value;
            }
          } while (iterator1.hasNext());
        }
        result = maxByFirst;
      }

      Location lastKnownLocation = (Location) result;
      // 120000 ms is two minutes. A fix 90 s old is used directly, while one 3 minutes old
      // triggers fresh updates.
      if (lastKnownLocation != null && System.currentTimeMillis() - lastKnownLocation.getTime() < 120000L) {
        Double latitude = lastKnownLocation.getLatitude();
        Double longitude = lastKnownLocation.getLongitude();
        LocationResolver.finishLocationRequest(resultHolder, listenerHolder, locationResolver, callbackHandler, new ValuePair(latitude, longitude));
        return;
      }else {
        // One listener is shared by every provider request.
        listenerHolder.value = new LocationUpdateListener(resultHolder, listenerHolder, locationResolver, callbackHandler);

        List enabledProviders = new ArrayList();
        for (final Object item : CollectionUtils.toIterable(providers)) {
          String provider = (String) item;

          Object isEnabledResult;
          try {
            isEnabledResult = locationResolver.locationManager.isProviderEnabled(provider);
          } catch (Exception e) {
            isEnabledResult = ResultChecks.createFailure(e);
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
          Object item_str = (String) item;
          try {
            locationResolver.locationManager.requestSingleUpdate((String) item_str, (LocationListener) listenerHolder.value, Looper.getMainLooper());
            isRequestedResult = Boolean.TRUE;
          } catch (Exception e) {
            isRequestedResult = ResultChecks.createFailure(e);
          }
          if (isRequestedResult instanceof Failure) {
            isRequestedResult = Boolean.FALSE;
          }
          // Once any request has succeeded, isSucceeded stays true.
          if ((Boolean) isRequestedResult || isSucceeded) {
              isSucceeded = true;
          }
        }

        // No request went through, so the older fix is reported if there is one, and null
        // otherwise.
        if (!isSucceeded) {
          LocationResolver.finishLocationRequest(resultHolder, listenerHolder, locationResolver, callbackHandler, lastKnownLocation != null ? new ValuePair(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()) : null);
        } else {
          handler.postDelayed(new LocationRunnable(lastKnownLocation, resultHolder, listenerHolder, locationResolver, callbackHandler), 10000L);
        }
      }

      return;
    }

    // Without permission, the callback is reached through a posted TaskRunnable.
    handler.post(new TaskRunnable(13, callbackHandler));
  }

  /**
   * Mode 2. The written flags are sized for two values. They are null for an entry that is already
   * readable.
   */
  public PendingRequest(HttpDiskCache cache, HttpCacheEntry entry) {
    mode = 2;
    this.target = cache;
    this.owner = entry;
    this.state = entry.readable ? null : new boolean[2];
  }
}
