/*
 * Drives the real app under Robolectric. startBackend brings up the local BackendServer once per
 * JVM and points the app's system properties at it. launch and follow start the launcher activity
 * and any app activities it opens, and the other helpers click, type, read on-screen texts and
 * search dialogs. All waiting goes through settle, which moves the main looper in 100 ms steps and
 * sleeps briefly in real time so background network calls can answer. System.out is copied into
 * LOG so that lastOtp can read the codes the server prints.
 */
package com.nornenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.auth.AuthRepository;
import app.di.SingletonComponentImpl;

import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.api.SessionManager;
import com.nornenia.app.ui.MainActivity;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import stub.backend.BackendServer;

/**
 * Runs the app as a user does: the backend stand-in on this machine, the application from the manifest,
 * then the launcher activity and the activities it starts, with the main looper and the clock moving on.
 */
public final class AppDriver {
    /**
     * Shared by every test in this JVM; it is created on the first startBackend call and never
     * stopped here.
     */
    private static BackendServer backend;
    /**
     * Receives a copy of every byte written to System.out after the first startBackend call, and
     * lastOtp searches it. Writes and reads both lock on this stream, so they may come from
     * different threads.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    private AppDriver() {
    }

    /**
     * Starts the stand-in once (port: setting stub.port, else a free one), points the app at it and clears
     * the app's session: the session store outlives one test's application in this JVM.
     */
    public static synchronized int startBackend() throws IOException {
        // The output copy and the server are set up only once. Later calls only reapply the
        // properties and clear the session.
        if (backend == null) {
            PrintStream out = System.out;
            // Each byte goes to the original stream and to LOG, so output stays on the console
            // while being recorded; the true argument turns on autoflush.
            System.setOut(new PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (LOG) {
                        LOG.write(b);
                    }
                }
            }, true));
            backend = BackendServer.start(Integer.getInteger("stub.port", 0));
        }
        String base = "http://127.0.0.1:" + backend.port();
        // Both URLs end in a slash because Retrofit needs a base URL that ends in one. Relative
        // paths are then appended to it, as workerSays does with base + "login".
        System.setProperty("nornenia.api.base_url", base + "/api/mobile/");
        System.setProperty("nornenia.ip_lookup_url", base + "/json/");
        SessionManager session = (SessionManager) component().sessionManagerProvider.get();
        try {
            Thread.sleep(300); // lets the session manager finish restoring the stored cookies first
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // clearSession is a suspend call, so it runs through await and blocks until the stored
        // session is gone.
        AppDriver.<Object>await(k -> session.clearSession(k));
        return backend.port();
    }

    /** The last code the stand-in mailed to this address, read from its log as the user reads a mail. */
    public static String lastOtp(String email) {
        String log;
        synchronized (LOG) {
            log = LOG.toString();
        }
        // Pattern.quote makes the dots in the address literal. The lazy .*? stops at the first
        // otp= after to=, and because . does not cross a newline, both must sit on one log line.
        Matcher m = Pattern.compile("to=" + Pattern.quote(email) + " .*?otp=(\\d+)").matcher(log);
        String otp = null;
        while (m.find()) otp = m.group(1);
        return otp;
    }

    /** The application's singleton component, as the app's screens reach it. */
    public static SingletonComponentImpl component() {
        return (SingletonComponentImpl) ((NorneNiaApp) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Runs one of the app's suspend calls to its end on this thread. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Function1<Continuation, Object> call) {
        try {
            // runBlocking with an empty context runs the call on this thread. The cast to T is
            // unchecked, so a wrong expected type fails only where the result is used.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            // An interruption while blocked becomes an unchecked exception, so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens an account with the app's own API and repository, as the register screen does: the code the
     * stand-in mails, its token, then the registration, which leaves the app signed in.
     */
    public static void signUp(String role, String email) {
        NorneNiaApi api = component().norneNiaApiProvider.get();
        await(k -> api.otpSendEmail(Map.of("email", email, "purpose", "register"), k));
        retrofit2.Response<com.nornenia.app.data.api.ApiResponse<com.nornenia.app.data.api.OtpTokenData>> verified =
                await(k -> api.otpVerifyEmail(Map.of("email", email, "otp", lastOtp(email), "purpose", "register"), k));
        // body() and getData() are used directly, so a refused verification throws here.
        String token = verified.body().getData().getToken();
        AuthRepository repo = (AuthRepository) component().authRepositoryProvider.get();
        // Derives a ten-digit phone number from the email, so each address always gets the same
        // number: a hash of 123 gives "9" + "000000123", that is 9000000123.
        String phone = "9" + String.format("%09d", Math.abs(email.hashCode()) % 1_000_000_000);
        Object registered = await(k -> repo.register("Test " + role, email, phone, "Secret@123", role, role.equals("employer") ? "Acme" : null,
                role.equals("worker") ? "painting, driving" : null, "Kochi", token, k));
        // Any result other than Success fails the calling test, with the result shown in the
        // message.
        if (!(registered instanceof com.nornenia.app.data.api.NetworkResult.Success)) throw new AssertionError(registered);
    }

    /** Posts a job as the signed-in employer, through the app's API, as the post-job screen sends it. */
    public static void postJob(String title) {
        NorneNiaApi api = component().norneNiaApiProvider.get();
        await(k -> api.postJob(Map.of("title", title, "category", "Construction", "location", "Kochi", "pay_basis", "daily",
                "rate", "900", "slots", "2", "description", "Site work for two days."), k));
    }

    /** The admin reviews a job on the stand-in: approved, pending or rejected (with the reason). */
    public static void review(String jobId, String status, String reason) {
        backend.review(jobId, status, reason);
    }

    /** A worker, on another phone, signs in and sends a chat message through the server (not through this app). */
    public static void workerSays(String workerEmail, String chatId, String text) throws Exception {
        String base = System.getProperty("nornenia.api.base_url");
        java.net.http.HttpClient http = java.net.http.HttpClient.newHttpClient();
        // Uses the JDK HttpClient and its own cookie, so this login never touches the app's
        // session.
        java.net.http.HttpResponse<String> login = http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(base + "login"))
                .header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"email\":\"" + workerEmail + "\",\"password\":\"Secret@123\",\"role\":\"worker\"}")).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        // Keeps only the name=value part of the first Set-Cookie header by cutting at the first
        // semicolon. orElseThrow fails if the login set no cookie.
        String cookie = login.headers().firstValue("Set-Cookie").orElseThrow().split(";")[0];
        // The message text goes into the JSON unescaped, so callers must pass text without quotes
        // or backslashes.
        http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(base + "chats/" + chatId + "/send")).header("Cookie", cookie)
                .header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"message\":\"" + text + "\"}")).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
    }

    /** Clicks the row at this position of the list with this id. */
    public static void clickRow(Activity activity, int listId, int position) {
        // findViewHolderForAdapterPosition only finds rows that have been laid out, hence laidOut
        // first. A position outside those rows gives null and throws here.
        laidOut(activity, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(800);
    }

    /** The list with this id, measured and laid out on a phone-sized area so its rows exist. */
    public static androidx.recyclerview.widget.RecyclerView laidOut(Activity activity, int listId) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        // A fixed width of 320 and a height of at most 4000 let the list create its rows without
        // depending on the window's size.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 4000);
        return list;
    }

    /** Picks this item of the screen's toolbar menu. */
    public static void menu(Activity activity, int itemId) {
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        // settle(2000) gives the menu action's request and any navigation it triggers time to
        // finish.
        settle(2000);
    }

    /** The fragment the navigation host shows. */
    public static androidx.fragment.app.Fragment shownFragment(Activity activity) {
        // The NavHostFragment's child manager holds the destination fragments, and its primary
        // navigation fragment is the one currently shown.
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits up to 10 s of real time for the app's replies to bring this about. */
    public static boolean soon(java.util.function.BooleanSupplier condition) {
        // The deadline is wall-clock time, so a condition that never holds returns false after
        // about 10 s instead of hanging. Each round settles 200 ms of looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(200);
        // The condition is checked once more after the loop, so one that became true in the last
        // round still counts.
        return condition.getAsBoolean();
    }

    /** Lets the 20 seconds pass for which the app keeps GET replies (NetworkModule's cache interceptor). */
    public static void expireCachedReplies() throws IOException {
        ((okhttp3.Cache) component().httpCacheProvider.get()).evictAll();
    }

    /** The id of the destination MainActivity's navigation shows. */
    public static int destination(Activity activity) {
        // Reads navController straight from MainActivity, so the activity passed in must be a
        // MainActivity.
        return ((MainActivity) activity).navController.getCurrentDestination().getId();
    }

    /** Clicks the view with this id on the activity's screen and lets the app react. */
    public static void click(Activity activity, int id) {
        // performClick runs the listener at once; settle then lets the looper and any calls the
        // listener started move on.
        activity.findViewById(id).performClick();
        settle(800);
    }

    /** Types into the text field with this id on the activity's screen. */
    public static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The root view of the dialog or sheet shown last. */
    public static View sheet() {
        // ShadowDialog records the dialogs Robolectric has shown, and the decor view holds
        // everything in the latest dialog's window.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Types into the n-th text field of the sheet shown last. */
    public static void typeInSheet(int n, String text) {
        List<android.widget.EditText> fields = new ArrayList<>();
        collectFields(sheet(), fields);
        // Fields are numbered in depth-first layout order, so 0 is the first EditText in the
        // sheet.
        fields.get(n).setText(text);
    }

    private static void collectFields(View view, List<android.widget.EditText> fields) {
        if (view instanceof android.widget.EditText) fields.add((android.widget.EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    /** The view showing exactly this text in the sheet shown last. */
    public static View textInSheet(String text) {
        return findText(sheet(), text);
    }

    private static View findText(View view, String text) {
        // Only an exact match of the whole text counts: "Save" does not find "Save draft". The
        // first match in depth-first order is returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view with this id in the sheet shown last and lets the app react. */
    public static void clickInSheet(int id) {
        sheet().findViewById(id).performClick();
        settle(1500);
    }

    /** Starts the launcher activity and follows the activities it starts until the screen settles. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher intent to a concrete activity class so that start can
        // instantiate it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.setComponent(new android.content.ComponentName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name));
        Activity activity = start(intent);
        // A long settle gives the launcher time to start its next activity before follow looks for
        // it.
        settle(4000);
        return follow(activity);
    }

    /** The app's activity the given one started, if any, started in turn; else the given one. */
    public static Activity follow(Activity activity) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started intents rather than starting them, so each one is taken off
        // the queue in turn and started here.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            // Intents with no explicit component, or aimed at another package, are skipped.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) continue;
            activity = start(next);
            settle(1500);
        }
        return activity;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible before it is
            // returned.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper, the clock and the app's background calls run for about this long. */
    public static void settle(long millis) {
        // Each round moves the looper clock 100 ms and sleeps 15 ms of real time for network
        // threads. settle(1500) is 15 rounds: 1.5 s of looper time in about 0.23 s of real time.
        // An amount that is not a multiple of 100 rounds up, so 150 gives 2 rounds.
        for (long spent = 0; spent < millis; spent += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever is due now without moving the clock any further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any of its parents is not visible, so hidden subtrees
        // are skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the rest are trimmed, so exact-text checks compare
            // against trimmed text.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Opens a screen with this step, checks that it is the destination shown, and goes back from it. */
    public static void opensThenBack(Activity activity, Runnable open, int destination) {
        open.run();
        org.junit.Assert.assertEquals(destination, destination(activity));
        // activity.onBackPressed goes through the back dispatcher, so registered callbacks such as
        // the dashboard's handler apply.
        activity.onBackPressed();
        settle(1500);
    }

    /** What would end the app on a phone while these steps run and the app settles after them. */
    public static List<Throwable> crashesDuring(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        // The handler is set on the current thread only; it records each uncaught exception in the
        // list.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
            settle(2500);
        } finally {
            // Resetting in finally means a failing step does not leave the collector in place for
            // later tests.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crashes;
    }

    /** Clicks the view with this id and at once goes back, while the request it started is out. */
    public static void clickAndLeave(Activity activity, int id) {
        // There is no settle between the click and going back, so the request is still out when
        // the screen leaves; the caller settles afterwards.
        activity.findViewById(id).performClick();
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
    }

    /** Draws the activity's window into a PNG file (needs Robolectric's native graphics). */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height, as an unmeasured window would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The PNG format is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
