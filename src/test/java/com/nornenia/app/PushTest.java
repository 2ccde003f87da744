/*
 * Checks the app's push handling without a push server by calling the messaging service's
 * callbacks directly. Each test starts a fresh backend, signs up a worker and builds the service
 * through Robolectric. One test hands it a new token and looks for the upload's log line. Another
 * hands it a chat data message, reads the posted notification back from the shadow
 * NotificationManager and replays its tap intent into a real activity. The polling test runs the
 * polling service for several rounds, editing its saved ids between rounds, and ends with a
 * restarted backend that rejects the session.
 */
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
import java.util.Map;

import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.ChatsData;
import com.nornenia.app.data.models.UserData;
import com.nornenia.app.ui.shared.NotificationPollingService;
import org.robolectric.android.controller.ServiceController;
import retrofit2.Response;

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
 * it would (a new token, a data message), then taps the notification the app posts. And the
 * service that polls the server's notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Built anew for every test; create() has run its onCreate before any callback is called on
     * it.
     */
    private NorneNiaMessagingService service;
    /**
     * Made unique with nanoTime so every run signs up an address it has not used before; the
     * polling test later posts chat replies as this worker.
     */
    private String workerEmail;

    @Before
    public void aSignedInWorkerHasTheApp() throws Exception {
        // The backend comes first and then the worker's account, so the service below is created
        // while a worker is signed in.
        AppDriver.startBackend();
        workerEmail = "push" + System.nanoTime() + "@example.com";
        AppDriver.signUp("worker", workerEmail);
        service = Robolectric.buildService(NorneNiaMessagingService.class).create().get();
    }

    @Test
    public void aNewTokenReachesTheServer() {
        // The assertion reads only the log line, so the token's value only needs to differ between
        // runs.
        service.onNewToken("token-" + System.nanoTime());
        // The upload finishes after onNewToken returns, so the test waits before it reads the log.
        AppDriver.settle(1500);
        // Passes only on this exact message under the push tag; another status code or other
        // wording fails the test.
        assertTrue(ShadowLog.getLogsForTag("NorneNia.Push").stream().anyMatch(l -> l.msg.equals("Token upload -> HTTP 200")));
    }

    @Test
    public void aChatMessageIsShownAndOpensTheChats() {
        // The bundle holds the data keys the service reads (text, type, id, time), and
        // RemoteMessage is built straight from it.
        Bundle data = new Bundle();
        data.putString("message", "Asha: Can you start on Monday?");
        data.putString("type", "chat");
        data.putString("notif_id", "n-1");
        data.putString("date", "2026-12-15 10:00:00");
        service.onMessageReceived(new RemoteMessage(data));
        // No wait comes before this read, so the notification must already be posted when
        // onMessageReceived returns.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        // Exactly one is expected, because each test starts with an empty notification manager.
        assertEquals(1, shown.size());
        // The title is fixed text, while the body is the message value unchanged.
        assertEquals("New message", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Asha: Can you start on Monday?", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Robolectric does not fire the PendingIntent, so the test takes the intent saved inside
        // it and starts that intent's target itself.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Activity screen = AppDriver.follow(startFrom(tap));
        AppDriver.settle(1500);
        // the dashboard shows the message with the way to the chats
        assertNotNull(AppDriver.textInSheet("Asha: Can you start on Monday?"));
        // The button is found by its label, so renaming "Open chats" breaks this step.
        AppDriver.textInSheet("Open chats").performClick();
        AppDriver.settle(1500);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.layout_chats).getVisibility());
    }

    /**
     * Resolves the intent's component class name to an Activity subclass and builds that class
     * with the same intent, so the screen sees the notification's extras; setup() takes it through
     * create, start and resume. An unknown class becomes IllegalStateException, and a class that
     * is not an activity fails in asSubclass.
     */
    private static Activity startFrom(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The wait is longer than elsewhere because the activity still loads its first screen
            // after setup.
            AppDriver.settle(4000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void pollingShowsEachUnreadNotificationOnceAndStopsWhenTheSessionEnds() throws Exception {
        // The API object comes from the app's own component, so each call carries whichever
        // session the app holds at that moment.
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        // The worker's id is read while the worker is still the signed-in user.
        Response<ApiResponse<UserData>> me = AppDriver.await(k -> api.getMe(k));
        String workerId = me.body().getData().getUser().getId();
        // From here on the app's session belongs to a new employer.
        AppDriver.startBackend();
        AppDriver.signUp("employer", "poll" + System.nanoTime() + "@example.com");
        // The hire request opens the chat that the next call reads; the test takes the first chat,
        // so it counts on this being the only one.
        AppDriver.await(k -> api.requestWorker(workerId, Map.of("job_request", "Fix the roof", "job_date", "2026-12-20",
                "job_time", "09:00", "job_location", "Kochi"), k));
        Response<ApiResponse<ChatsData>> chats = AppDriver.await(k -> api.getChats(k));
        String chatId = chats.body().getData().getChats().get(0).getId();
        // A reply from the worker gives the employer one unread notification for the polling
        // service to find.
        AppDriver.workerSays(workerEmail, chatId, "Ready to start.");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // Only create() is called, so the first polling round must start from onCreate.
        ServiceController<NotificationPollingService> polling = Robolectric.buildService(NotificationPollingService.class).create();
        // The text is the sender's display name, a colon, then the message.
        assertEquals(List.of("Test worker: Ready to start."), shownTexts(manager));
        // The service is destroyed and the shown notifications cleared, so the next read sees only
        // what the next service instance posts.
        polling.destroy();
        manager.cancelAll();

        // started again (as when the app starts again): what it showed is not shown again, a new one is,
        // even once the list of shown ones has grown past its bound
        android.content.SharedPreferences seen = RuntimeEnvironment.getApplication().getSharedPreferences("notif_seen_ids", Context.MODE_PRIVATE);
        // The set read from preferences is copied, because Android forbids changing the returned
        // set in place.
        java.util.Set<String> ids = new java.util.HashSet<>(seen.getStringSet("shown", java.util.Set.of()));
        // The 200 extra ids sit next to the first round's ids, so the first message's id must
        // still be recognised after the set has grown.
        for (int i = 0; i < 200; i++) ids.add("gone-" + i);
        // commit() writes synchronously, so the new set is stored before the next service reads
        // it.
        seen.edit().putStringSet("shown", ids).commit();
        AppDriver.workerSays(workerEmail, chatId, "Shall I bring a ladder?");
        polling = Robolectric.buildService(NotificationPollingService.class).create();
        assertEquals(List.of("Test worker: Shall I bring a ladder?"), shownTexts(manager));
        polling.destroy();
        manager.cancelAll();
        polling = Robolectric.buildService(NotificationPollingService.class).create();
        // An empty result only comes after shownTexts has waited its full 5.3 s.
        assertEquals(List.of(), shownTexts(manager));
        polling.destroy();

        AppDriver.startBackend(); // the session ends: the server answers 401
        // The restarted backend refuses the session, and the service is expected to call stopSelf.
        polling = Robolectric.buildService(NotificationPollingService.class).create();
        // Checks every 50 ms for up to 100 tries, about 5 s, and stops early once the service has
        // stopped itself.
        for (int i = 0; i < 100 && !Shadows.shadowOf(polling.get()).isStoppedBySelf(); i++) Thread.sleep(50);
        assertTrue(Shadows.shadowOf(polling.get()).isStoppedBySelf());
        polling.destroy(); // what the system does once a service stopped itself
    }

    /** The texts of the notifications on show once the service's first round has posted them. */
    private static List<String> shownTexts(NotificationManager manager) throws InterruptedException {
        // Waits up to 5 s for the first notification, then 300 ms more, so a round that posts
        // several notifications is read in full.
        for (int i = 0; i < 100 && Shadows.shadowOf(manager).size() == 0; i++) Thread.sleep(50);
        Thread.sleep(300);
        // The texts come back in the order the shadow manager lists the notifications.
        return Shadows.shadowOf(manager).getAllNotifications().stream().map(n -> n.extras.getString(Notification.EXTRA_TEXT)).toList();
    }
}
