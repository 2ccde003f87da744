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

import retrofit2.Response;

/** A worker posts availability from the dashboard. */
@RunWith(RobolectricTestRunner.class)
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
        ((okhttp3.Cache) AppDriver.component().httpCacheProvider.get()).evictAll(); // past the 20 s the app keeps replies
        Response<ApiResponse<WorkerProfileData>> reply = AppDriver.await(k -> api.getMyAvailabilityPost(k));
        return reply.body().getData();
    }

    @Test
    public void availabilityIsPostedAndBadInputIsRefused() throws Exception {
        AppDriver.click(screen, R.id.btn_submit_availability);
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.til_title)).getError());
        fill("800");
        AppDriver.click(screen, R.id.btn_submit_availability);
        AppDriver.settle(2000);
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
        assertEquals("House painter available", myPost().getPost().getTitle());
    }
}
