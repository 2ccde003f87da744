/*
 * Drives the signed-in dashboard's overflow menu in a launched activity, with a fresh backend for
 * each test. Logout is checked three ways: navigation lands on login, a later call through the
 * app's own API client gets 401, and the notification polling service is stopped. About is checked
 * by opening it from the menu and tapping the privacy link, which must leave the app as a view
 * intent.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.nornenia.app.data.api.NetworkResult;
import com.nornenia.app.data.api.NetworkResultKt;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.ui.shared.NotificationPollingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard menu: log out, and About with its legal pages. */
@RunWith(RobolectricTestRunner.class)
public class SessionMenuTest {
    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void loggingOutEndsTheSessionEverywhereAndShowsLogin() {
        AppDriver.signUp("worker", "logout@example.com");
        Activity screen = AppDriver.launch();
        AppDriver.menu(screen, R.id.action_logout);
        assertEquals(R.id.loginFragment, AppDriver.destination(screen));
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        // safeApiCall returns a failed call as a NetworkResult value carrying its code instead of
        // throwing; the raw Continuation cast bridges the Kotlin suspend signature from Java, and
        // a successful call would fail the cast to Error.
        NetworkResult.Error me = AppDriver.await(k -> NetworkResultKt.safeApiCall(c -> api.getMe((kotlin.coroutines.Continuation) c), k));
        assertEquals(Integer.valueOf(401), me.getCode());
        // getNextStoppedService gives the oldest stop not yet read, so the polling service must be
        // the first service stopped.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(NotificationPollingService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void aboutOpensFromTheMenuAndItsLinksOpenTheBrowser() {
        AppDriver.signUp("worker", "about@example.com");
        Activity screen = AppDriver.launch();
        AppDriver.menu(screen, R.id.action_about);
        assertEquals(R.id.aboutFragment, AppDriver.destination(screen));
        AppDriver.click(screen, R.id.tv_privacy);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the end of the path is checked, so the link's host may change.
        assertTrue(opened.getDataString().endsWith("/privacy"));
    }
}
