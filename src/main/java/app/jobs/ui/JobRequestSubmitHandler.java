/*
 * Reads five fields from the hire dialog, trims or normalizes them and validates each one.
 * FormErrors collects one result per field layout before isValid decides, so every invalid field
 * is flagged in one pass rather than stopping at the first. On success the dialog closes, the
 * fragment's hire button is disabled and relabelled, and a coroutine tied to the fragment's view
 * lifecycle calls requestHire with the worker id and a five-entry parameter map.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.WorkerProfileFragment;

import app.binding.WorkerProfileBinding;
import app.forms.FormErrors;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * "Send request" action of the hire dialog: validates the form fields and, when they are valid,
 * closes the dialog and sends the job request for the worker.
 */
public final class JobRequestSubmitHandler implements Function1 {
    public final TextFieldHolder descriptionField, dateField, timeField, locationField, remarkField;
    public final WorkerProfileFragment fragment;
    public final String workerId;

    public JobRequestSubmitHandler(TextFieldHolder descriptionField, TextFieldHolder dateField, TextFieldHolder timeField, TextFieldHolder locationField, TextFieldHolder remarkField, WorkerProfileFragment fragment, String workerId) {
        this.descriptionField = descriptionField;
        this.dateField = dateField;
        this.timeField = timeField;
        this.locationField = locationField;
        this.remarkField = remarkField;
        this.fragment = fragment;
        this.workerId = workerId;
    }

    @Override
    public Object invoke(Object obj) {
        BottomSheetDialogHelper dlg = (BottomSheetDialogHelper) obj;
        Intrinsics.checkNotNullParameter(dlg, "dlg");
        String work = this.descriptionField.text();
        // Date and time are trimmed here so that the emptiness, pattern and past-time checks below
        // see no stray spaces.
        String date = kotlin.text.StringsKt.trim((CharSequence) this.dateField.rawText()).toString();
        String time = kotlin.text.StringsKt.trim((CharSequence) this.timeField.rawText()).toString();
        String location = this.locationField.text();
        // The remark goes through normalizeMultiline, and that normalized text is both what gets
        // validated and what gets sent.
        String remark = FormValidators.normalizeMultiline(this.remarkField.rawText());

        String workErr = FormValidators.validateRequired(3, 8, work, "Work description");
        String dateErr = FormValidators.validateDate(date, true);
        String timeErr;
        // An empty time gives "Pick a time" and a value that fails TIME_PATTERN gives "Enter a
        // valid time", so the two cases report different errors.
        if (time.length() == 0) {
            timeErr = "Pick a time";
        } else if (!FormValidators.TIME_PATTERN.matches(time)) {
            timeErr = "Enter a valid time";
        } else {
            timeErr = null;
        }
        // The past-time check runs only when both date and time passed validation, so a malformed
        // value is never compared.
        if (timeErr == null && dateErr == null) {
            Calendar cal = Calendar.getInstance();
            // Builds "<today> HH:mm" from the device clock. Hour 9 and minute 5 format as
            // "09:05".
            String nowStr = String.format(Locale.US, "%s %02d:%02d", Arrays.copyOf(new Object[]{FormValidators.todayIsoDate(), Integer.valueOf(cal.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(cal.get(Calendar.MINUTE))}, 3));
            // Plain string order works as time order only while both sides share the same
            // fixed-width "date HH:mm" layout. On the same day, a picked "09:05" sorts before a
            // clock reading of "14:30" and is flagged. The resolution is one minute, so a time
            // equal to the current minute is accepted.
            if ((date + " " + time).compareTo(nowStr) < 0) {
                timeErr = "That time has already passed";
            }
        }
        // Every field gets an entry, including fields whose error is null.
        FormErrors errors = new FormErrors();
        errors.put(this.descriptionField.layout, workErr);
        errors.put(this.dateField.layout, dateErr);
        errors.put(this.timeField.layout, timeErr);
        errors.put(this.locationField.layout, FormValidators.validateRequired(0, 12, location, "Location"));
        errors.put(this.remarkField.layout, FormValidators.validateOptional(500, 8, remark, "Remark"));
        if (errors.isValid()) {
            // The dialog closes before the request starts; when validation fails it stays open for
            // correction.
            dlg.dismissDialog();
            // The five keys are the parameter names requestHire receives.
            Map params = kotlin.collections.MapsKt.mapOf(
                new Pair("job_request", work),
                new Pair("job_date", date),
                new Pair("job_time", time),
                new Pair("job_location", location),
                new Pair("remark", remark));
            WorkerProfileFragment fragment = this.fragment;
            WorkerProfileBinding binding = fragment.binding;
            // Throws if the fragment's view binding is gone.
            Intrinsics.checkNotNull(binding);
            // The hire button is disabled and relabelled before the launch, so the dialog can't be
            // reopened to start a second request.
            binding.hireButton.setEnabled(false);
            WorkerProfileBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.hireButton.setText("Requesting...");
            String workerId = this.workerId;
            // launch returns at once, and the lifecycle scope cancels the request if the
            // fragment's view is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HireRequestCoroutineKt.requestHire(fragment, workerId, params, continuation));
        }
        return Unit.INSTANCE;
    }
}
