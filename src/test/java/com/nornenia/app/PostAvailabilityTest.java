/*
 * Drives the worker's availability form against the server. Setup signs up a fresh worker and
 * opens the form with the floating button. fill() enters every field with a chosen rate, and
 * myPost() reads the worker's one post back after dropping cached replies. Tests cover the refused
 * empty submit, leaving while the post is sent, editing from the profile section, and attaching a
 * gallery photo through the picker intent.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.WorkerProfileData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Response;

/** A worker posts availability from the dashboard, with or without a photo, and edits it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form decodes the picked photo for its preview
public class PostAvailabilityTest {
    private Activity screen;
    private NorneNiaApi api;

    @Before
    public void aWorkerOpensTheForm() throws Exception {
        AppDriver.startBackend();
        AppDriver.signUp("worker", "avail" + System.nanoTime() + "@example.com");
        api = AppDriver.component().norneNiaApiProvider.get();
        screen = AppDriver.launch();
        AppDriver.click(screen, R.id.fab);
        AppDriver.settle(1500);
    }

    private void fill(String rate) {
        AppDriver.type(screen, R.id.et_title, "House painter available");
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_category)).setText("Construction", false);
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_location)).setText("Kochi", false);
        ((AutoCompleteTextView) screen.findViewById(R.id.ac_pay_basis)).setText("daily", false);
        AppDriver.type(screen, R.id.et_rate, rate);
        AppDriver.type(screen, R.id.et_skills, "painting, plastering");
        AppDriver.type(screen, R.id.et_experience, "5 years");
        AppDriver.type(screen, R.id.et_description, "Interior and exterior painting.");
        AppDriver.type(screen, R.id.et_available_from, "2026-12-20");
    }

    private WorkerProfileData myPost() throws Exception {
        // Expiring first makes this read return the post just submitted, not an earlier cached
        // reply.
        AppDriver.expireCachedReplies();
        Response<ApiResponse<WorkerProfileData>> reply = AppDriver.await(k -> api.getMyAvailabilityPost(k));
        return reply.body().getData();
    }

    @Test
    public void availabilityIsPostedAndBadInputIsRefused() throws Exception {
        AppDriver.click(screen, R.id.btn_submit_availability);
        // An empty form stays open and marks the title field in error instead of sending.
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.til_title)).getError());
        fill("800");
        AppDriver.click(screen, R.id.btn_submit_availability);
        AppDriver.settle(2000);
        // A successful post returns to the worker dashboard.
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
        assertEquals("House painter available", myPost().getPost().getTitle());
    }

    @Test
    public void leavingWhileThePostIsSentKeepsTheAppRunning() {
        fill("800");
        // crashesDuring collects failures while the submit is clicked and the screen is left at
        // once; an empty list means nothing failed when the reply came back.
        assertEquals(java.util.List.of(), AppDriver.crashesDuring(() -> AppDriver.clickAndLeave(screen, R.id.btn_submit_availability)));
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
    }

    @Test
    public void theWorkersPostIsEditedInTheSameForm() throws Exception {
        fill("800");
        AppDriver.click(screen, R.id.btn_submit_availability);
        AppDriver.settle(2000);
        AppDriver.click(screen, R.id.toolbar_action_notifications); // this toolbar action opens the profile section
        AppDriver.settle(1500);
        AppDriver.click(screen, R.id.btn_edit_availability);
        AppDriver.settle(2000);
        // The edit form opens filled in with the saved post.
        assertEquals("House painter available", ((android.widget.TextView) screen.findViewById(R.id.et_title)).getText().toString());
        AppDriver.type(screen, R.id.et_rate, "950");
        AppDriver.click(screen, R.id.btn_submit_availability);
        AppDriver.settle(2000);
        // The rate comes back as a Double, so 950 is compared in that type.
        assertEquals(Double.valueOf(950), myPost().getPost().getRate());
    }

    @Test
    public void aPhotoFromTheGalleryReachesTheServer() throws Exception {
        // An 8 by 8 PNG in the cache directory gives the picker a real file to return.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "work.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver.click(screen, R.id.btn_add_photo);
        android.view.View option = AppDriver.textInSheet("Choose from Gallery");
        while (!option.hasOnClickListeners()) option = (android.view.View) option.getParent();
        // Draining the for-result intents here makes the next one taken after the click the
        // picker's.
        while (org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult() != null) {
            // earlier requests (the permission asked at start) are not the picker
        }
        option.performClick();
        AppDriver.settle(1000);
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answering the picker's own intent with RESULT_OK and the photo's Uri hands the choice to
        // the form.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        AppDriver.settle(1000);
        fill("800");
        AppDriver.click(screen, R.id.btn_submit_availability);
        AppDriver.settle(2500);
        com.nornenia.app.data.models.WorkerProfile post = myPost().getPost();
        // Either field may hold the stored path; the first non-null one must point into /uploads/.
        String image = post.getImageUrl() != null ? post.getImageUrl() : post.getImage();
        org.junit.Assert.assertTrue(image, image.contains("/uploads/"));
    }
}
