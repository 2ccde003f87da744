/*
 * Handles Firebase Cloud Messaging callbacks for new tokens and incoming pushes. onCreate injects
 * the API once before the base service's own setup runs. onNewToken launches RegisterTokenCall
 * with that API in the scope held by ScopeHolder. onMessageReceived picks the text, type, id and
 * title from the payload, shows a notification through NotificationHelper, and records the id in
 * the "notif_seen_ids" preferences.
 */
package com.nornenia.app.ui.shared;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.google.firebase.messaging.RemoteMessage;

import notifications.NotificationHelper;
import util.ViewUtils;

import android.content.Context;
import android.content.SharedPreferences;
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

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@AndroidEntryPoint
public final class NorneNiaMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {
    /**
     * Built lazily under componentManagerLock; volatile so concurrent callers see one fully built
     * manager.
     */
    public volatile ServiceComponentManager componentManager;
    public NorneNiaApi api;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onCreate() {
        // Injection comes before super.onCreate, so api is already set when the base service
        // finishes creating.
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
        CoroutineScope scope = ScopeHolder.scope;
        NorneNiaApi api = this.api;
        if (api != null) {
            // The registration runs asynchronously, and onNewToken returns right after launching
            // it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new RegisterTokenCall(api, token).call(continuation));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        String title;
        // The data payload's string values, without Firebase's reserved keys.
        Map<String, String> data = message.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");

        // Prefer the data payload; fall back to the notification block so
        // plain notification pushes still show.
        String text = (String) data.get("message");
        if (text == null) {
            RemoteMessage.Notification notification = message.getNotification();
            text = notification != null ? notification.getBody() : null;
        }
        // A push with missing or blank text is dropped: nothing is shown, recorded or logged.
        if (text == null || StringsKt.isBlank(text)) {
            return;
        }

        String rawType = (String) data.get("type");
        // A missing type defaults to "general"; a blank type is kept as it is.
        if (rawType == null) {
            rawType = "general";
        }
        String type = rawType;
        String rawId = (String) data.get("notif_id");
        // A blank notif_id counts as none, so it neither picks the notification id nor gets
        // recorded.
        String notifId = rawId == null ? null : StringsKt.isBlank(rawId) ? null : rawId;

        NotificationHelper.prepare(this);
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // The notification id is the hash of notif_id, or of the text when there is none. Two
        // pushes with notif_id "a" therefore share id 97, and two id-less pushes with identical
        // text share one id too.
        int identifier = (notifId != null ? notifId : text).hashCode();
        String rawTitle = (String) data.get("title");
        // A blank title and a missing title both fall back to defaultTitle for the type.
        if (rawTitle != null) {
            if (StringsKt.isBlank(rawTitle)) {
                rawTitle = null;
            }
            title = rawTitle != null ? rawTitle : ViewUtils.defaultTitle(type);
        } else {
            title = ViewUtils.defaultTitle(type);
        }
        // The "date" value is passed through unchanged and may be null.
        NotificationHelper.show(context, identifier, title, text, type, notifId, (String) data.get("date"));

        // Remember the notif_id as shown, keeping at most 200 ids.
        if (notifId != null) {
            SharedPreferences prefs = getSharedPreferences("notif_seen_ids", Context.MODE_PRIVATE);
            // The set returned by getStringSet must not be modified in place, so a mutable copy is
            // made before adding the id.
            Set<String> prevSet = prefs.getStringSet("shown", Collections.emptySet());
            Set shown = prevSet != null ? CollectionsKt.toMutableSet(prevSet) : new LinkedHashSet<>();
            // Adding an id that is already present leaves the set unchanged.
            shown.add(notifId);
            // Past 200 entries, only the first 200 in reverse natural order are kept. Which
            // ids survive therefore depends on that ordering.
            if (shown.size() > 200) {
                shown = CollectionsKt.toMutableSet(CollectionsKt.take(CollectionsKt.sortedWith(shown, Collections.reverseOrder()), 200));
            }
            // apply writes asynchronously, and the new set replaces the stored one as a whole.
            prefs.edit().putStringSet("shown", shown).apply();
        }
        Log.d("Sample.Push", "Push shown: type=" + type + " id=" + notifId);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking, so only one manager is created even under concurrent first
        // calls.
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
