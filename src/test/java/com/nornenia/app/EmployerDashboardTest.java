/*
 * Tests the employer dashboard against a backend. Setup signs up an employer under a unique tag
 * and posts "Mason needed <tag>", keeping its id. aWorkerApplies switches to a new worker, posts
 * availability, applies to that job and signs the employer back in; hire then sends that worker a
 * request. Each test changes the server state first and then opens the screen, so the dashboard
 * loads that state. myJobs, applicants and notifications read the server directly to confirm what
 * the screen did. The first two expire cached replies beforehand.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.JobApplicant;
import com.nornenia.app.data.api.MyJobsData;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.NotificationsData;
import com.nornenia.app.data.models.UserData;

import app.auth.AuthRepository;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** The employer dashboard, opened from the launcher by a signed-in employer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmployerDashboardTest {
    private Activity screen;
    /**
     * The tag appears in every email and title, so shows() matches only this run's rows.
     */
    private String tag;
    /**
     * The employer's email, kept for signing back in after each worker's sign-up.
     */
    private String boss;
    /**
     * Id of the job posted in setup; applications and reviews target it.
     */
    private String jobId;

    @Before
    public void anEmployerHasPostedAJob() throws Exception {
        AppDriver.startBackend();
        tag = Long.toString(System.nanoTime());
        boss = "boss" + tag + "@example.com";
        AppDriver.signUp("employer", boss);
        AppDriver.postJob("Mason needed " + tag);
        // The new employer has posted only this job, so the first listed job is it.
        jobId = myJobs().getJobs().get(0).getId();
    }

    /**
     * Turns the checked IOException into an unchecked one, so helpers without throws clauses and
     * lambdas can call this.
     */
    private static void expire() {
        try {
            AppDriver.expireCachedReplies();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static NorneNiaApi api() {
        return AppDriver.component().norneNiaApiProvider.get();
    }

    /** What the stand-in holds now (past the app's 20 s reply cache). */
    private static MyJobsData myJobs() {
        expire();
        Response<ApiResponse<MyJobsData>> reply = AppDriver.await(k -> api().getMyJobs(k));
        return reply.body().getData();
    }

    private List<JobApplicant> applicants() {
        expire();
        Response<ApiResponse<com.nornenia.app.data.api.JobApplicantsData>> reply = AppDriver.await(k -> api().getJobApplicants(jobId, k));
        return reply.body().getData().getApplicants();
    }

    private static NotificationsData notifications() {
        // Unlike myJobs and applicants, this does not expire cached replies first; tests call
        // expire() themselves where they need to.
        Response<ApiResponse<NotificationsData>> reply = AppDriver.await(k -> api().getNotifications(k));
        return reply.body().getData();
    }

    /** A worker signs up, posts availability and applies to the job; the employer is signed in again. */
    private String aWorkerApplies(String name, String category, String rate) throws Exception {
        AppDriver.startBackend();
        // The email is the lowercased name plus the tag; "Painter" gives painter<tag>@example.com,
        // which one test finds on screen.
        AppDriver.signUp("worker", name.toLowerCase() + tag + "@example.com");
        Response<ApiResponse<UserData>> me = AppDriver.await(k -> api().getMe(k));
        String workerId = me.body().getData().getUser().getId();
        // The rate is sent as text; the sort test relies on 700 being below 900.
        AppDriver.await(k -> api().postAvailability(Map.of("title", name + " available " + tag, "category", category, "location", "Kochi",
                "rate", rate, "pay_basis", "daily"), k));
        AppDriver.await(k -> api().applyJob(jobId, Map.of(), k));
        AppDriver.startBackend();
        AuthRepository repo = (AuthRepository) AppDriver.component().authRepositoryProvider.get();
        // After a new startBackend the employer signs in again, so later calls and the launched
        // screen act as the employer.
        Object signedIn = AppDriver.await(k -> repo.login(boss, "Secret@123", "employer", k));
        assertTrue(signedIn instanceof com.nornenia.app.data.api.NetworkResult.Success);
        // The worker's id, so a caller can pass it to hire.
        return workerId;
    }

    private static void hire(String workerId) {
        // The request sends a date, time, location and a remark along with the job text.
        AppDriver.await(k -> api().requestWorker(workerId, Map.of("job_request", "Paint the office", "job_date", "2026-12-20",
                "job_time", "09:00", "job_location", "Kochi", "remark", "Bring brushes"), k));
    }

    private void open() {
        screen = AppDriver.launch();
        AppDriver.settle(1500);
    }

    private void tab(int id) {
        ((BottomNavigationView) screen.findViewById(R.id.bottomNav)).setSelectedItemId(id);
        AppDriver.settle(2000);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int rows(int listId) {
        // Counts the adapter's items, not just the rows on screen.
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    private List<String> texts() {
        return AppDriver.visibleTexts(screen);
    }

    private boolean shows(String start) {
        // Matches on the start because a row's text can carry a suffix such as " (rejected)".
        return texts().stream().anyMatch(t -> t.startsWith(start));
    }

    /** Clicks a view of the row at this position of the list with this id. */
    private void clickInRow(int listId, int position, int viewId) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list goes
        // through laidOut first.
        AppDriver.laidOut(screen, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        AppDriver.settle(1500);
    }

    private static Intent chooserTarget() {
        // A share goes through the system chooser; the intent that carries the text is inside it
        // as EXTRA_INTENT.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theSummaryShowsCompanyCreditsAndCounts() throws Exception {
        // One application plus one hire sets the request, notification and approved counts to 1;
        // credits and rating are the new employer's starting values.
        hire(aWorkerApplies("Painter", "Painter", "700"));
        open();
        assertTrue(texts().contains("Test employer"));
        assertEquals("1000", text(R.id.tvCredits));
        assertEquals("1", text(R.id.tvRequests));
        assertEquals("1", text(R.id.tvNotifications));
        assertEquals("0.0 ★", text(R.id.tvRating));
        assertEquals("1", text(R.id.tvApproved));
    }

    @Test
    public void leavingWhileTheNewestWorkersLoadKeepsTheAppRunning() {
        open();
        // The dashboard is left by the FAB just as the workers tab starts loading; no crash may
        // follow, and the post-job screen must be shown.
        assertEquals(List.of(), AppDriver.crashesDuring(() -> {
            screen.findViewById(R.id.fab).performClick(); // the dashboard goes as the workers tab starts loading
            ((BottomNavigationView) screen.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_workers);
        }));
        assertEquals(R.id.postJobFragment, AppDriver.destination(screen));
    }

    @Test
    public void workersAreBrowsedSearchedFilteredAndSorted() throws Exception {
        aWorkerApplies("Painter", "Painter", "700");
        // Two workers at different rates: Painter at 700, Cook at 900.
        aWorkerApplies("Cook", "Cook", "900");
        open();
        tab(R.id.nav_workers);
        assertTrue(shows("Cook available " + tag));
        AppDriver.click(screen, R.id.btnViewAllWorkers);
        EditText search = screen.findViewById(R.id.workerSearchInput);
        search.setText(tag);
        // The tag matches both availability titles; onEditorAction stands for pressing search on
        // the keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.soon(() -> rows(R.id.rvWorkers) == 2));
        ((Spinner) screen.findViewById(R.id.spinnerWorkerSort)).setSelection(4); // Rate: Low→High
        // In ascending order Painter (700) comes before Cook (900); the next check expects the
        // reverse.
        assertTrue(AppDriver.soon(() -> texts().indexOf("Painter available " + tag) < texts().indexOf("Cook available " + tag)));
        ((Spinner) screen.findViewById(R.id.spinnerWorkerSort)).setSelection(3); // Rate: High→Low
        assertTrue(AppDriver.soon(() -> texts().indexOf("Cook available " + tag) < texts().indexOf("Painter available " + tag)));
        LinearLayout chips = screen.findViewById(R.id.workerChipRow);
        // Each chip is a TextView labelled with a category; tapping "Painter" filters the list to
        // that category, leaving one row.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals("Painter")) chips.getChildAt(i).performClick();
        }
        assertTrue(AppDriver.soon(() -> rows(R.id.rvWorkers) == 1));
        assertTrue(shows("Painter available " + tag));
    }

    @Test
    public void theJobListIsBrowsed() {
        open();
        tab(R.id.nav_jobs);
        assertTrue(shows("Mason needed " + tag));
    }

    @Test
    public void myJobsShowTheirCountsAndAJobIsEdited() throws Exception {
        aWorkerApplies("Painter", "Painter", "700");
        open();
        tab(R.id.tabJobs);
        // After one application: one open job, one applicant, and one application still pending.
        assertEquals("1", text(R.id.openCount));
        assertEquals("1", text(R.id.applicantsCount));
        assertEquals("1", text(R.id.pendingCount));
        assertTrue(shows("Mason needed " + tag));
        clickInRow(R.id.rvMyJobs, 0, R.id.btn_applicants); // "Edit"
        // Field 0 of the edit sheet is the job title.
        AppDriver.typeInSheet(0, "Senior mason " + tag);
        AppDriver.textInSheet("Update").performClick();
        AppDriver.settle(2000);
        // The server holds the new title; the tab is reselected so the list reloads and shows it.
        assertEquals("Senior mason " + tag, myJobs().getJobs().get(0).getTitle());
        tab(R.id.tabJobs);
        assertTrue(shows("Senior mason " + tag));
    }

    @Test
    public void aJobIsDeletedAfterTheConfirmDialogAndSharedBeforeThat() throws Exception {
        open();
        tab(R.id.tabJobs);
        clickInRow(R.id.rvMyJobs, 0, R.id.btn_view_job); // "Share"
        // The shared text names the job.
        assertTrue(chooserTarget().getStringExtra(Intent.EXTRA_TEXT).contains("Mason needed " + tag));
        clickInRow(R.id.rvMyJobs, 0, R.id.btn_edit_job); // "Delete"
        // Deletion runs only after the confirmation dialog's button.
        AppDriver.clickInSheet(R.id.btnDelete);
        assertTrue(myJobs().getJobs().isEmpty());
        tab(R.id.tabJobs);
        assertFalse(shows("Mason needed " + tag));
    }

    @Test
    public void pendingAndRejectedJobsShowAndTheRejectionTellsItsReason() throws Exception {
        AppDriver.postJob("Plumber needed " + tag);
        // Found by title, since the order of the employer's two jobs is not relied on.
        String plumber = myJobs().getJobs().stream().filter(j -> j.getTitle().startsWith("Plumber")).findFirst().get().getId();
        AppDriver.review(plumber, "rejected", "No pay given for the second day");
        // The second job is set back to pending, so each job shows a different review state.
        AppDriver.review(jobId, "pending", null);
        // The reviews changed the jobs on the server; expiring cached replies makes the dashboard
        // load the new states.
        expire();
        open();
        tab(R.id.tabJobs);
        assertTrue(shows("Plumber needed " + tag + " (rejected)"));
        assertTrue(shows("Mason needed " + tag + " (pending)"));
        assertTrue(texts().contains("❌ Rejected by admin — tap to see the reason"));
        AppDriver.clickRow(screen, R.id.rvMyJobs, 0);
        String reason = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The dialog opened from the row ends its message with the reason given in the review.
        assertTrue(reason.endsWith("Reason: No pay given for the second day"));
    }

    @Test
    public void applicantsAreFilteredHiredAndRejected() throws Exception {
        aWorkerApplies("Painter", "Painter", "700");
        aWorkerApplies("Cook", "Cook", "900");
        open();
        tab(R.id.tabJobs);
        AppDriver.clickRow(screen, R.id.rvMyJobs, 0);
        // The applicants sheet heads its list with the count.
        assertTrue(AppDriver.textInSheet("2 applicants") != null);
        clickInSheetRow(0, R.id.accept_button); // "Hire"
        // Cached replies are expired after the hire, so reopening the sheet shows the new status.
        expire();
        AppDriver.clickInSheet(R.id.btn_sheet_close);
        AppDriver.clickRow(screen, R.id.rvMyJobs, 0);
        // With one applicant hired, the pending filter leaves only the other one.
        AppDriver.clickInSheet(R.id.btn_filter_pending);
        assertEquals(1, sheetRows());
        clickInSheetRow(0, R.id.cancelButton); // "Reject"
        // Sorting makes the check independent of list order: one approved, one rejected.
        List<String> statuses = applicants().stream().map(JobApplicant::getApplicationStatus).sorted().toList();
        assertEquals(List.of("approved", "rejected"), statuses);
        AppDriver.clickInSheet(R.id.btn_filter_all);
        // The all filter shows both applicants again.
        assertEquals(2, sheetRows());
    }

    private static int sheetRows() {
        return ((RecyclerView) AppDriver.sheet().findViewById(R.id.rv_applicants)).getAdapter().getItemCount();
    }

    private static void clickInSheetRow(int position, int viewId) {
        RecyclerView list = AppDriver.sheet().findViewById(R.id.rv_applicants);
        // A list inside a dialog may not be laid out; measuring it at 320 px wide and up to 4000
        // px high, then laying it out, creates the row views to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        AppDriver.settle(2000);
    }

    @Test
    public void anApplicantsContactIsRequested() throws Exception {
        aWorkerApplies("Painter", "Painter", "700");
        open();
        tab(R.id.tabJobs);
        AppDriver.clickRow(screen, R.id.rvMyJobs, 0);
        clickInSheetRow(0, R.id.contactButton); // "Request Contact"
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Contact request sent"));
        // The server records the request on the applicant as "requested".
        assertEquals("requested", applicants().get(0).getContactStatus());
    }

    @Test
    public void aConnectedApplicantsContactIsShown() throws Exception {
        // After a hire the contact can be viewed; it shows the worker's name and email.
        hire(aWorkerApplies("Painter", "Painter", "700"));
        open();
        tab(R.id.tabJobs);
        AppDriver.clickRow(screen, R.id.rvMyJobs, 0);
        clickInSheetRow(0, R.id.chatButton); // "View contact"
        assertTrue(AppDriver.textInSheet("Test worker") != null);
        assertTrue(AppDriver.textInSheet("painter" + tag + "@example.com") != null);
    }

    @Test
    public void aHireRequestOpensItsChatProfileAndContact() throws Exception {
        hire(aWorkerApplies("Painter", "Painter", "700"));
        open();
        RecyclerView requests = screen.findViewById(R.id.rvRequests);
        // The last row is used, where the hire request made here is expected to appear.
        int row = requests.getAdapter().getItemCount() - 1;
        clickInRow(R.id.rvRequests, row, R.id.iconView); // "View": the contact
        assertTrue(AppDriver.textInSheet("Test worker") != null);
        // The contact dialog is closed before the next row click.
        ShadowDialog.getLatestDialog().dismiss();
        clickInRow(R.id.rvRequests, row, R.id.hintView); // "Details": the profile
        assertEquals(R.id.workerProfileDetailFragment, AppDriver.destination(screen));
        // Going back returns to the dashboard so the same row can be used again.
        screen.onBackPressed();
        AppDriver.settle(1500);
        // Tapping the row itself, not one of its buttons, opens the chat.
        AppDriver.clickRow(screen, R.id.rvRequests, row);
        assertEquals(R.id.chatFragment, AppDriver.destination(screen));
    }

    @Test
    public void notificationsAreListedMarkedReadAndCleared() throws Exception {
        aWorkerApplies("Painter", "Painter", "700");
        aWorkerApplies("Cook", "Cook", "900");
        open();
        tab(R.id.nav_notifications);
        // Two applications give two notifications.
        assertEquals(2, rows(R.id.rvNotifications));
        assertTrue(shows("Test worker applied"));
        AppDriver.clickRow(screen, R.id.rvNotifications, 0);
        // Opening one notification marks it read, leaving one unread.
        assertEquals(1, notifications().getUnread());
        tab(R.id.nav_notifications);
        AppDriver.click(screen, R.id.btnMarkAllRead);
        // Mark all read brings the server count to zero.
        assertEquals(0, notifications().getUnread());
        expire();
        AppDriver.click(screen, R.id.btnClearNotifications);
        // Clearing runs only after the confirmation sheet.
        AppDriver.clickInSheet(R.id.btn_confirm_clear);
        assertTrue(notifications().getNotifications().isEmpty());
        assertEquals(0, rows(R.id.rvNotifications));
    }

    @Test
    public void chatsAreListedOpenedAndDeletedAfterTheConfirmDialog() throws Exception {
        hire(aWorkerApplies("Painter", "Painter", "700"));
        open();
        AppDriver.click(screen, R.id.toolbarActionChats);
        assertEquals(1, rows(R.id.rvChats));
        AppDriver.opensThenBack(screen, () -> AppDriver.clickRow(screen, R.id.rvChats, 0), R.id.chatFragment);
        AppDriver.click(screen, R.id.toolbarActionChats);
        RecyclerView chats = screen.findViewById(R.id.rvChats);
        // A long press on a chat row opens the delete confirmation.
        chats.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppDriver.settle(800);
        AppDriver.clickInSheet(R.id.btnConfirmDelete);
        assertEquals(0, rows(R.id.rvChats));
        Response<ApiResponse<com.nornenia.app.data.models.ChatsData>> reply = AppDriver.await(k -> api().getChats(k));
        assertTrue(reply.body().getData().getChats().isEmpty());
    }

    private static boolean sent(String what) {
        // Looks in the HTTP log for a request line starting "--> POST" whose path holds
        // /api/mobile/<what>; any match logged so far counts.
        return org.robolectric.shadows.ShadowLog.getLogsForTag("SampleApp.HTTP").stream().anyMatch(l -> l.msg.startsWith("--> POST") && l.msg.contains("/api/mobile/" + what));
    }

    @Test
    public void theLocationPresenceAndAnnouncementsBadgeAreKept() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // With location permission granted and a last known gps fix, the dashboard can read a
        // position.
        shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(9.9816);
        fix.setLongitude(76.2999);
        fix.setTime(System.currentTimeMillis());
        shadowOf(application.getSystemService(android.location.LocationManager.class)).setLastKnownLocation("gps", fix);
        try {
            open();
            // Opening the dashboard alone sends the presence ping.
            assertTrue(sent("ping"));
            Response<ApiResponse<com.nornenia.app.data.api.AnnouncementsData>> reply = AppDriver.await(k -> api().getAnnouncements(k));
            // The badge shows the server's unread announcement count.
            assertEquals(String.valueOf(reply.body().getData().getUnread()), text(R.id.unreadBadge));
            // No location update is sent on opening; one is sent only after the jobs tab is
            // chosen.
            assertFalse(sent("update-location"));
            tab(R.id.nav_jobs);
            assertTrue(sent("update-location"));
            // The position read is kept in the static LocationState.
            assertEquals(9.9816, app.location.LocationState.latitude, 1e-6);
        } finally {
            // LocationState is static, so it is cleared in finally; otherwise the position would
            // carry over into other tests.
            app.location.LocationState.latitude = null;
            app.location.LocationState.longitude = null;
        }
    }

    @Test
    public void everyTabAndMenuItemOpensWhatItNames() {
        open();
        tab(R.id.nav_workers);
        // Each tab is checked through the section it makes visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.workersSection).getVisibility());
        tab(R.id.nav_jobs);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.jobsSection).getVisibility());
        tab(R.id.tabJobs);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.myJobsSection).getVisibility());
        tab(R.id.nav_notifications);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notificationsSection).getVisibility());
        tab(R.id.nav_overview);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dashboardSection).getVisibility());
        AppDriver.click(screen, R.id.toolbarActionNotifications);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notificationsSection).getVisibility());
        AppDriver.click(screen, R.id.toolbarActionProfile);
        // The profile action opens a sheet titled "My details", not a new screen.
        assertTrue(AppDriver.textInSheet("My details") != null);
        ShadowDialog.getLatestDialog().dismiss();
        tab(R.id.nav_overview);
        AppDriver.opensThenBack(screen, () -> AppDriver.click(screen, R.id.fab), R.id.postJobFragment);
        AppDriver.opensThenBack(screen, () -> AppDriver.click(screen, R.id.btnPostJob), R.id.postJobFragment);
        AppDriver.opensThenBack(screen, () -> AppDriver.menu(screen, R.id.action_about), R.id.aboutFragment);
        AppDriver.opensThenBack(screen, () -> AppDriver.menu(screen, R.id.action_messages), R.id.messagesFragment);
        AppDriver.opensThenBack(screen, () -> AppDriver.click(screen, R.id.toolbarActionMessages), R.id.messagesFragment);
        AppDriver.menu(screen, R.id.action_share);
        // The app's share text holds a link.
        assertTrue(chooserTarget().getStringExtra(Intent.EXTRA_TEXT).contains("https://"));
        AppDriver.menu(screen, R.id.action_user_info);
        // The user info dialog names the employer's company.
        assertTrue(((TextView) AppDriver.sheet().findViewById(android.R.id.message)).getText().toString().contains("Company: Acme"));
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.menu(screen, R.id.action_logout);
        // Logging out returns to the login screen.
        assertEquals(R.id.loginFragment, AppDriver.destination(screen));
    }

}
