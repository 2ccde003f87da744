package com.nornenia.app.ui.shared;

import text.StringUtils;

import coroutines.CoroutineHelpers;

import push.NotificationPayload;
import push.Scope;

import common.IncomingMessage;

import parsing.BundleParser;

import util.NotificationHelper;
import util.ViewUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.nornenia.app.data.api.NorneNiaApi;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ServiceComponentImpl;

import app.jobs.ui.MessagingEntryPoint;
import app.jobs.ui.RegisterTokenCall;
import app.jobs.ui.ScopeHolder;

import collections.CollectionsKt;
import collections.EmptySets;

import java.util.LinkedHashSet;
import java.util.Set;

import comparisons.SortOrder;

import maps.DataMap;

import runtime.Intrinsics;

/**
 * Handles pushes and token refreshes. The API is injected once, in onCreate.
 */
@AndroidEntryPoint
public final class NorneNiaMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public NorneNiaApi api;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onCreate() {
        // Injected before super.onCreate, so api is set before any callback can use it.
        if (!injected) {
            injected = true;
            MessagingEntryPoint entryPoint = (MessagingEntryPoint) generatedComponent();
            ((NorneNiaMessagingService) UnsafeCasts.unsafeCast(this)).api =
                    (NorneNiaApi) ((ServiceComponentImpl) entryPoint).singletonComponent.apiProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Runs on the shared ScopeHolder scope rather than on one owned by this service.
        Scope scope = ScopeHolder.scope;
        NorneNiaApi api = this.api;
        // A missing api throws here instead of silently dropping the token.
        if (api != null) {
            CoroutineHelpers.launch(scope, null, new RegisterTokenCall(api, token, null), 3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
    }

    @Override
    public final void onMessageReceived(IncomingMessage message) {
        String title;
        DataMap data = message.data;
        Bundle extras = message.extras;
        // With no parsed data map, one is rebuilt from the extras' string values, skipping the
        // reserved keys below. It is stored on the message so later reads reuse it.
        if (data == null) {
            data = new DataMap(0);
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String str = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.")
                            && !key.equals("from") && !key.equals("message_type")
                            && !key.equals("collapse_key")) {
                        data.put(key, str);
                    }
                }
            }
            message.data = data;
        }
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");

        // Prefer the data payload; fall back to the notification block so
        // plain notification pushes still show.
        String message2 = (String) data.get("message");
        if (message2 == null) {
            if (message.notification == null && BundleParser.hasNotification(extras)) {
                message.notification = new NotificationPayload(new BundleParser(extras));
            }
            NotificationPayload msgNotif = message.notification;
            message2 = msgNotif != null ? msgNotif.body : null;
        }
        // Nothing is shown when there is no text or the text is blank.
        if (message2 == null || StringUtils.isBlank(message2)) {
            return;
        }

        String str2 = (String) data.get("type");
        if (str2 == null) {
            str2 = "general";
        }
        String type = str2;
        String rawId = (String) data.get("notif_id");
        // A blank notif_id counts as none.
        String notifId = rawId == null ? null : StringUtils.isBlank(rawId) ? null : rawId;

        NotificationHelper.prepare(this);
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // The same notif_id, or the same text when there is no id, always gives the same
        // identifier. Different strings can still share a hash.
        int identifier = (notifId != null ? notifId : message2).hashCode();
        String title2 = (String) data.get("title");
        // A blank title falls back to the type's default, exactly like a missing one.
        if (title2 != null) {
            if (StringUtils.isBlank(title2)) {
                title2 = null;
            }
            title = title2 != null ? title2 : ViewUtils.defaultTitle(type);
        } else {
            title = ViewUtils.defaultTitle(type);
        }
        NotificationHelper.show(context, identifier, title, message2, type, notifId, (String) data.get("date"));

        // Remember the notif_id as shown, keeping at most 200 ids.
        if (notifId != null) {
            SharedPreferences prefs = getSharedPreferences("notif_seen_ids", 0);
            Set<String> prevSet = prefs.getStringSet("shown", EmptySets.INSTANCE);
            // Changes go to a mutable set built from the stored one, because SharedPreferences
            // forbids modifying the set getStringSet returns.
            Set shown = prevSet != null ? CollectionsKt.toMutableSet(prevSet) : new LinkedHashSet<>();
            shown.add(notifId);
            // Past 200 entries, only the first 200 in SortOrder.COMPARATOR order are kept. Which
            // ids survive therefore depends on that ordering.
            if (shown.size() > 200) {
                shown = CollectionsKt.toMutableSet(CollectionsKt.take(CollectionsKt.sortedWith(shown, SortOrder.COMPARATOR), 200));
            }
            // apply() writes asynchronously, so the set isn't guaranteed on disk when this method
            // returns.
            prefs.edit().putStringSet("shown", shown).apply();
        }
        Log.d("Sample.Push", "Push shown: type=" + type + " id=" + notifId);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
