/*
 * Follows an employer from the workers list into one worker's profile. Setup signs up a worker,
 * posts that worker's availability and uploads a small PDF, then signs up an employer, whose
 * session the app holds afterwards. Both addresses are kept so theWorkerSharesTheContact can
 * switch sessions and back. openTheProfile launches the app and opens the first row of the full
 * workers list; the tests then read the profile's texts and controls, fill the hire sheet through
 * its date and time pickers, and check toasts, started intents and what the server recorded.
 */
package com.nornenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornenia.app.data.api.ApiResponse;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.ContactRequestsData;
import com.nornenia.app.ui.MainActivity;

import app.auth.AuthRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** An employer opens a worker's profile from the workers list: contact, hire request, rating, call and document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkerProfileTest {
    /**
     * Set by openTheProfile, or by the other-worker test itself, before any view is read.
     */
    private Activity screen;
    private NorneNiaApi api;
    /**
     * The worker's address, used to sign in as the worker when the contact is shared.
     */
    private String worker;
    private String employer;

    @Before
    public void aWorkerHasPostedAvailabilityAndADocument() throws Exception {
        AppDriver.startBackend();
        String tag = Long.toString(System.nanoTime());
        worker = "profile" + tag + "@example.com";
        employer = "hirer" + tag + "@example.com";
        AppDriver.signUp("worker", worker);
        api = AppDriver.component().norneNiaApiProvider.get();
        // These fields are what the profile shows later; the skills text is expected back as two
        // separate texts, "wiring" and "repairs".
        AppDriver.await(k -> api.postAvailability(Map.of("title", "Electrician for homes", "category", "Electrical", "location", "Kochi",
                "rate", "850", "pay_basis", "daily", "skills", "wiring, repairs", "description", "House wiring and repairs."), k));
        // A multipart part named "file" with the name licence.pdf; its body is just a PDF header
        // line, sent as application/pdf.
        MultipartBody.Part pdf = MultipartBody.Part.createFormData("file", "licence.pdf",
                RequestBody.create("%PDF-1.4\n".getBytes(), MediaType.get("application/pdf")));
        // Uploaded while the worker's session is the one in use.
        AppDriver.await(k -> api.uploadDocument(pdf, k));
        AppDriver.startBackend();
        // From here the app's session is the employer's.
        AppDriver.signUp("employer", employer);
    }

    /**
     * This path uses the employer dashboard's ids (bottomNav, rvWorkers) and takes the first row,
     * which the tests expect to be this worker.
     */
    private void openTheProfile() {
        screen = AppDriver.launch();
        ((BottomNavigationView) screen.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_workers);
        AppDriver.settle(2000);
        AppDriver.click(screen, R.id.btnViewAllWorkers);
        AppDriver.settle(2000);
        AppDriver.clickRow(screen, R.id.rvWorkers, 0);
        AppDriver.settle(2000);
    }

    /** The worker shares the contact the employer asked for; the employer opens the profile again later. */
    private void theWorkerSharesTheContact() throws Exception {
        AuthRepository repo = (AuthRepository) AppDriver.component().authRepositoryProvider.get();
        AppDriver.await(k -> repo.login(worker, "Secret@123", "worker", k));
        Response<ApiResponse<ContactRequestsData>> requests = AppDriver.await(k -> api.getContactRequests(k));
        // The first request is taken, so the worker must have only the one request this test sent.
        String appId = requests.body().getData().getContactRequests().get(0).getAppId();
        AppDriver.await(k -> api.approveContact(appId, k));
        AppDriver.await(k -> repo.login(employer, "Secret@123", "employer", k));
        AppDriver.expireCachedReplies();
        ((MainActivity) screen).navController.popBackStack();
        AppDriver.settle(1500);
        AppDriver.clickRow(screen, R.id.rvWorkers, 0);
        AppDriver.settle(2000);
    }

    /**
     * Collects EditTexts depth first into the given list and returns it; the hire test reads the
     * sheet's fields by position in this order.
     */
    private static List<EditText> fields(View view, List<EditText> into) {
        if (view instanceof EditText) into.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /**
     * Every click is followed by a 1 s wait.
     */
    private static void click(View view) {
        view.performClick();
        AppDriver.settle(1000);
    }

    @Test
    public void theEmployerSeesTheWorkersProfileAndPost() {
        openTheProfile();
        assertEquals(R.id.workerProfileDetailFragment, AppDriver.destination(screen));
        List<String> texts = AppDriver.visibleTexts(screen);
        // The failure message is the full list of texts on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Test worker", "Electrical", "Kochi", "wiring", "repairs", "Request to Hire")));
        assertTrue(texts.contains("\ud83d\udd12 Contact info hidden"));
        // The uploaded file's name must end the "Doc: " text, whatever comes between the two.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Doc: ") && t.endsWith("licence.pdf")));
    }

    @Test
    public void anotherWorkerSeesTheProfileWithoutContactOrHiring() throws Exception {
        // A new backend and a second worker replace the employer, so this profile is seen as a
        // worker sees it.
        AppDriver.startBackend();
        AppDriver.signUp("worker", "other" + System.nanoTime() + "@example.com");
        screen = AppDriver.launch();
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_workers);
        AppDriver.settle(2000);
        AppDriver.clickRow(screen, R.id.rv_workers, 0);
        AppDriver.settle(2000);
        assertEquals(R.id.workerProfileDetailFragment, AppDriver.destination(screen));
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Test worker", "Electrical", "wiring")));
        // For another worker, the contact card and the hire button are hidden rather than
        // disabled.
        assertEquals(View.GONE, screen.findViewById(R.id.card_contact).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_hire).getVisibility());
    }

    @Test
    public void theWorkersContactIsRequested() throws Exception {
        openTheProfile();
        AppDriver.click(screen, R.id.btn_request_contact);
        AppDriver.settle(1500);
        // The toast text is compared in full.
        assertEquals("Contact request sent! The worker will be notified.", ShadowToast.getTextOfLatestToast());
        AppDriver.expireCachedReplies(); // the employer looks again later
        ((MainActivity) screen).navController.popBackStack();
        AppDriver.settle(1500);
        AppDriver.clickRow(screen, R.id.rvWorkers, 0);
        AppDriver.settle(2000);
        // Reopened from a fresh reply, the profile shows the pending label.
        assertTrue(AppDriver.visibleTexts(screen).contains("\u23f3 Waiting for worker approval..."));
    }

    @Test
    public void aHireRequestIsSentWithDateAndTimeFromThePickers() {
        openTheProfile();
        AppDriver.click(screen, R.id.btn_hire);
        // The latest dialog is the hire sheet that the button opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<EditText> form = fields(sheet.getWindow().getDecorView(), new ArrayList<>());
        // The first submit is made with every field empty.
        click(sheet.findViewById(R.id.btn_dialog_primary));
        assertTrue(sheet.isShowing()); // nothing filled in: the sheet stays with its errors
        form.get(0).setText("Wiring repair");
        // Tapping the date field opens a material date picker in the fragment's child manager
        // under the tag "date_picker".
        click(form.get(1));
        DialogFragment datePicker = (DialogFragment) AppDriver.shownFragment(screen).getChildFragmentManager().findFragmentByTag("date_picker");
        // The header toggle switches the picker to text entry, so the date can be typed instead of
        // picked from the calendar.
        click(datePicker.getDialog().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle));
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(3);
        // The picker's first EditText takes the date as MM/dd/yyyy.
        fields(datePicker.getDialog().getWindow().getDecorView(), new ArrayList<>()).get(0)
                .setText(day.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        click(datePicker.getDialog().findViewById(com.google.android.material.R.id.confirm_button));
        // The field then shows the date in LocalDate's ISO form, yyyy-MM-dd.
        assertEquals(day.toString(), form.get(1).getText().toString());
        click(form.get(2));
        DialogFragment timePicker = (DialogFragment) AppDriver.shownFragment(screen).getChildFragmentManager().findFragmentByTag("pc_time_picker");
        // The picker's preset time is accepted as it is, so the check only asks for a two-digit
        // hour and :00.
        click(timePicker.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
        assertTrue(form.get(2).getText().toString().matches("\\d\\d:00"));
        form.get(3).setText("Kakkanad, Kochi");
        form.get(4).setText("Bring your own tools.");
        click(sheet.findViewById(R.id.btn_dialog_primary));
        AppDriver.settle(1500);
        // With all five fields filled in, the second submit sends the request.
        assertEquals("Hire request sent.", ShadowToast.getTextOfLatestToast());
        // The hire button's text changes to show the request is waiting.
        assertEquals("Request Sent \u00b7 Awaiting admin", ((android.widget.TextView) screen.findViewById(R.id.btn_hire)).getText().toString());
        Response<ApiResponse<com.nornenia.app.data.models.MyHireRequestsData>> sent = AppDriver.await(k -> api.getMyHireRequests(k));
        com.nornenia.app.data.models.WorkerRequest request = sent.body().getData().getRequests().get(0);
        // The server's first request has the picked date in ISO form and the typed location.
        assertEquals(day.toString(), request.getJobDate());
        assertEquals("Kakkanad, Kochi", request.getJobLocation());
    }

    @Test
    public void onceTheContactIsSharedTheWorkerIsRatedCalledAndTheDocumentOpened() throws Exception {
        openTheProfile();
        // A contact request must exist before the worker can approve it.
        AppDriver.click(screen, R.id.btn_request_contact);
        AppDriver.settle(1500);
        theWorkerSharesTheContact();
        assertTrue(AppDriver.visibleTexts(screen).contains("\u2705 Contact Approved"));
        ((RatingBar) screen.findViewById(R.id.rating_bar_worker)).setRating(5);
        AppDriver.type(screen, R.id.et_review, "Neat wiring work.");
        // The rating and review are sent only after the contact has been approved.
        AppDriver.click(screen, R.id.btn_submit_rating);
        AppDriver.settle(1500);
        assertEquals("Rating submitted!", ShadowToast.getTextOfLatestToast());
        AppDriver.click(screen, R.id.btn_call_worker);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the dial scheme and the first digit of the number are checked.
        assertTrue(dial.getDataString().startsWith("tel:9"));
        AppDriver.click(screen, R.id.btn_view_document);
        Intent document = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        // The document opens as a view intent on the upload path, where the file name is word
        // characters, an underscore, then the uploaded name; on failure the message is the URL.
        assertTrue(document.getDataString(), document.getDataString().matches("https://workhub.example/uploads/employee_docs/\\w+_licence.pdf"));
    }
}
