package com.nornenia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The worker dashboard's overview and job search. */
@RunWith(RobolectricTestRunner.class)
public class WorkerDashboardTest {
    private Activity screen;

    @Before
    public void aWorkerSignsInWhileJobsArePosted() throws Exception {
        AppDriver.startBackend();
        String tag = Long.toString(System.nanoTime());
        AppDriver.signUp("employer", "dash.poster" + tag + "@example.com");
        AppDriver.postJob("Kitchen helper " + tag);
        AppDriver.postJob("Night driver " + tag);
        AppDriver.startBackend();
        AppDriver.signUp("worker", "dash.worker" + tag + "@example.com");
        screen = AppDriver.launch();
        AppDriver.settle(1500);
    }

    @Test
    public void theOverviewShowsCreditsCountsAndFeaturedJobs() {
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.contains("1000 credits"));
        assertTrue(texts.contains("Applied"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Kitchen helper")));
    }

    @Test
    public void jobsAreBrowsedAndSearched() {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_jobs);
        AppDriver.settle(2000);
        assertTrue(AppDriver.visibleTexts(screen).stream().anyMatch(t -> t.startsWith("Night driver")));
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("driver");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle(2000);
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Night driver")));
        assertFalse(texts.stream().anyMatch(t -> t.startsWith("Kitchen helper")));
    }
}
