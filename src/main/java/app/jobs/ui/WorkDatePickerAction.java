/*
 * Opens a picker for a work-date or work-time form field, given that field's holder. Mode 0 hands
 * the field's current text to DatePickerHelper.showDatePicker with a TextFieldUpdater in mode 1.
 * Any other mode builds a MaterialTimePicker preset from the field's HH:mm text, or from the
 * current hour. Its positive button runs a DashboardActionClickListener wrapping a
 * TextFieldUpdater in mode 0 and the picker. Both branches return Unit.
 */
package app.jobs.ui;

import com.nornenia.app.R;

import app.employer.coroutines.DashboardActionClickListener;

import com.nornenia.app.ui.shared.WorkerProfileFragment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class WorkDatePickerAction implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the date picker; every other value selects the time picker.
     */
    public final int mode;
    public final WorkerProfileFragment fragment;

    public WorkDatePickerAction(WorkerProfileFragment workerProfileFragment, int mode) {
        this.mode = mode;
        this.fragment = workerProfileFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String error = null;
        int pmPeriod = 1;
        WorkerProfileFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                TextFieldHolder textFieldHolder = (TextFieldHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldHolder, "f");
                TimeZone timeZone = DatePickerHelper.timeZone;
                // The child fragment manager hosts the picker, so the dialog belongs to this
                // fragment rather than its activity.
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                String currentDate = textFieldHolder.rawText();
                // A blank field passes null, so the picker opens without a preset
                // date.
                DatePickerHelper.showDatePicker(fragmentManager, "Work date", !kotlin.text.StringsKt.isBlank(currentDate) ? currentDate : null, new TextFieldUpdater(textFieldHolder, 1));
                return unit;
            default:
                TextFieldHolder textFieldHolder2 = (TextFieldHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldHolder2, "f");
                TimeZone timeZone2 = DatePickerHelper.timeZone;
                androidx.fragment.app.FragmentManager fragmentManager2 = fragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getChildFragmentManager(...)");
                String currentTime = textFieldHolder2.rawText();
                // A blank field becomes null, so the time picker falls back to the current hour.
                if (kotlin.text.StringsKt.isBlank(currentTime)) {
                    currentTime = null;
                }
                TextFieldUpdater textFieldUpdater = new TextFieldUpdater(textFieldHolder2, 0);
                // Nothing opens while the state is saved or a picker tagged "pc_time_picker" already
                // exists. This prevents repeated taps from stacking dialogs.
                if (!fragmentManager2.isStateSaved() && fragmentManager2.findFragmentByTag("pc_time_picker") == null) {
                    // The default is the current hour at minute 0.
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    int minute = 0;
                    if (currentTime != null) {
                        List list = FormValidators.frequencies;
                        if (currentTime.length() == 0) {
                            error = "Pick a time";
                        } else if (!FormValidators.TIME_PATTERN.matches(currentTime)) {
                            error = "Enter a valid time";
                        }
                        // A text matching TIME_PATTERN has the fixed HH:mm layout, so chars 0 to 2
                        // are the hour and 3 to 5 the minute: "07:45" gives hour 7 and minute 45.
                        // Text like "7:45" or "25:00" keeps the default hour and minute 0.
                        if (error == null) {
                            String hourText = currentTime.substring(0, 2);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hourText, "substring(...)");
                            hour = Integer.parseInt(hourText);
                            String minuteText = currentTime.substring(3, 5);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(minuteText, "substring(...)");
                            minute = Integer.parseInt(minuteText);
                        }
                    }
                    com.google.android.material.timepicker.MaterialTimePicker timePicker = new com.google.android.material.timepicker.MaterialTimePicker.Builder()
                            .setHour(hour).setMinute(minute).setTitleText("Work time").setTheme(R.style.ThemeOverlay_Passion_TimePicker).build();
                    // The listener wraps both the updater and the picker, and the picker's
                    // positive button runs it.
                    DashboardActionClickListener dashboardActionClickListener = new DashboardActionClickListener(textFieldUpdater, 7, timePicker);
                    timePicker.addOnPositiveButtonClickListener(dashboardActionClickListener);
                    // The tag matches the one checked before building, which is what keeps a
                    // second picker from opening while one is shown.
                    timePicker.show(fragmentManager2, "pc_time_picker");
                }
                return unit;
        }
    }
}
