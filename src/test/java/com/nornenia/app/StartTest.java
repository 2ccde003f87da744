/*
 * Launches the app the way the launcher does and checks which destination navigation lands on,
 * with a fresh backend for each test. With no session, role selection shows. A worker or employer
 * signed up before launch gets that role's dashboard. The last test taps a role card, reads the
 * role argument that registration received, then goes back and follows the login link.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nornenia.app.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher: the session is restored and the role decides the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void withoutSessionTheRoleSelectionShows() {
        Activity screen = AppDriver.launch();
        assertTrue(screen instanceof MainActivity);
        assertEquals(R.id.roleSelectFragment, AppDriver.destination(screen));
        assertTrue(AppDriver.visibleTexts(screen).contains("How will you use the app?"));
    }

    @Test
    public void aWorkersSessionOpensTheWorkerDashboard() {
        AppDriver.signUp("worker", "start.worker@example.com");
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(AppDriver.launch()));
    }

    @Test
    public void anEmployersSessionOpensTheEmployerDashboard() {
        AppDriver.signUp("employer", "start.employer@example.com");
        assertEquals(R.id.employerDashboardFragment, AppDriver.destination(AppDriver.launch()));
    }

    @Test
    public void choosingARoleOpensRegistrationForIt() {
        Activity screen = AppDriver.launch();
        AppDriver.click(screen, R.id.card_worker);
        assertEquals(R.id.registerFragment, AppDriver.destination(screen));
        // The chosen role reaches registration as the "role" argument of the current back stack
        // entry.
        assertEquals("worker", ((MainActivity) screen).navController.getCurrentBackStackEntry().getArguments().getString("role"));
        ((MainActivity) screen).navController.popBackStack();
        // After going back, the wait lets role selection return before its login link is tapped.
        AppDriver.settle(800);
        AppDriver.click(screen, R.id.tv_login_link);
        assertEquals(R.id.loginFragment, AppDriver.destination(screen));
    }
}
