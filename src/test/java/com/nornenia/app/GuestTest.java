/*
 * Checks the path of a visitor with no account: an employer signs up and posts a job, the app
 * opens, and the guest link leads home, where that job is listed. Tapping the job and then the
 * sheet's primary button must land on the sign-in screen.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing as a guest: the home's stats and featured jobs; a job's preview leads to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {
    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void aGuestSeesFeaturedJobsAndIsSentToSignIn() throws Exception {
        AppDriver.signUp("employer", "guest.poster@example.com");
        AppDriver.postJob("Guest-visible painter job");
        // The employer's job must outlive this second start, since the home screen is later
        // expected to list it.
        AppDriver.startBackend();
        Activity screen = AppDriver.launch();
        AppDriver.click(screen, R.id.tv_guest_link);
        AppDriver.settle(2000);
        assertEquals(R.id.homeFragment, AppDriver.destination(screen));
        assertTrue(AppDriver.visibleTexts(screen).contains("Guest-visible painter job"));
        AppDriver.clickRow(screen, R.id.rv_featured_jobs, 0);
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        assertEquals(R.id.loginFragment, AppDriver.destination(screen));
    }
}
