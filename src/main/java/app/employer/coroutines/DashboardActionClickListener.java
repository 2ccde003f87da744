/*
 * One click listener class whose mode picks among thirteen actions across dashboards and adapters.
 * The target and item fields are cast to different types in each branch. Several modes forward a
 * bound list item to an adapter's callback. Others dismiss a dialog and then launch a coroutine in
 * the fragment's view lifecycle scope. Mode 7 formats a picked time, and the final branch wraps a
 * snackbar action. The objects passed in must match the casts for the chosen mode, or onClick
 * throws ClassCastException.
 */
package app.employer.coroutines;

import android.app.AlertDialog;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.binding.WorkerProfileBinding;
import app.jobs.ui.AnnouncementAdapter;
import app.jobs.ui.ChatWorkerAdapter;
import app.jobs.ui.FeedAdapter;
import app.jobs.ui.ItemAdapter;
import app.jobs.ui.SendContactRequestCoroutine;
import app.jobs.ui.TextFieldUpdater;
import com.nornenia.app.data.api.Announcement;
import com.nornenia.app.data.models.Chat;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.data.models.Notification;
import com.nornenia.app.data.models.WorkerProfile;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import com.nornenia.app.ui.shared.WorkerProfileFragment;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class DashboardActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object item;

    /**
     * target is usually the adapter, dialog or fragment that acts, and item is the bound data or
     * the fragment to work on.
     */
    public DashboardActionClickListener(Object target, int mode, Object item) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            ((androidx.appcompat.app.AlertDialog) target).dismiss();
            // The AppCompat dialog is dismissed first, then the employer's notification refresh is
            // launched and tied to the fragment's view.
            EmployerDashboardFragment fragment = (EmployerDashboardFragment) item;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RefreshNotificationsCoroutineKt.refreshNotifications(fragment, c));
        } else if (mode == 1) {
            Function1 onItemClick = ((ItemAdapter) target).onItemClick;
            Chat chat = (Chat) item;
            // checkNotNull throws a NullPointerException when the bound item is null, so a null
            // item never reaches the callback.
            Intrinsics.checkNotNull(chat);
            onItemClick.invoke(chat);
        } else if (mode == 2) {
            Function1 listener = ((FeedAdapter) target).listener;
            // Modes 2 and 4 both forward a Job to the feed adapter's listener in the same way.
            Job job = (Job) item;
            Intrinsics.checkNotNull(job);
            listener.invoke(job);
        } else if (mode == 3) {
            ((DashboardHandler) ((ChatWorkerAdapter) target).source).invoke((WorkerProfile) item);
        } else if (mode == 4) {
            Function1 listener = ((FeedAdapter) target).listener;
            Job job = (Job) item;
            Intrinsics.checkNotNull(job);
            listener.invoke(job);
        } else if (mode == 5) {
            ((AnnouncementAdapter) target).onItemClick.invoke((Announcement) item);
        } else if (mode == 6) {
            Function1 listener = ((FeedAdapter) target).listener;
            Notification notification = (Notification) item;
            Intrinsics.checkNotNull(notification);
            listener.invoke(notification);
        } else if (mode == 7) {
            // Formats the picked time as zero-padded HH:mm with Locale.US digits; for example,
            // hour 9 and minute 5 give 09:05. The % 24 keeps the hour in the range 0 to 23.
            com.google.android.material.timepicker.MaterialTimePicker materialTimePicker = (com.google.android.material.timepicker.MaterialTimePicker) item;
            ((TextFieldUpdater) target).invoke(String.format(Locale.US, "%02d:%02d", materialTimePicker.getHour() % 24, materialTimePicker.getMinute()));
        } else if (mode == 8) {
            Function1 listener = ((FeedAdapter) target).listener;
            WorkerProfile profile = (WorkerProfile) item;
            Intrinsics.checkNotNull(profile);
            listener.invoke(profile);
        } else if (mode == 9) {
            com.nornenia.app.data.models.WorkerProfile profileData = (com.nornenia.app.data.models.WorkerProfile) item;
            String employeeId = profileData.getEmployeeId();
            // Uses the employee id and falls back to the profile's own id when it is null; for
            // example, employeeId null and id "w1" send "w1".
            String profileWorkerId = employeeId == null ? profileData.getId() : employeeId;
            WorkerProfileFragment fragment = (WorkerProfileFragment) target;
            WorkerProfileBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // A disabled button delivers no further clicks, so repeat taps do nothing while the
            // request is pending; this branch does not re-enable it.
            binding.contactButton.setEnabled(false);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SendContactRequestCoroutine(fragment, profileWorkerId).run(c));
        } else if (mode == 10) {
            ((androidx.appcompat.app.AlertDialog) target).dismiss();
            // Same pattern as mode 0, but for the worker dashboard's notification clearing.
            WorkerDashboardFragment fragment = (WorkerDashboardFragment) item;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> app.worker.fragment.ClearNotificationsTaskKt.clearNotificationsTask(fragment, c));
        } else if (mode == 11) {
            ((android.app.AlertDialog) target).dismiss();
            // Mode 11 dismisses a platform AlertDialog, unlike modes 0 and 10, which take the
            // AppCompat one, so the target must match.
            WorkerDashboardFragment fragment = (WorkerDashboardFragment) item;
            Intrinsics.checkNotNull(fragment.binding);
            // The availability button is disabled before the delete is launched, so it cannot be
            // tapped again meanwhile.
            fragment.binding.availabilityButton.setEnabled(false);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> app.worker.fragment.DeleteAvailabilityTaskKt.deleteAvailabilityTask(fragment, c));
        } else {
            // Runs the wrapped action, then dismisses the bar.
            com.google.android.material.snackbar.Snackbar snackbar = (com.google.android.material.snackbar.Snackbar) target;
            android.view.View.OnClickListener listener = (android.view.View.OnClickListener) item;
            // The wrapped listener receives the same clicked view and runs before the snackbar is
            // dismissed.
            listener.onClick(v);
            snackbar.dismiss();
        }
    }
}
