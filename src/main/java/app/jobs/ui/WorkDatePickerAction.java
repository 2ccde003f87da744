package app.jobs.ui;

import android.os.Bundle;

import app.employer.coroutines.DashboardActionClickListener;

import com.nornenia.app.ui.shared.WorkerProfileFragment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Mode 0 opens the work-date picker for the given field, and any other mode opens the work-time
 * picker.
 */
public final class WorkDatePickerAction implements t3.l_2 {
    public final int mode;
    public final WorkerProfileFragment fragment;

    public WorkDatePickerAction(WorkerProfileFragment workerProfileFragment, int mode) {
        this.mode = mode;
        this.fragment = workerProfileFragment;
    }

    @Override // t3.l_2
    public final Object invoke(Object obj) {
        h3.l_2 unit = h3.l_2.a;
        String error = null;
        int pmPeriod = 1;
        WorkerProfileFragment fragment1 = this.fragment;
        switch (mode) {
            case 0:
                TextFieldHolder textFieldHolder = (TextFieldHolder) obj;
                u3.j.e(textFieldHolder, "f");
                TimeZone timeZone = DatePickerHelper.timeZone;
                f0.L_2 fragmentManager = fragment1.h();
                u3.j.d(fragmentManager, "getChildFragmentManager(...)");
                String currentDate = textFieldHolder.rawText();
                // A field that fails C3.f_2.i0 passes null, so the picker opens without a preset
                // date.
                DatePickerHelper.showDatePicker(fragmentManager, "Work date", !C3.f_2.i0(currentDate) ? currentDate : null, new TextFieldUpdater(textFieldHolder, 1));
                return unit;
            default:
                TextFieldHolder textFieldHolder2 = (TextFieldHolder) obj;
                u3.j.e(textFieldHolder2, "f");
                TimeZone timeZone2 = DatePickerHelper.timeZone;
                f0.L_2 fragmentManager2 = fragment1.h();
                u3.j.d(fragmentManager2, "getChildFragmentManager(...)");
                String currentTime = textFieldHolder2.rawText();
                if (C3.f_2.i0(currentTime)) {
                    currentTime = null;
                }
                TextFieldUpdater textFieldUpdater = new TextFieldUpdater(textFieldHolder2, 0);
                // Nothing opens while L() is true or a picker tagged "pc_time_picker" already
                // exists. This prevents repeated taps from stacking dialogs.
                if (!fragmentManager2.L() && fragmentManager2.C("pc_time_picker") == null) {
                    // The default is the current hour (field 11 is HOUR_OF_DAY) at minute 0.
                    int hour = Calendar.getInstance().get(11);
                    int minute = 0;
                    if (currentTime != null) {
                        List list = FormValidators.frequencies;
                        if (currentTime.length() == 0) {
                            error = "Pick a time";
                        } else if (!FormValidators.TIME_PATTERN.a(currentTime)) {
                            error = "Enter a valid time";
                        }
                        // Only a value matching TIME_PATTERN is parsed, so substrings 0–2 and 3–5
                        // are always HH and mm. Otherwise the defaults stay.
                        if (error == null) {
                            String hourText = currentTime.substring(0, 2);
                            u3.j.d(hourText, "substring(...)");
                            hour = Integer.parseInt(hourText);
                            String minuteText = currentTime.substring(3, 5);
                            u3.j.d(minuteText, "substring(...)");
                            minute = Integer.parseInt(minuteText);
                        }
                    }
                    com.google.android.material.timepicker.l_2 timeModel = new com.google.android.material.timepicker.l_2();
                    timeModel.d(0);
                    timeModel.m = 0;
                    timeModel.j = 0;
                    // The period comes from the 24-hour value: 0 before noon, 1 from 12:00. For
                    // example, 14:30 sets period 1 and hour 14.
                    timeModel.m = hour < 12 ? 0 : pmPeriod;
                    timeModel.j = hour;
                    timeModel.d(minute);
                    com.google.android.material.timepicker.i timePicker = new com.google.android.material.timepicker.i();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                    bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                    bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", "Work time");
                    bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 2131952378);
                    timePicker.T(bundle);
                    DashboardActionClickListener dashboardActionClickListener = new DashboardActionClickListener(textFieldUpdater, 7, timePicker);
                    // The listener holding the field updater is attached before the picker is
                    // shown.
                    timePicker.t0.add(dashboardActionClickListener);
                    // It is shown under the same tag checked above, which is what blocks
                    // duplicates.
                    timePicker.Y(fragmentManager2, "pc_time_picker");
                }
                return unit;
        }
    }
}
