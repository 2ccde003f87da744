/*
 * Drives a worker through one posted job's detail screen and checks each action against the server
 * with the same API client the app uses. Setup signs up an employer who posts a single job, then a
 * worker with a fresh address. Every test opens that job by switching the bottom navigation to the
 * jobs tab and tapping the first row. It then acts on the screen and reads the outcome back with
 * awaited API calls. Because only one job exists, index 0 in each list is that job, or this
 * worker's single application, comment or contact request.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.CommentsData;
import com.nornenia.app.data.api.MyApplicationsData;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.ContactRequestsData;
import com.nornenia.app.ui.MainActivity;

import app.auth.AuthRepository;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** A worker's job detail screen, opened from the dashboard's job list. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {
    private Activity screen;
    private NorneNiaApi api;
    private String poster;
    private String worker;

    @Before
    public void aWorkerOpensAPostedJob() throws Exception {
        AppDriver.startBackend();
        // nanoTime makes each run sign up with addresses not used by earlier runs.
        String tag = Long.toString(System.nanoTime());
        poster = "poster" + tag + "@example.com";
        worker = "worker" + tag + "@example.com";
        AppDriver.signUp("employer", poster);
        AppDriver.postJob("Painter for two days");
        AppDriver.startBackend();
        AppDriver.signUp("worker", worker);
        // The contact test relies on this client acting for whoever logged in last, which at this
        // point is the worker.
        api = AppDriver.component().norneNiaApiProvider.get();
    }

    private void openTheJob() {
        screen = AppDriver.launch();
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_jobs);
        AppDriver.settle(2000);
        AppDriver.clickRow(screen, R.id.rv_jobs, 0);
        AppDriver.settle(2000);
    }

    private MyApplicationsData myApplications() {
        Response<ApiResponse<MyApplicationsData>> reply = AppDriver.await(k -> api.getMyApplications(k));
        return reply.body().getData();
    }

    @Test
    public void theJobShowsItsDetailsAndPoster() {
        openTheJob();
        List<String> texts = AppDriver.visibleTexts(screen);
        assertEquals(R.id.jobDetailFragment, AppDriver.destination(screen));
        assertTrue(texts.contains("Painter for two days"));
        assertTrue(texts.contains("Test employer"));
        assertTrue(texts.contains("2 Slots Available"));
        assertTrue(texts.contains("Apply Now"));
    }

    @Test
    public void applyingSendsTheApplication() {
        openTheJob();
        AppDriver.click(screen, R.id.btn_apply);
        AppDriver.settle(1500);
        assertEquals("Applied successfully! 100 credits used.", ShadowToast.getTextOfLatestToast());
        // The worker has only one application, so index 0 is the one just sent, still pending
        // because the employer has not acted.
        assertEquals("pending", myApplications().getApplications().get(0).getApplicationStatus());
    }

    @Test
    public void aWorkerWithoutAnAddressGivesItBeforeApplying() throws Exception {
        // Clearing the address first makes the apply button ask for one in a sheet before anything
        // is sent.
        AppDriver.await(k -> api.updateProfile(java.util.Map.of("address", ""), k));
        openTheJob();
        AppDriver.click(screen, R.id.btn_apply);
        // The address typed here must reach both the application and the worker's profile, as the
        // two checks below require.
        AppDriver.typeInSheet(0, "Kakkanad, Kochi");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        AppDriver.settle(1500);
        assertEquals("pending", myApplications().getApplications().get(0).getApplicationStatus());
        // Without expiring, getMe could return the profile cached before the sheet saved the new
        // address.
        AppDriver.expireCachedReplies();
        Response<ApiResponse<com.nornenia.app.data.models.UserData>> me = AppDriver.await(k -> api.getMe(k));
        assertEquals("Kakkanad, Kochi", me.body().getData().getUser().getAddress());
    }

    @Test
    public void anApplicationIsWithdrawnAfterConfirming() {
        openTheJob();
        AppDriver.click(screen, R.id.btn_apply);
        AppDriver.settle(1500);
        AppDriver.click(screen, R.id.btn_revoke);
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        AppDriver.settle(1500);
        // After confirming in the sheet, the only application is gone from the list rather than
        // kept with another status.
        assertTrue(myApplications().getApplications().isEmpty());
    }

    @Test
    public void thePostersContactIsRequested() {
        openTheJob();
        AppDriver.click(screen, R.id.btn_request_employer_contact);
        AppDriver.settle(1500);
        assertEquals("Contact request sent!", ShadowToast.getTextOfLatestToast());
        // Only a substring is matched, so any visible text containing the pending phrase passes,
        // whatever wording surrounds it.
        assertTrue(AppDriver.visibleTexts(screen).stream().anyMatch(t -> t.contains("Request pending")));
    }

    @Test
    public void thePosterIsCalledOnceTheContactIsShared() throws Exception {
        openTheJob();
        AppDriver.click(screen, R.id.btn_request_employer_contact);
        // Logging in through the app's repository switches the session, so the api calls that
        // follow act as the poster until the worker logs back in.
        AuthRepository repo = (AuthRepository) AppDriver.component().authRepositoryProvider.get();
        AppDriver.await(k -> repo.login(poster, "Secret@123", "employer", k));
        Response<ApiResponse<ContactRequestsData>> requests = AppDriver.await(k -> api.getContactRequests(k));
        // This worker's request is the poster's only one, so it is found at index 0.
        String appId = requests.body().getData().getContactRequests().get(0).getAppId();
        AppDriver.await(k -> api.approveContact(appId, k));
        AppDriver.await(k -> repo.login(worker, "Secret@123", "worker", k));
        AppDriver.expireCachedReplies(); // time passes before the worker looks again
        ((MainActivity) screen).navController.popBackStack();
        AppDriver.settle(1500);
        AppDriver.clickRow(screen, R.id.rv_jobs, 0);
        AppDriver.settle(2000);
        AppDriver.click(screen, R.id.tv_contact_info);
        // The tap must start a dial intent with a tel: number; no call is placed.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));
    }

    @Test
    public void theJobIsRated() {
        openTheJob();
        ((RatingBar) screen.findViewById(R.id.rating_bar)).setRating(4);
        AppDriver.type(screen, R.id.et_review, "Clear description");
        AppDriver.click(screen, R.id.btn_submit_rating);
        AppDriver.settle(1500);
        assertEquals("Rating submitted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsArePostedAnsweredAndLiked() {
        openTheJob();
        AppDriver.click(screen, R.id.btn_comments);
        AppDriver.typeInSheet(0, "Is lunch provided?");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        // The reply link belongs to the comment just posted, the only one on the job.
        click(AppDriver.textInSheet("Reply"));
        AppDriver.typeInSheet(0, "Asking for a friend.");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        // Tapping the label that shows a count of 0 is what the last assertion expects to add one
        // like.
        click(AppDriver.textInSheet("\ud83d\udc4d 0"));
        String jobId = myJobId();
        Response<ApiResponse<CommentsData>> reply = AppDriver.await(k -> api.getJobComments(jobId, k));
        CommentsData comments = reply.body().getData();
        assertEquals("Is lunch provided?", comments.getComments().get(0).getText());
        assertEquals(1, comments.getComments().get(0).getReplies().size());
        assertEquals(1, comments.getComments().get(0).getLikes());
    }

    private String myJobId() {
        // Nine nulls leave every filter unset, so the single posted job comes first.
        Response<ApiResponse<com.nornenia.app.data.models.JobsData>> jobs = AppDriver.await(k -> api.getJobs(null, null, null, null, null, null, null, null, null, k));
        return jobs.body().getData().getJobs().get(0).getId();
    }

    private static void click(View view) {
        // Each click is followed by a settle, so the reply it triggers has arrived before the next
        // step runs.
        view.performClick();
        AppDriver.settle(1500);
    }
}
