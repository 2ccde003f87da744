/*
 * Gives the edit-job sheet short names for building its form. Each function forwards to a
 * BottomSheetDialogHelper call, filling in that call's defaulted arguments. addField passes mask
 * 32, so only its sixth argument, the null, takes the helper's default. addRadioGroup copies the
 * options into a new ArrayList, so later changes to the caller's list do not reach the group.
 */
package app.employer.coroutines

import android.text.InputType
import android.widget.RadioGroup
import app.jobs.ui.BottomSheetDialogHelper
import app.jobs.ui.TextFieldHolder

// The edit-job sheet (DashboardHandler kind 7) builds its form with these names; each is the
// BottomSheetDialogHelper call that does it.

/** A single-line text field with sentence capitalisation unless inputType says otherwise. */
fun BottomSheetDialogHelper.addField(
    label: String,
    inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
    text: String = "",
    maxLength: Int = 100,
    multiline: Boolean = false,
): TextFieldHolder = BottomSheetDialogHelper.`addInputField$default`(this, label, inputType, text, maxLength, multiline, null, 32)

/**
 * Mask 2 leaves the paragraph's float setting at the helper's default.
 */
fun BottomSheetDialogHelper.addLabel(text: String) = BottomSheetDialogHelper.`addParagraph$default`(this, text, 0f, 2)

/** Radio buttons get the ids 1000 + index. */
fun BottomSheetDialogHelper.addRadioGroup(options: List<String>): RadioGroup =
    BottomSheetDialogHelper.addRadioGroup(this, ArrayList(options))

/**
 * Despite its name, this adds the sheet's link, the same close link DialogUtils uses, rather than
 * a button.
 */
fun BottomSheetDialogHelper.addCancelButton(text: String) = BottomSheetDialogHelper.`showLink$default`(this, text)

/** onClick gets this helper when the button is tapped. */
@Suppress("UNCHECKED_CAST")
fun BottomSheetDialogHelper.addButton(text: String, dismissFirst: Boolean, onClick: Function1<*, *>) =
    showPrimaryAction(text, dismissFirst, onClick as (Any?) -> Any?)
