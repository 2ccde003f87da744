/*
 * Builds one worker account that has every kind of dashboard content, then drives the app's
 * screens through Robolectric and checks what they show and open. The @Before method does the
 * setup in a fixed order. Employers and a second worker post content, and the worker applies. The
 * employer approves and sends a hire request, a third account asks for contact, and then the
 * worker signs in and launches the app. Each test then opens one section through openSection or a
 * click. It polls with AppDriver.soon until the backend's reply is drawn, and reads rows through
 * rowView, requestRow or positionOf. API calls made inside tests, such as unread(), run as the
 * worker who signed in last.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthRepository;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornenia.app.data.api.NorneNiaApi;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The worker dashboard's sections: applications, hire and contact requests, the worker's own
 * availability post, other workers' posts, the profile, notifications and chats. Employers act on
 * the worker first through the app's own API; then the worker signs in and opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerSectionsTest {
    /**
     * The launched activity, shared by every helper that looks up views.
     */
    private Activity screen;
    /**
     * A suffix from System.nanoTime that keeps emails and titles apart from other runs, so a
     * search or text match finds only this run's data.
     */
    private String tag;
    /**
     * The worker's id as the backend reports it, checked later in shared text.
     */
    private String workerId;

    @Before
    public void employersActOnAWorkerWhoThenSignsIn() throws Exception {
        tag = Long.toString(System.nanoTime());
        String boss = "sec.boss" + tag + "@example.com", worker = "sec.worker" + tag + "@example.com";
        AppDriver.startBackend();
        AppDriver.signUp("employer", boss);
        AppDriver.postJob("Tile layer " + tag);
        // The three sign-ups each come after startBackend, and each API call acts for the account
        // that signed up or signed in just before it.
        AppDriver.startBackend();
        AppDriver.signUp("worker", "sec.other" + tag + "@example.com");
        // A second worker owns this post because the stub backend allows one availability post per
        // worker, and the worker's own post comes later.
        postAvailability("Mason for hire " + tag);
        AppDriver.startBackend();
        AppDriver.signUp("worker", worker);
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        retrofit2.Response<com.nornenia.app.data.api.ApiResponse<com.nornenia.app.data.models.UserData>> me = AppDriver.await(k -> api.getMe(k));
        workerId = me.body().getData().getUser().getId();
        // Searching for the tagged title leaves this run's job first, so get(0) picks it.
        retrofit2.Response<com.nornenia.app.data.api.ApiResponse<com.nornenia.app.data.models.JobsData>> jobs =
                AppDriver.await(k -> api.getJobs("Tile layer " + tag, null, null, null, 1, 20, null, null, 0, k));
        String jobId = jobs.body().getData().getJobs().get(0).getId();
        // The empty map sends no phone or address, so in the stub backend the worker's profile
        // must already hold both, and 100 credits are taken.
        AppDriver.await(k -> api.applyJob(jobId, Map.of(), k));
        // The worker's own post, which the profile section shows and the delete test removes.
        postAvailability("Painter available " + tag);
        // The employer must be signed in again because listing applicants and approving need the
        // job's owner.
        signIn(boss, "employer");
        retrofit2.Response<com.nornenia.app.data.api.ApiResponse<com.nornenia.app.data.api.JobApplicantsData>> applicants =
                AppDriver.await(k -> api.getJobApplicants(jobId, k));
        String appId = applicants.body().getData().getApplicants().get(0).getApplicationId();
        // In the stub backend, approving opens a chat between employer and worker and notifies the
        // worker, and the chat and notification tests rely on both.
        AppDriver.await(k -> api.updateApplicantStatus(jobId, appId, Map.of("action", "approve"), k));
        // A hire request needs job_request, job_date, job_time and job_location in the stub, and
        // it also opens a chat and sends the "sent you a hire request" notice.
        AppDriver.await(k -> api.requestWorker(workerId, Map.of("job_request", "Paint the hall " + tag, "job_date", "2026-12-20",
                "job_time", "10:00", "job_location", "Kochi", "remark", "Bring brushes"), k));
        AppDriver.startBackend();
        AppDriver.signUp("employer", "sec.asker" + tag + "@example.com");
        // The asker is an employer, and the stub refuses a contact request between two accounts of
        // the same role.
        AppDriver.await(k -> api.requestContact(workerId, k));
        signIn(worker, "worker");
        screen = AppDriver.launch();
        // Waits for the first screen's loading before any test touches it.
        AppDriver.settle(1500);
    }

    @Test
    public void myApplicationShowsItsStatusTheEmployerContactAndOpensTheChat() {
        openSection(R.id.nav_activity);
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).contains("Tile layer " + tag)));
        // The status label is matched as the exact upper-case text the row draws.
        assertTrue(AppDriver.visibleTexts(screen).contains("APPROVED"));
        rowView(R.id.rv_activity_applications, 0, R.id.btn_call).performClick();
        AppDriver.settle(500);
        View contact = AppDriver.sheet();
        assertEquals("Test employer", ((TextView) contact.findViewById(R.id.tv_contact_name)).getText().toString());
        // Depends on the phone number the sign-up gave the employer, which is visible here because
        // approval connected the two.
        assertTrue(((TextView) contact.findViewById(R.id.tv_contact_phone)).getText().toString().startsWith("9"));
        contact.findViewById(R.id.btn_close).performClick();
        rowView(R.id.rv_activity_applications, 0, R.id.btn_chat).performClick();
        AppDriver.settle(1500);
        assertEquals(R.id.chatFragment, AppDriver.destination(screen));
    }

    @Test
    public void aHireRequestShowsItsDetailsAndOpensTheChat() {
        openSection(R.id.nav_activity);
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).contains("Paint the hall " + tag)));
        View row = requestRow();
        row.findViewById(R.id.hintView).performClick();
        AppDriver.settle(500);
        assertTrue(textsOf(AppDriver.sheet()).contains("Hire request from Test employer"));
        // The details appear in a dialog, and dismissing it before clicking the row lets the click
        // reach the list behind it.
        ShadowDialog.getLatestDialog().dismiss();
        row.performClick();
        AppDriver.settle(1500);
        assertEquals(R.id.chatFragment, AppDriver.destination(screen));
    }

    @Test
    public void aContactRequestIsApproved() throws Exception {
        openSection(R.id.nav_activity);
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).contains("Share Contact")));
        rowView(R.id.rv_activity_contact_requests, 0, R.id.accept_button).performClick();
        // The toast text comes from the backend's reply message, and String.valueOf guards against
        // there being no toast yet.
        assertTrue(AppDriver.soon(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Contact approved")));
        // Expiring cached replies before leaving and reopening the section makes the app fetch the
        // contact requests again. Without it the old "Share Contact" row could still be shown.
        AppDriver.expireCachedReplies();
        openSection(R.id.nav_overview);
        openSection(R.id.nav_activity);
        assertTrue(AppDriver.soon(() -> !AppDriver.visibleTexts(screen).contains("Share Contact") && AppDriver.visibleTexts(screen).contains("Test employer")));
        assertEquals("APPROVED", ((TextView) rowView(R.id.rv_activity_contact_requests, 0, R.id.statusView)).getText().toString());
    }

    @Test
    public void myAvailabilityPostIsShownAndDeletedAfterTheConfirmDialog() {
        // In this app, clicking toolbar_action_notifications shows the profile layout, as the last
        // test asserts, and the worker's availability post is drawn there.
        screen.findViewById(R.id.toolbar_action_notifications).performClick();
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).contains("Painter available " + tag)));
        screen.findViewById(R.id.btn_delete_availability).performClick();
        AppDriver.settle(500);
        AppDriver.clickInSheet(R.id.btn_confirm_delete);
        assertTrue(AppDriver.soon(() -> screen.findViewById(R.id.layout_no_availability).isShown()));
        assertFalse(AppDriver.visibleTexts(screen).contains("Painter available " + tag));
    }

    @Test
    public void otherWorkersPostsAreBrowsedAndAProfileOpens() {
        openSection(R.id.nav_workers);
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).stream().anyMatch(t -> t.contains("Mason for hire " + tag))));
        // A position is looked up by text because other runs' posts may share the list and change
        // the order.
        AppDriver.clickRow(screen, R.id.rv_workers, positionOf(R.id.rv_workers, "Mason for hire " + tag));
        assertEquals(R.id.workerProfileDetailFragment, AppDriver.destination(screen));
    }

    @Test
    public void theProfileShowsMyDetailsAndSharesMyIdNameAndPhone() {
        screen.findViewById(R.id.toolbar_action_notifications).performClick();
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).contains("Test worker")));
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.contains("sec.worker" + tag + "@example.com"));
        // btn_apply_city opens the share sheet with the user's ID, name and phone, which
        // sharedText then reads.
        AppDriver.click(screen, R.id.btn_apply_city);
        String text = sharedText();
        assertTrue(text.contains("ID: " + workerId));
        assertTrue(text.contains("Name: Test worker"));
        assertTrue(text.contains("Phone: 9"));
    }

    @Test
    public void notificationsAreListedMarkedReadAndClearedAfterTheConfirmDialog() throws Exception {
        // frame_city_picker shows the notifications layout.
        AppDriver.click(screen, R.id.frame_city_picker);
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).stream().anyMatch(t -> t.contains("sent you a hire request"))));
        // The count is read from the API, not the screen, and later checks compare against it.
        // With the stub backend the setup leaves three notices: the approval, the hire request and
        // the contact request.
        int unread = unread();
        AppDriver.clickRow(screen, R.id.rv_notifications, 0);
        assertTrue(AppDriver.soon(() -> unread() == unread - 1));
        // tv_clear_city marks every notification read, so unread must reach 0.
        AppDriver.click(screen, R.id.tv_clear_city);
        assertTrue(AppDriver.soon(() -> unread() == 0));
        // tv_current_city asks to clear the list, and the confirm button in the sheet removes the
        // notifications.
        AppDriver.click(screen, R.id.tv_current_city);
        AppDriver.clickInSheet(R.id.btn_confirm_clear);
        assertTrue(AppDriver.soon(() -> screen.findViewById(R.id.tv_notifications_empty).isShown()));
    }

    @Test
    public void aChatOpensAndIsDeletedAfterTheConfirmDialog() throws Exception {
        openSection(R.id.nav_chats);
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).contains("Test employer")));
        AppDriver.clickRow(screen, R.id.rv_chats, 0);
        assertEquals(R.id.chatFragment, AppDriver.destination(screen));
        // Going back reloads the chat list, so the test waits for rows before it counts.
        screen.onBackPressed();
        assertTrue(AppDriver.soon(() -> AppDriver.laidOut(screen, R.id.rv_chats).getAdapter().getItemCount() > 0));
        RecyclerView list = AppDriver.laidOut(screen, R.id.rv_chats);
        // The count is taken after returning so the check is relative. Deleting only hides the
        // chat for this user, so the list must shrink by exactly one.
        int chats = list.getAdapter().getItemCount();
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppDriver.settle(500);
        AppDriver.clickInSheet(R.id.btnConfirmDelete);
        assertTrue(AppDriver.soon(() -> AppDriver.laidOut(screen, R.id.rv_chats).getAdapter().getItemCount() == chats - 1));
    }

    @Test
    public void eachSectionAndMenuItemOpensWhatItNames() {
        int[][] sections = {{R.id.nav_jobs, R.id.layout_jobs}, {R.id.nav_workers, R.id.layout_workers}, {R.id.nav_chats, R.id.layout_chats},
                {R.id.nav_activity, R.id.layout_activity}, {R.id.nav_overview, R.id.layout_home}};
        for (int[] section : sections) {
            openSection(section[0]);
            assertTrue(screen.findViewById(section[1]).isShown());
        }
        AppDriver.click(screen, R.id.frame_city_picker);
        assertTrue(screen.findViewById(R.id.layout_notifications).isShown());
        AppDriver.click(screen, R.id.toolbar_action_notifications);
        assertTrue(screen.findViewById(R.id.layout_profile).isShown());
        AppDriver.opensThenBack(screen, () -> AppDriver.click(screen, R.id.toolbar_action_chats), R.id.messagesFragment);
        AppDriver.opensThenBack(screen, () -> AppDriver.menu(screen, R.id.action_about), R.id.aboutFragment);
        AppDriver.opensThenBack(screen, () -> AppDriver.menu(screen, R.id.action_messages), R.id.messagesFragment);
        // action_share and action_user_info each start a chooser, and the two sharedText calls
        // consume them in that order.
        AppDriver.menu(screen, R.id.action_share);
        assertTrue(sharedText().contains("Find jobs and hire workers"));
        AppDriver.menu(screen, R.id.action_user_info);
        assertTrue(sharedText().contains("ID: " + workerId));
        AppDriver.menu(screen, R.id.action_logout);
        assertTrue(AppDriver.soon(() -> AppDriver.destination(screen) == R.id.loginFragment));
    }

    /** The text handed to the share sheet the app opened last. */
    private static String sharedText() {
        // getNextStartedActivity removes and returns the oldest started intent not yet read, which
        // is the chooser. A second call returns the next one.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the real share intent under EXTRA_INTENT, and the text is inside that.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Called again inside soon() polls, so each call makes a fresh request as the signed-in
     * worker.
     */
    private int unread() {
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        retrofit2.Response<com.nornenia.app.data.api.ApiResponse<com.nornenia.app.data.models.NotificationsData>> reply =
                AppDriver.await(k -> api.getNotifications(k));
        return reply.body().getData().getUnread();
    }

    private void openSection(int itemId) {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(itemId);
        AppDriver.settle(2000);
    }

    private View rowView(int listId, int position, int viewId) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen or this throws NullPointerException.
        return AppDriver.laidOut(screen, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The first hire request row (the list puts a category header before its rows). */
    private View requestRow() {
        RecyclerView list = AppDriver.laidOut(screen, R.id.rv_hire_requests);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Header rows have no hintView, so the first row that has one is a request.
            if (row.findViewById(R.id.hintView) != null) return row;
        }
        throw new AssertionError("no hire request row");
    }

    private int positionOf(int listId, String text) {
        RecyclerView list = AppDriver.laidOut(screen, listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // contains is used instead of equals because a row's text may hold the title among
            // other words.
            if (textsOf(list.findViewHolderForAdapterPosition(i).itemView).stream().anyMatch(t -> t.contains(text))) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> textsOf(View view) {
        List<String> texts = new java.util.ArrayList<>();
        // Collects texts depth-first, a parent before its children, and a view that is neither a
        // TextView nor a ViewGroup adds nothing.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void signIn(String email, String role) throws Exception {
        // Signing in also starts with startBackend, like each sign-up, before the repository's API
        // is used.
        AppDriver.startBackend();
        AuthRepository repo = (AuthRepository) AppDriver.component().authRepositoryProvider.get();
        // The fixed password must match the one the sign-up used. The stub backend logs in with
        // the account's own role whatever role is sent here.
        Object result = AppDriver.await(k -> repo.login(email, "Secret@123", role, k));
        // Any result other than Success, such as an error, fails setup with the result as the
        // message.
        if (!(result instanceof com.nornenia.app.data.api.NetworkResult.Success)) throw new AssertionError(result);
    }

    private static void postAvailability(String title) {
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        // These fields pass the stub's checks: title, category, location and a rate above 0 are
        // required, and pay_basis is stored in lower case.
        AppDriver.await(k -> api.postAvailability(Map.of("title", title, "category", "Painter", "location", "Kochi", "rate", "700",
                "pay_basis", "daily", "skills", "painting", "description", "Walls and ceilings."), k));
    }
}
