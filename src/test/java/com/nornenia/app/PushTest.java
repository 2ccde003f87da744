package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.nornenia.app.ui.shared.NorneNiaMessagingService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * Push messages: the push server can't be had, so the test hands the app's messaging service what
 * it would (a new token, a data message), then taps the notification the app posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private NorneNiaMessagingService service;

    @Before
    public void aSignedInWorkerHasTheApp() throws Exception {
        AppDriver.startBackend();
        AppDriver.signUp("worker", "push" + System.nanoTime() + "@example.com");
        service = Robolectric.buildService(NorneNiaMessagingService.class).create().get();
    }

    @Test
    public void aNewTokenReachesTheServer() {
        service.onNewToken("token-" + System.nanoTime());
        AppDriver.settle(1500);
        assertTrue(ShadowLog.getLogsForTag("NorneNia.Push").stream().anyMatch(l -> l.msg.equals("Token upload -> HTTP 200")));
    }

    @Test
    public void aChatMessageIsShownAndOpensTheChats() {
        Bundle data = new Bundle();
        data.putString("message", "Asha: Can you start on Monday?");
        data.putString("type", "chat");
        data.putString("notif_id", "n-1");
        data.putString("date", "2026-12-15 10:00:00");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New message", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Asha: Can you start on Monday?", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Activity screen = AppDriver.follow(startFrom(tap));
        AppDriver.settle(1500);
        // the dashboard shows the message with the way to the chats
        assertNotNull(AppDriver.textInSheet("Asha: Can you start on Monday?"));
        AppDriver.textInSheet("Open chats").performClick();
        AppDriver.settle(1500);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.layout_chats).getVisibility());
    }

    private static Activity startFrom(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            AppDriver.settle(4000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
