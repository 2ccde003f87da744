package app.auth2

import android.widget.TextView
import app.jobs.ui.BottomSheetDialogHelper

// The new-password sheet (ShowNewPasswordDialog) is built with these names; each is the
// BottomSheetDialogHelper member or call that does it.

/** The emoji line at the top of the sheet. */
val BottomSheetDialogHelper.titleText: TextView get() = icon

/** The sheet's title; setting it is setMessage. */
var BottomSheetDialogHelper.message: String
    get() = text.text.toString()
    set(value) = setMessage(value)

/** The expanded flag: when true, show() keeps the dialog out of screenshots (FLAG_SECURE). */
var BottomSheetDialogHelper.inputExpanded: Boolean
    get() = expanded
    set(value) {
        expanded = value
    }

fun BottomSheetDialogHelper.addLinkButton(label: String) = BottomSheetDialogHelper.`showLink$default`(this, label)

/** The primary button; when dismissFirst is true the sheet is dismissed before action runs. */
fun BottomSheetDialogHelper.addActionButton(label: String, dismissFirst: Boolean, action: (BottomSheetDialogHelper) -> Unit) =
    showPrimaryAction(label, dismissFirst, action)
