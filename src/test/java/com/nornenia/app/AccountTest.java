/*
 * Robolectric tests that drive the login, registration and password-reset screens through
 * AppDriver against the local BackendServer. Each test begins with backend(), which clears any
 * stored session. Tests that need an existing account first call signedUpThenSignedOut, which
 * registers through the API and clears the session again so the launcher shows the signed-out
 * flow. The emailed codes are read back from the server's log with AppDriver.lastOtp.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account jobs from the launcher: log in, register with an emailed code, reset a password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void backend() throws Exception {
        // startBackend clears the stored session on every call, so a sign-in from an earlier test
        // does not carry into this one.
        AppDriver.startBackend();
    }

    private static Activity loginScreen() {
        Activity screen = AppDriver.launch();
        AppDriver.click(screen, R.id.tv_login_link);
        // Checking the destination here makes a failure point at the navigation to login rather
        // than at the typing that follows.
        assertEquals(R.id.loginFragment, AppDriver.destination(screen));
        return screen;
    }

    private static void logIn(Activity screen, String email, String password) {
        AppDriver.type(screen, R.id.et_email_or_phone, email);
        AppDriver.type(screen, R.id.et_password, password);
        AppDriver.click(screen, R.id.btn_login);
        // settle(1500) is 15 rounds of 100 ms looper time, which gives the login request room to
        // answer before the caller checks the destination.
        AppDriver.settle(1500);
    }

    private static void signedUpThenSignedOut(String role, String email) throws Exception {
        AppDriver.signUp(role, email);
        // signUp leaves the app signed in. Starting the backend again clears that session while
        // the account stays on the server.
        AppDriver.startBackend();
    }

    @Test
    public void aWorkerLogsInToTheWorkerDashboard() throws Exception {
        signedUpThenSignedOut("worker", "login.worker@example.com");
        Activity screen = loginScreen();
        AppDriver.type(screen, R.id.et_email_or_phone, "9"); // a digit typed and deleted gives the email keyboard back
        AppDriver.type(screen, R.id.et_email_or_phone, "");
        // The expected value is the text class and the email-address variation combined by bitwise
        // OR, which is the field's input type once the field is empty again.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((android.widget.EditText) screen.findViewById(R.id.et_email_or_phone)).getInputType());
        logIn(screen, "login.worker@example.com", "Secret@123");
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowErrors() throws Exception {
        signedUpThenSignedOut("employer", "login.wrong@example.com");
        Activity screen = loginScreen();
        logIn(screen, "", "");
        // With both fields empty, the email-or-phone layout must carry an error text.
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.til_email_or_phone)).getError());
        logIn(screen, "login.wrong@example.com", "not-the-password");
        // A refused login keeps the login destination and shows the server's message among the
        // visible texts.
        assertEquals(R.id.loginFragment, AppDriver.destination(screen));
        assertTrue(AppDriver.visibleTexts(screen).contains("Wrong email, phone or password."));
    }

    @Test
    public void aWorkerRegistersWithTheEmailedCode() {
        Activity screen = AppDriver.launch();
        AppDriver.click(screen, R.id.card_worker);
        AppDriver.type(screen, R.id.et_name, "Asha Worker");
        AppDriver.type(screen, R.id.et_email, "asha@example.com");
        AppDriver.type(screen, R.id.et_phone, "9876543210");
        AppDriver.type(screen, R.id.et_password, "Secret@123");
        AppDriver.type(screen, R.id.et_confirm_password, "Secret@123");
        AppDriver.type(screen, R.id.et_skills, "painting");
        AppDriver.type(screen, R.id.et_address, "Kochi");
        AppDriver.click(screen, R.id.btn_create_account);
        AppDriver.settle(1500);
        // The code sheet is the dialog shown last. Its first text field takes the newest code the
        // server logged for this address.
        AppDriver.typeInSheet(0, AppDriver.lastOtp("asha@example.com"));
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        AppDriver.settle(2000);
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheEmailedCode() throws Exception {
        signedUpThenSignedOut("worker", "reset@example.com");
        Activity screen = loginScreen();
        AppDriver.click(screen, R.id.tv_forgot_password);
        AppDriver.typeInSheet(0, "reset@example.com");
        // The same primary button id moves the reset sheet on step by step: address, then code,
        // then the new password typed into fields 0 and 1.
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        AppDriver.typeInSheet(0, AppDriver.lastOtp("reset@example.com"));
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        AppDriver.typeInSheet(0, "Newsecret@9");
        AppDriver.typeInSheet(1, "Newsecret@9");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        // Logging in with the new password shows that the reset reached the server.
        logIn(screen, "reset@example.com", "Newsecret@9");
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
    }
}
