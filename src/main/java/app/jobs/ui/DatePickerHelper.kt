/*
 * Opens a Material date picker for a form's date field. It converts in both directions between the
 * picker's UTC-midnight millisecond selection and "yyyy-MM-dd" text, using the same UTC formatter
 * each way.
 */
package app.jobs.ui

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date fields of the forms: a Material date picker that reads and writes "yyyy-MM-dd".
 */
object DatePickerHelper {
    /** MaterialDatePicker selections are UTC midnight millis, so dates are formatted in UTC. */
    @JvmField
    val timeZone: TimeZone = TimeZone.getTimeZone("UTC")

    private const val TAG = "date_picker"

    /**
     * A new formatter is made on each call, so no SimpleDateFormat instance is shared between
     * calls.
     */
    private fun format(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).also { it.timeZone = timeZone }

    /**
     * Shows the picker titled [title], preselecting [current] when it parses as "yyyy-MM-dd";
     * [onPicked] gets the chosen date in that form. A picker already showing is not opened twice.
     */
    @JvmStatic
    fun showDatePicker(fragmentManager: FragmentManager, title: String, current: String?, onPicked: (String) -> Unit) {
        if (fragmentManager.findFragmentByTag(TAG) != null) return
        // A null, blank or unparsable current value falls back to today's UTC date. For example,
        // "soon" throws inside parse, becomes null, and today is preselected.
        val selection = current?.takeIf { it.isNotBlank() }?.let {
            try { format().parse(it)?.time } catch (_: Exception) { null }
        } ?: MaterialDatePicker.todayInUtcMilliseconds()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(title)
            .setSelection(selection)
            .build()
        // The picked UTC millis are formatted back in UTC, so the text matches the day shown in
        // the picker.
        picker.addOnPositiveButtonClickListener { millis -> onPicked(format().format(millis)) }
        picker.show(fragmentManager, TAG)
    }
}
