/*
 * Replaces a text field's input filters with a single length limit.
 */
@file:JvmName("TextInputs")

package app.compat

import android.text.InputFilter
import android.widget.EditText

/** Caps the number of characters [field] accepts at [maxLength]; it replaces any other filters. */
fun limitInputLength(field: EditText, maxLength: Int) {
  field.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}
