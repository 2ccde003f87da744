/*
 * Robolectric tests of the network layer as the app's dependency component builds it: the API from
 * apiProvider, the Gson from gsonProvider, and safeApiCall, which turns a call into a
 * NetworkResult. me() runs getMe to the end on the test thread with runBlocking, so each test can
 * inspect the result directly.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.di.SingletonComponentImpl;

import com.nornenia.app.data.api.NetworkResult;
import com.nornenia.app.data.api.NetworkResultKt;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.Notification;
import com.nornenia.app.data.models.UserData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.gson.Gson;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The API that the application's component hands out, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiWiringTest {
    private static NetworkResult<?> me() throws InterruptedException {
        NorneNiaApp app = (NorneNiaApp) RuntimeEnvironment.getApplication();
        NorneNiaApi api = (NorneNiaApi) ((SingletonComponentImpl) app.generatedComponent()).apiProvider.get();
        // safeApiCall gets a lambda that passes its continuation on to getMe, which is how Java
        // calls a suspend function.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> NetworkResultKt.<UserData>safeApiCall(call -> api.getMe((Continuation) call), continuation));
    }

    @Test
    public void meWithoutSessionIsRefusedWithTheServersMessage() throws Exception {
        AppDriver.startBackend();
        NetworkResult.Error error = (NetworkResult.Error) me();
        // Without a session cookie the server replies 401. The error carries both that code and
        // the server's own message text.
        assertEquals(Integer.valueOf(401), error.getCode());
        assertEquals("Please log in to continue.", error.getMessage());
    }

    @Test
    public void unreachableServerIsAConnectionError() throws Exception {
        // This is the property startBackend sets. Here it names an address the test expects no
        // server to answer, and safeApiCall must report that as an Error with the connection
        // message.
        System.setProperty("nornenia.api.base_url", "http://127.0.0.1:9/api/mobile/");
        NetworkResult.Error error = (NetworkResult.Error) me();
        assertEquals("Connection lost or reset. Ensure the server is running.", error.getMessage());
    }

    @Test
    public void aNotificationThatOmitsReadCountsAsRead() {
        Gson gson = (Gson) AppDriver.component().gsonProvider.get();
        // The JSON has no read field, and isUnread() must still come out false.
        assertFalse(gson.fromJson("{\"id\":\"7\",\"message\":\"Welcome\"}", Notification.class).isUnread());
    }

    @Test
    public void aCancelledCallStaysCancelledAndIsNoError() {
        // safeApiCall must rethrow CancellationException rather than wrap it in an Error, so a
        // cancelled coroutine stays cancelled instead of showing a failure.
        assertThrows(CancellationException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> NetworkResultKt.safeApiCall(call -> { throw new CancellationException("left the screen"); }, continuation)));
    }
}
