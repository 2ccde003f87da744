/*
 * Checks a worker's inbox of admin announcements against the server. Setup signs up a fresh
 * worker, opens the inbox from the toolbar and expects it to already hold an alert and a welcome,
 * both unread. Tests find rows by title, act on them, then compare each row's unread indicator
 * with the read flag and reply read back through the API client.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenia.app.data.api.Announcement;
import com.nornenia.app.data.api.AnnouncementsData;
import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.NorneNiaApi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** A worker reads the admin's announcements: opens, replies to, deletes them and marks them all read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Both titles are expected in a new worker's inbox without any test creating them; row() fails
     * if either is missing.
     */
    private static final String ALERT = "Electricians needed in Kochi";
    private static final String WELCOME = "Welcome to the marketplace";
    private Activity screen;

    @Before
    public void aWorkerOpensTheInbox() throws Exception {
        AppDriver.startBackend();
        AppDriver.signUp("worker", "inbox" + System.nanoTime() + "@example.com");
        screen = AppDriver.launch();
        AppDriver.click(screen, R.id.toolbar_action_chats); // this toolbar action opens the admin's messages
        AppDriver.settle(1500);
        assertEquals(R.id.messagesFragment, AppDriver.destination(screen));
    }

    private List<Announcement> onServer() {
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        Response<ApiResponse<AnnouncementsData>> reply = AppDriver.await(k -> api.getAnnouncements(k));
        return reply.body().getData().getAnnouncements();
    }

    private Announcement onServer(String title) {
        // Returns null once the title is gone from the server, which is how deletion is checked.
        return onServer().stream().filter(a -> a.getTitle().equals(title)).findFirst().orElse(null);
    }

    /** The list row showing this title. */
    private View row(String title) {
        RecyclerView list = screen.findViewById(R.id.rv_messages);
        // Measuring and laying out by hand binds rows as children before the search, each time
        // with the adapter's current data; only rows that fit within 2000 pixels are visited.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.announcement_title)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private boolean markedUnread(String title) {
        // An unread row shows its indicator; any other visibility counts as read.
        return row(title).findViewById(R.id.unread_indicator).getVisibility() == View.VISIBLE;
    }

    @Test
    public void openingMarksReadAndTheWorkerRepliesWithAnOptionAndAMessage() {
        assertTrue(markedUnread(ALERT));
        row(ALERT).performClick();
        AppDriver.settle(1500);
        assertFalse(markedUnread(ALERT));
        // Opening alone must mark the alert read on the server, before any reply is sent.
        assertTrue(onServer(ALERT).isRead());
        assertNotNull(AppDriver.textInSheet(ALERT));
        // The option and the typed message are sent together by the primary button, and the option
        // is stored by its key, not its label.
        AppDriver.textInSheet("I'm interested").performClick();
        AppDriver.typeInSheet(0, "Free from Monday.");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        Announcement answered = onServer(ALERT);
        assertEquals("interested", answered.getMyReply().getOptionKey());
        assertEquals("Free from Monday.", answered.getMyReply().getMessage());
    }

    @Test
    public void aMessageIsDeletedAndTheRestMarkedRead() {
        row(WELCOME).performClick();
        AppDriver.settle(1000);
        // The danger button in the opened message deletes it.
        AppDriver.clickInSheet(R.id.btn_dialog_danger);
        AppDriver.settle(1000);
        assertEquals(null, onServer(WELCOME));
        assertFalse(AppDriver.visibleTexts(screen).contains(WELCOME));
        // Deleting one message leaves the others' read state unchanged, so the alert is still
        // unread before mark-all.
        assertTrue(markedUnread(ALERT));
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_mark_all_read, 0);
        AppDriver.settle(1500);
        assertTrue(onServer().stream().allMatch(Announcement::isRead));
        assertFalse(markedUnread(ALERT));
    }

    @Test
    public void aReplyWithoutAnOptionIsNotSentWhereOneIsRequired() {
        row(ALERT).performClick();
        AppDriver.settle(1500);
        AppDriver.typeInSheet(0, "Free from Monday.");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        assertEquals("Please choose an option", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The alert requires an option, so a message alone is refused with a toast and no reply is
        // stored.
        assertEquals(null, onServer(ALERT).getMyReply());
    }
}
