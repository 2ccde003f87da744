/*
 * Checks the worker dashboard's overview and job search against jobs that setup posts first. An
 * employer posts 23 jobs: 19 daily Helper loaders and one hourly Driver in Kochi, a daily Welder
 * in Chennai, and two more through AppDriver.postJob; then a worker signs up and the app is
 * launched. Every title ends with a nanoTime tag, so searching for the tag narrows the list to
 * this run's jobs, and jobTitles picks those rows out of the screen's text. The static location
 * state is cleared before and after each test. Results arrive asynchronously, so most checks retry
 * through AppDriver.soon.
 */
package com.nornenia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationState;

import com.nornenia.app.data.api.NorneNiaApi;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The worker dashboard's overview and job search. */
@RunWith(RobolectricTestRunner.class)
public class WorkerDashboardTest {
    /**
     * The launched activity; every test reads its views.
     */
    private Activity screen;
    /**
     * Set at the end of setup; jobTitles and the expected titles depend on it.
     */
    private String tag;

    @Before
    public void aWorkerSignsInWhileJobsArePosted() throws Exception {
        forgetTheDeviceLocation(); // a new app process knows no location yet; earlier tests' apps share these statics
        AppDriver.startBackend();
        String tag = Long.toString(System.nanoTime());
        AppDriver.signUp("employer", "dash.poster" + tag + "@example.com");
        // 19 + 1 + 1 + 2 gives 23 tagged jobs, so with 20 rows to a page, the count searchJobs
        // waits for, the results take two pages.
        for (int i = 1; i <= 19; i++) postJob("Loader " + i + " " + tag, "daily", "Helper", "Kochi", "600");
        postJob("Bike courier " + tag, "hourly", "Driver", "Kochi", "1500");
        postJob("Welder " + tag, "daily", "Welder", "Chennai", "800");
        AppDriver.postJob("Kitchen helper " + tag);
        AppDriver.postJob("Night driver " + tag);
        // The backend is started again before the worker signs up, and the jobs posted above are
        // still expected to be there.
        AppDriver.startBackend();
        AppDriver.signUp("worker", "dash.worker" + tag + "@example.com");
        screen = AppDriver.launch();
        AppDriver.settle(1500);
        this.tag = tag;
    }

    /**
     * Serves as the first step of setup as well as the cleanup after each test, resetting all four
     * static location fields.
     */
    @After
    public void forgetTheDeviceLocation() {
        LocationState.latitude = null;
        LocationState.longitude = null;
        LocationState.nearMe = false;
        LocationState.locationDenied = false;
    }

    @Test
    public void theOverviewShowsCreditsCountsAndFeaturedJobs() {
        // The dashboard's reply writes the bare count and the signed-in user's profile "1000 credits": either may come last.
        TextView credits = screen.findViewById(R.id.tv_profile_credits);
        // soon repeats the check until it passes, so either write may come last and the pattern
        // still matches.
        assertTrue(AppDriver.soon(() -> credits.getText().toString().matches("1000( credits)?")));
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.contains("Applied"));
        // A featured job posted through AppDriver.postJob shows on the overview.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Kitchen helper")));
    }

    @Test
    public void jobsAreBrowsedAndSearched() {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_jobs);
        // Opening the jobs tab loads the list before any search.
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).stream().anyMatch(t -> t.startsWith("Night driver"))));
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("driver");
        // The search runs on the keyboard's search action, which is sent here directly.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are in one check, so it passes only once the filtered list has replaced
        // the old one.
        assertTrue(AppDriver.soon(() -> AppDriver.visibleTexts(screen).stream().anyMatch(t -> t.startsWith("Night driver"))
                && AppDriver.visibleTexts(screen).stream().noneMatch(t -> t.startsWith("Kitchen helper"))));
    }

    @Test
    public void jobsAreFilteredByPayBasisAndCategorySortedAndPaged() {
        // Searching for the tag limits the list to the 23 jobs of this run.
        searchJobs(tag);
        TextView page = screen.findViewById(R.id.tv_jobs_page);
        assertTrue(AppDriver.soon(() -> page.getText().toString().equals("Page 1 / 2")));
        AppDriver.click(screen, R.id.btn_jobs_next);
        assertTrue(AppDriver.soon(() -> page.getText().toString().equals("Page 2 / 2")));
        // After the second page, the adapter holds all 23 rows, so the next page is added to the
        // list rather than replacing it.
        assertEquals(23, ((RecyclerView) screen.findViewById(R.id.rv_jobs)).getAdapter().getItemCount());
        // Only the courier is hourly, so the hourly chip leaves just that row.
        AppDriver.click(screen, R.id.chip_pay_hourly);
        assertTrue(AppDriver.soon(() -> jobTitles().equals(List.of("Bike courier " + tag))));
        // The pay filter goes back to all before a category is chosen, so the Welder filter is not
        // combined with hourly.
        AppDriver.click(screen, R.id.chip_pay_all);
        categoryCard("Welder").performClick();
        assertTrue(AppDriver.soon(() -> jobTitles().equals(List.of("Welder " + tag))));
        categoryCard("All").performClick();
        // With the category back at All, the list shows the first page of 20 again.
        assertTrue(AppDriver.soon(() -> jobTitles().size() == 20));
        ((Spinner) screen.findViewById(R.id.spinner_job_sort)).setSelection(3);
        // With the sort at position 3 the courier must come first; the isEmpty check keeps get(0)
        // from throwing while the list reloads.
        assertTrue(AppDriver.soon(() -> !jobTitles().isEmpty() && jobTitles().get(0).equals("Bike courier " + tag)));
    }

    @Test
    public void nearMeUsesTheDeviceLocationReportsItAndKeepsNearbyJobs() {
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        // Posted while the worker is signed in; its location names no known place.
        AppDriver.await(k -> api.postAvailability(Map.of("title", "Cook " + tag, "category", "Cook", "location", "Near the ferry",
                "rate", "500", "pay_basis", "daily"), k));
        // Location permission is granted before the location is set and the jobs tab is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location("gps");
        here.setLatitude(9.9312);
        here.setLongitude(76.2673);
        here.setTime(System.currentTimeMillis());
        // The shadow manager returns this fix as the last known GPS location, stamped with the
        // current time.
        shadowOf(locations).setLastKnownLocation("gps", here);
        searchJobs(tag);
        TextView filter = screen.findViewById(R.id.tv_jobs_filter);
        // The filter label says nearest first once the app has taken the location.
        assertTrue(AppDriver.soon(() -> filter.getText().toString().contains("nearest first")));
        // Tapping the filter label narrows to nearby jobs: the Chennai welder drops out, while a
        // job posted by AppDriver.postJob stays.
        filter.performClick();
        assertTrue(AppDriver.soon(() -> jobTitles().contains("Kitchen helper " + tag) && !jobTitles().contains("Welder " + tag)));
        // the worker's post names no known place, so the server places it where the app reported the worker to be
        assertTrue(AppDriver.soon(() -> Double.valueOf(0.0).equals(distanceOfPost(api, "Cook " + tag))));
    }

    /**
     * Expires cached replies so the query reaches the server, then searches posts by title from
     * the coordinates the test set, page 1 of 20, and returns the first post's distance;
     * IOException is rethrown unchecked so the method can run inside soon's lambda.
     */
    private static Double distanceOfPost(NorneNiaApi api, String title) {
        try {
            AppDriver.expireCachedReplies();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        retrofit2.Response<com.nornenia.app.data.api.ApiResponse<com.nornenia.app.data.models.WorkersData>> posts =
                AppDriver.await(k -> api.getWorkers(title, null, null, null, null, 1, 20, 9.9312, 76.2673, 0, k));
        return posts.body().getData().getPosts().get(0).getDistanceKm();
    }

    /**
     * Opens the jobs tab, searches for the text and waits for a page of 20 rows; soon's result is
     * ignored, so a slow load does not fail here and the caller's own checks decide.
     */
    private void searchJobs(String text) {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_jobs);
        AppDriver.settle(1000);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.soon(() -> jobTitles().size() == 20);
    }

    /** The titles of the job rows shown, in order. */
    private List<String> jobTitles() {
        // Keeps texts that end in a space and the tag, and leaves out a text that is only the tag;
        // rows come in the order visibleTexts returns them.
        List<String> titles = new ArrayList<>();
        List<String> texts = AppDriver.visibleTexts(screen);
        for (String text : texts) if (text.endsWith(" " + tag) && !text.equals(tag)) titles.add(text);
        return titles;
    }

    /**
     * Looks only at the grid's direct children and matches a card that has a text ending in the
     * label; for example, a card whose texts give "Welder|12|" matches "Welder". AssertionError is
     * thrown when no card matches.
     */
    private View categoryCard(String label) {
        GridLayout grid = screen.findViewById(R.id.grid_job_categories);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (textOf(card).contains(label + "|")) return card;
        }
        throw new AssertionError("no category " + label);
    }

    /**
     * Joins the text of each TextView, depth first, each followed by "|"; views that are neither
     * text nor groups add nothing.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString() + "|";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Posts through the app's API with the current session, always with one slot and a fixed
     * description; Map.of throws on null, so no argument may be null.
     */
    private static void postJob(String title, String basis, String category, String place, String rate) {
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        AppDriver.await(k -> api.postJob(Map.of("title", title, "category", category, "location", place, "pay_basis", basis,
                "rate", rate, "slots", "1", "description", "Work for a day."), k));
    }
}
