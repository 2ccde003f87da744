/*
 * Drives the employer's job posting against the server through two forms: the full post-job screen
 * opened by the floating button and the quick form on the dashboard. Setup signs up a fresh
 * employer and launches on the dashboard. answerPermissions replies to pending permission
 * requests, fillTheForm enters the required fields, and myJobs() reads the employer's jobs back
 * after dropping cached replies. Each test checks what the form refuses, then the saved job's
 * fields.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.MyJobsData;
import com.nornenia.app.data.api.NorneNiaApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Response;

/** An employer posts a job from the dashboard: the post-job screen (with or without a photo) and the quick post form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostJobTest {
    private Activity screen;
    private NorneNiaApi api;

    @Before
    public void anEmployerIsOnTheDashboard() throws Exception {
        AppDriver.startBackend();
        AppDriver.signUp("employer", "post" + System.nanoTime() + "@example.com");
        api = AppDriver.component().norneNiaApiProvider.get();
        screen = AppDriver.launch();
    }

    /** The user answers the permission requests the app has made and not yet had answered. */
    private static void answerPermissions(Activity activity, boolean allow) {
        // Takes for-result intents one at a time until none remain, so every pending request is
        // answered.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
                asked != null; asked = Shadows.shadowOf(activity).getNextStartedActivityForResult()) {
            // Only permission requests get an answer; any other started intent is consumed here
            // and dropped.
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.intent.getAction())) continue;
            String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            // Granting in the application shadow first makes later permission checks agree with
            // the result delivered below.
            if (allow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            // One result per requested name, either all granted or all denied.
            int[] results = new int[names.length];
            java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
            // The reply carries the names back with a matching results array, the shape the app
            // reads on return.
            Shadows.shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }
        // A single settle after all answers lets the app's reactions finish before the caller goes
        // on.
        AppDriver.settle(2000);
    }

    private MyJobsData myJobs() throws Exception {
        // Expiring first makes the read include the job just posted.
        AppDriver.expireCachedReplies();
        Response<ApiResponse<MyJobsData>> reply = AppDriver.await(k -> api.getMyJobs(k));
        return reply.body().getData();
    }

    /** Fills what the form needs, with a typed city, once the form is open. */
    private void fillTheForm(String title, String city, String rate) {
        // Skills, description and date stay empty, so tests using this helper also show that the
        // form accepts them as optional.
        AppDriver.type(screen, R.id.et_job_title, title);
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_category)).setText("Construction", false);
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_location)).setText(city, false);
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_pay_basis)).setText("daily", false);
        AppDriver.type(screen, R.id.et_job_rate, rate);
        AppDriver.type(screen, R.id.et_job_slots, "1");
    }

    @Test
    public void aJobIsPostedFromTheFormAndShowsOnTheDashboard() throws Exception {
        AppDriver.click(screen, R.id.fab);
        AppDriver.settle(1500);
        assertEquals(R.id.postJobFragment, AppDriver.destination(screen));
        AppDriver.click(screen, R.id.btn_submit_job);
        // An empty submit stops at the title check and sends nothing.
        assertEquals("Job title is required", String.valueOf(((TextInputLayout) screen.findViewById(R.id.til_job_title)).getError()));
        AppDriver.type(screen, R.id.et_job_title, "Mason for a wall");
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_category)).setText("Construction", false);
        answerPermissions(screen, false); // what the app asked at start
        // The location button raises a new permission request, granted on the next line; the city
        // field is not typed in this test.
        AppDriver.click(screen, R.id.btn_use_location);
        answerPermissions(screen, true);
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_pay_basis)).setText("daily", false);
        // A rate of 0 can be typed but is refused at submit, as checked further down.
        AppDriver.type(screen, R.id.et_job_rate, "0");
        AppDriver.type(screen, R.id.et_job_slots, "3");
        AppDriver.type(screen, R.id.et_job_skills, "masonry, plastering");
        AppDriver.type(screen, R.id.et_job_description, "Build a garden wall.");
        // The date field opens a Material date picker among the form's child fragments, under the
        // tag date_picker.
        AppDriver.click(screen, R.id.et_needed_by);
        AppDriver.settle(1000);
        Fragment form = AppDriver.shownFragment(screen);
        Fragment picker = form.getChildFragmentManager().findFragmentByTag("date_picker");
        ((androidx.fragment.app.DialogFragment) picker).getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppDriver.settle(500);
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString(), ((TextView) screen.findViewById(R.id.et_needed_by)).getText().toString());
        AppDriver.click(screen, R.id.btn_submit_job);
        assertEquals("Rate must be greater than 0", String.valueOf(((TextInputLayout) screen.findViewById(R.id.til_job_rate)).getError()));
        AppDriver.type(screen, R.id.et_job_rate, "950");
        AppDriver.expireCachedReplies(); // filling the form took the user longer than the app keeps replies
        AppDriver.click(screen, R.id.btn_submit_job);
        AppDriver.settle(2000);
        assertEquals(R.id.employerDashboardFragment, AppDriver.destination(screen));
        assertTrue(AppDriver.visibleTexts(screen).contains("Mason for a wall")); // the my-jobs tab shows it
        com.nornenia.app.data.models.Job job = myJobs().getJobs().get(0);
        assertEquals("Kochi, Kerala", job.getLocation()); // from the city picker
        assertEquals(Integer.valueOf(3), job.getSlots());
        // The comma-separated skills come back split and trimmed into a list.
        assertEquals(java.util.List.of("masonry", "plastering"), job.getSkills());
    }

    @Test
    public void leavingWhileTheJobIsPostedKeepsTheAppRunning() {
        AppDriver.click(screen, R.id.fab);
        AppDriver.settle(1500);
        fillTheForm("Painter for a gate", "Aluva", "800");
        // Posting from the full form must also survive the screen being left during the send.
        assertEquals(java.util.List.of(), AppDriver.crashesDuring(() -> AppDriver.clickAndLeave(screen, R.id.btn_submit_job)));
    }

    @Test
    public void theQuickPostFormOnTheDashboardPostsTheSameWay() throws Exception {
        // The quick form sits on the dashboard itself, so its empty submit shows the title error
        // in place.
        AppDriver.click(screen, R.id.postButton);
        assertEquals("Job title is required", String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilTitle)).getError()));
        AppDriver.type(screen, R.id.inputTitle, "Helpers for a wedding");
        ((AutoCompleteTextView) screen.findViewById(R.id.categoryDropdown)).setText("Events", false);
        ((AutoCompleteTextView) screen.findViewById(R.id.locationDropdown)).setText("Thrissur", false);
        AppDriver.type(screen, R.id.inputRate, "700");
        AppDriver.type(screen, R.id.inputSlots, "4");
        AppDriver.type(screen, R.id.inputSkills, "serving");
        AppDriver.type(screen, R.id.inputDescription, "Serve food at a wedding.");
        // As in the full form test, the submit runs with no cached replies left.
        AppDriver.expireCachedReplies();
        AppDriver.click(screen, R.id.postButton);
        AppDriver.settle(2000);
        assertTrue(AppDriver.visibleTexts(screen).contains("Helpers for a wedding"));
        // The employer has only this job, so index 0; slots come back as an Integer, hence the
        // boxed comparison.
        assertEquals(Integer.valueOf(4), myJobs().getJobs().get(0).getSlots());
    }

    @Test
    public void aJobWithAPhotoFromTheGalleryIsPosted() throws Exception {
        // A small PNG in the cache directory is the file the gallery pick returns.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "site.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver.click(screen, R.id.fab);
        AppDriver.settle(1500);
        AppDriver.click(screen, R.id.btn_add_photo);
        android.view.View option = AppDriver.textInSheet("Choose from Gallery");
        while (!option.hasOnClickListeners()) option = (android.view.View) option.getParent();
        // Clearing earlier for-result intents makes the next one read after the click the
        // picker's.
        while (Shadows.shadowOf(screen).getNextStartedActivityForResult() != null) {
            // earlier requests are not the picker
        }
        option.performClick();
        AppDriver.settle(1000);
        android.content.Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        AppDriver.settle(1000);
        fillTheForm("Tiler for a bathroom", "Aluva", "1100");
        AppDriver.click(screen, R.id.btn_submit_job);
        AppDriver.settle(2500);
        assertEquals(R.id.employerDashboardFragment, AppDriver.destination(screen));
        com.nornenia.app.data.models.Job job = myJobs().getJobs().get(0);
        assertEquals("Tiler for a bathroom", job.getTitle());
        // A typed city is saved as typed, while the location-button job in the first test came
        // back as "Kochi, Kerala".
        assertEquals("Aluva", job.getLocation());
        assertEquals("Construction", job.getCategory());
        // The display image must point into uploads, which shows the photo was sent with the job;
        // the URL doubles as the failure message.
        assertTrue(job.getDisplayImageUrl(), job.getDisplayImageUrl().contains("/uploads/"));
    }
}
