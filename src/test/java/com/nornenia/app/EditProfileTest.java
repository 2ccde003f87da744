/*
 * Tests a worker's profile editing against a backend, checking the stored profile and not just the
 * screen. Each test signs up a new worker, launches the app and opens the profile section. Server
 * state is read through me(), which expires cached replies before asking, so it sees the save just
 * made. System pickers are simulated in three steps: forgetEarlierRequests drains the activity
 * requests recorded so far, a click starts the picker, and pickerReturns answers that request with
 * a file written to the cache dir. Changing the password uses a sheet and is checked by signing in
 * with the new password.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.User;
import com.nornenia.app.data.models.UserData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import com.google.android.material.textfield.TextInputLayout;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Response;

/** A worker edits the profile from the dashboard's profile section (fields, a PDF document, a photo) and changes the password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the picked photo
public class EditProfileTest {
    /**
     * Set in setup and shared by the helpers, so every helper works on the activity this test
     * launched.
     */
    private Activity screen;
    private String email;

    @Before
    public void aWorkerOpensTheProfileSection() throws Exception {
        AppDriver.startBackend();
        // A fresh address per test, so the sign-up never meets an existing account; the password
        // test signs in with it.
        email = "profile" + System.nanoTime() + "@example.com";
        AppDriver.signUp("worker", email);
        screen = AppDriver.launch();
        AppDriver.click(screen, R.id.toolbar_action_notifications); // this toolbar action opens the profile section
        AppDriver.settle(1500);
    }

    private void openEditScreen() {
        AppDriver.click(screen, R.id.btn_near_me); // "Edit profile"
        AppDriver.settle(1500);
        // Fails early if the edit form did not open, so later typing can't land on another screen.
        assertEquals(R.id.editProfileFragment, AppDriver.destination(screen));
    }

    private static User me() throws Exception {
        // Without this, getMe could return the reply cached before the save, and the assertions
        // would check old data.
        AppDriver.expireCachedReplies();
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        Response<ApiResponse<UserData>> reply = AppDriver.await(k -> api.getMe(k));
        return reply.body().getData().getUser();
    }

    private static File file(String name, byte[] content) throws Exception {
        // FileOutputStream overwrites any file left by an earlier test with the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** Answers the activity the screen started last (a system picker) with this file. */
    private void pickerReturns(File file) {
        // Robolectric pops the oldest recorded start-for-result, so earlier requests must already
        // be drained; if nothing was started it returns null and this line throws.
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.settle(1000);
    }

    private void forgetEarlierRequests() {
        // Each call consumes one recorded request and the loop stops at null, so the next request
        // recorded is the picker the test opens.
        while (Shadows.shadowOf(screen).getNextStartedActivityForResult() != null) {
            // requests made before (the permission asked at start) are not the picker
        }
    }

    @Test
    public void fieldsAndAPdfDocumentAreSaved() throws Exception {
        openEditScreen();
        // "Test worker" is the name signUp gives; this shows the form loaded the stored profile.
        assertEquals("Test worker", ((android.widget.TextView) screen.findViewById(R.id.et_name)).getText().toString());
        AppDriver.type(screen, R.id.et_name, "Ravi Kumar");
        AppDriver.type(screen, R.id.et_bio, "Painter for ten years.");
        // The comma-separated input is stored as a list: "painting, tiling" comes back as
        // ["painting", "tiling"].
        AppDriver.type(screen, R.id.et_skills, "painting, tiling");
        AppDriver.type(screen, R.id.et_phone, "9876543210");
        AppDriver.type(screen, R.id.et_address, "MG Road, Kochi");
        forgetEarlierRequests();
        AppDriver.click(screen, R.id.btn_upload_pdf);
        // The bytes form a minimal PDF; the stored last_upload document name must end in .pdf.
        pickerReturns(file("cv.pdf", "%PDF-1.4\n%%EOF\n".getBytes()));
        AppDriver.click(screen, R.id.btn_save);
        AppDriver.settle(2500);
        User user = me();
        assertEquals("Ravi Kumar", user.getName());
        assertEquals("Painter for ten years.", user.getBio());
        assertEquals(List.of("painting", "tiling"), user.getSkills());
        assertEquals("9876543210", user.getPhone());
        assertEquals("MG Road, Kochi", user.getAddress());
        assertTrue(user.getDocuments().get("last_upload").endsWith(".pdf"));
        // A successful save leaves the edit form and returns to the worker dashboard.
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
    }

    @Test
    public void aNewPhotoFromTheGalleryIsUploaded() throws Exception {
        openEditScreen();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 8x8 PNG is encoded, so the upload carries valid image data.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        File photo = file("me.png", png.toByteArray());
        AppDriver.click(screen, R.id.btn_change_photo);
        View option = AppDriver.textInSheet("Choose from Gallery");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        forgetEarlierRequests();
        option.performClick();
        AppDriver.settle(1000);
        pickerReturns(photo);
        AppDriver.settle(2000);
        // The URL is passed as the failure message, so a failed check prints what the server
        // stored.
        assertTrue(me().getProfilePhotoUrl(), me().getProfilePhotoUrl().contains("/uploads/"));
        assertEquals("✓ Photo updated!", ((android.widget.TextView) screen.findViewById(R.id.tv_upload_status)).getText().toString());
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheRightCurrentOne() {
        AppDriver.click(screen, R.id.btn_pick_city); // "Change password"
        // The sheet's fields go by index: 0 is the current password, 1 the new one, 2 its
        // confirmation.
        AppDriver.typeInSheet(0, "Wrong@123");
        AppDriver.typeInSheet(1, "Newer@456");
        AppDriver.typeInSheet(2, "Newer@456");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        // The error sits on the TextInputLayout, found two parents above the field that still
        // holds the wrong password.
        TextInputLayout current = (TextInputLayout) AppDriver.textInSheet("Wrong@123").getParent().getParent();
        assertEquals("The current password is wrong.", String.valueOf(current.getError()));
        // Only the current password is retyped; the new password and its confirmation keep their
        // values from the first try.
        AppDriver.typeInSheet(0, "Secret@123");
        AppDriver.clickInSheet(R.id.btn_dialog_primary);
        assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());
        NorneNiaApi api = AppDriver.component().norneNiaApiProvider.get();
        // Signing in with the new password proves the server changed it, not only the screen.
        Response<ApiResponse<UserData>> login = AppDriver.await(k -> api.login(Map.of("email", email, "password", "Newer@456", "role", "worker"), k));
        assertTrue(login.isSuccessful());
    }

    @Test
    public void aWorkerWithoutAnAddressIsStoppedBeforeSaving() throws Exception {
        openEditScreen();
        AppDriver.type(screen, R.id.et_name, "Ravi Kumar");
        // An empty address triggers the check that applies to workers.
        AppDriver.type(screen, R.id.et_address, "");
        AppDriver.click(screen, R.id.btn_save);
        AppDriver.settle(1500);
        assertEquals("Workers must add an address - admin needs it to review applications",
                String.valueOf(((android.widget.TextView) screen.findViewById(R.id.et_address)).getError()));
        // The form stays open while validation fails.
        assertEquals(R.id.editProfileFragment, AppDriver.destination(screen));
        // The name is still the sign-up one on the server, so the new name typed was never saved.
        assertEquals("Test worker", me().getName());
    }

    @Test
    public void leavingWhileTheProfileIsSavedKeepsTheAppRunning() throws Exception {
        openEditScreen();
        // crashesDuring returns the crashes seen during the block; an empty list means leaving
        // mid-save threw nothing.
        assertEquals(List.of(), AppDriver.crashesDuring(() -> AppDriver.clickAndLeave(screen, R.id.btn_save)));
        // Leaving must not show the save-failure toast either.
        assertTrue(!ShadowToast.showedToast("Could not save profile. Please check your connection and try again."));
        assertEquals(R.id.workerDashboardFragment, AppDriver.destination(screen));
    }
}
