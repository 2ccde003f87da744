/*
 * Runs the chat flows against a backend with two accounts: a worker and an employer who hires that
 * worker. Setup signs the worker up and reads the worker's id. It then signs the employer up and
 * sends the hire request. Last, it stores the first chat the employer lists. Two tests drive the
 * screen as the employer. The third signs the worker back in, opens the same chat from the
 * worker's dashboard and deletes it, checking both the server and the empty list.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.ChatsData;
import com.nornenia.app.data.models.UserData;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** An employer hires a worker, which opens their chat; both sides talk in it and delete it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Kept so that a test can send messages as the worker, or sign the worker back in with the
     * password every signUp account uses.
     */
    private String workerEmail;
    /**
     * Id of the employer's first listed chat after the hire; the tests assume it is the chat
     * between these two accounts.
     */
    private String chatId;

    @Before
    public void anEmployerHiresAWorker() throws Exception {
        AppDriver.startBackend();
        // The nanoTime tag goes into both emails, so every run signs up addresses no earlier run
        // used.
        String tag = Long.toString(System.nanoTime());
        workerEmail = "chat.worker" + tag + "@example.com";
        AppDriver.signUp("worker", workerEmail);
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        // The worker's id is read while the worker's sign-up is the latest one, before the
        // employer signs up below; the hire request needs it.
        Response<ApiResponse<UserData>> me = AppDriver.await(k -> api.getMe(k));
        String workerId = me.body().getData().getUser().getId();
        // startBackend is called again before the second sign-up, as it is before every sign-up
        // and sign-in in these tests.
        AppDriver.startBackend();
        AppDriver.signUp("employer", "chat.employer" + tag + "@example.com");
        // The job_request text is what the worker later finds inside the chat.
        AppDriver.await(k -> api.requestWorker(workerId, Map.of("job_request", "Paint the office", "job_date", "2026-12-20",
                "job_time", "09:00", "job_location", "Kochi"), k));
        Response<ApiResponse<ChatsData>> chats = AppDriver.await(k -> api.getChats(k));
        // get(0) throws on an empty list, so a hire that opened no chat fails the setup itself,
        // not a later assertion.
        chatId = chats.body().getData().getChats().get(0).getId();
    }

    /** The employer opens the chat from the dashboard's chats. */
    private static Activity theEmployerOpensTheChat() {
        // The settle waits let the chats list load before its first row is tapped, and let the
        // chat open before the caller inspects it.
        Activity screen = AppDriver.launch();
        AppDriver.click(screen, R.id.toolbarActionChats);
        AppDriver.settle(1500);
        AppDriver.clickRow(screen, R.id.rvChats, 0);
        AppDriver.settle(4000);
        return screen;
    }

    @Test
    public void theEmployerChatsFromTheDashboardAndSeesRepliesAndPresence() throws Exception {
        Activity screen = theEmployerOpensTheChat();
        assertEquals(R.id.chatFragment, AppDriver.destination(screen));
        // The chat screen's message input and send button use the ids search_field and
        // search_button.
        AppDriver.type(screen, R.id.search_field, "Can you start on Monday?");
        AppDriver.click(screen, R.id.search_button);
        AppDriver.settle(1500);
        // The sent text must appear on screen right after sending.
        assertTrue(AppDriver.visibleTexts(screen).contains("Can you start on Monday?"));
        // Posts as the worker into the chat from setup, so the reply can only reach the employer's
        // open screen from the server.
        AppDriver.workerSays(workerEmail, chatId, "Yes, at nine.");
        AppDriver.settle(31000); // one message poll and one presence ping
        assertTrue(AppDriver.visibleTexts(screen).contains("Yes, at nine."));
        // the worker was heard from within the minute: shown online, in green
        assertEquals(0xFF059669, ((android.widget.TextView) screen.findViewById(R.id.tv_last_seen)).getCurrentTextColor());
    }

    @Test
    public void aMessageTheServerRefusesStaysInTheInput() throws Exception {
        Activity screen = theEmployerOpensTheChat();
        AppDriver.startBackend(); // the session is gone: the server refuses the message
        AppDriver.type(screen, R.id.search_field, "Are you free on Tuesday?");
        AppDriver.click(screen, R.id.search_button);
        assertTrue(AppDriver.soon(() -> "Message not sent. Please try again.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The refused text is still in the input, so it can be sent again without retyping.
        assertEquals("Are you free on Tuesday?", ((android.widget.EditText) screen.findViewById(R.id.search_field)).getText().toString());
    }

    @Test
    public void theWorkerOpensTheChatFromTheDashboardAndDeletesIt() throws Exception {
        AppDriver.startBackend();
        // The worker signs in again with the password shared by all signUp accounts, after a new
        // startBackend, so the launched app runs as the worker.
        app.auth.AuthRepository repo = (app.auth.AuthRepository) AppDriver.component().authRepositoryProvider.get();
        AppDriver.<Object>await(k -> repo.login(workerEmail, "Secret@123", "worker", k));
        Activity screen = AppDriver.launch();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_chats);
        AppDriver.settle(2000);
        AppDriver.clickRow(screen, R.id.rv_chats, 0);
        AppDriver.settle(4000);
        assertEquals(R.id.chatFragment, AppDriver.destination(screen));
        // The job request from the hire shows inside the chat, which ties this chat to the setup.
        assertTrue(AppDriver.visibleTexts(screen).contains("Paint the office"));
        AppDriver.click(screen, R.id.back_button);
        AppDriver.settle(2000);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_chats);
        // A long press on the first row opens the delete confirmation sheet; the row must be laid
        // out, which the settle after going back allows for.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppDriver.settle(800);
        AppDriver.clickInSheet(R.id.btnConfirmDelete);
        AppDriver.settle(2000);
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        Response<ApiResponse<ChatsData>> chats = AppDriver.await(k -> api.getChats(k));
        // Deletion is checked on the server as well as on the screen.
        assertTrue(chats.body().getData().getChats().isEmpty());
        assertTrue(AppDriver.visibleTexts(screen).contains("No chats yet."));
    }
}
