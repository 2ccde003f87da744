/*
 * Kotlin extension names that each forward to one static or constructor call with its fixed
 * arguments. The add and show helpers are called in turn on one BottomSheetDialogHelper to build a
 * sheet, and the MessagesFragment extensions run the read, delete and reply actions for one
 * announcement. sendReply wraps the option group and the message field in Ref.ObjectRef holders,
 * because DialogCallback receives them in that form.
 */
package app.ui.handlers

import android.content.Context
import android.widget.RadioGroup
import app.auth2.DeferredAction
import app.jobs.ui.BottomSheetDialogHelper
import app.jobs.ui.DialogCallback
import app.jobs.ui.MarkAnnouncementReadAction
import app.jobs.ui.TextFieldHolder
import com.nornenia.app.data.api.Announcement
import com.nornenia.app.ui.shared.MessagesFragment
import kotlin.jvm.internal.Ref

// The announcement sheet (CallbackHandler kind 3) is built with these names; each is the
// BottomSheetDialogHelper or MessagesFragment call that does it.

/** Radio buttons get the ids 1000 + index, in option order. */
fun BottomSheetDialogHelper.addRadioGroup(options: List<String>): RadioGroup =
    BottomSheetDialogHelper.addRadioGroup(this, ArrayList(options))

/** Mask 38 keeps the default input type, empty text and no helper text. */
fun BottomSheetDialogHelper.addInputField(hint: String, isMultiLine: Boolean = false, maxLength: Int = 100): TextFieldHolder =
    BottomSheetDialogHelper.`addInputField$default`(this, hint, 0, null, maxLength, isMultiLine, null, 38)

fun BottomSheetDialogHelper.addParagraph(text: String) = BottomSheetDialogHelper.`addParagraph$default`(this, text, 0f, 2)

fun BottomSheetDialogHelper.showSecondaryAction(text: String) = BottomSheetDialogHelper.`showLink$default`(this, text)

/** The sheet is dismissed before action runs. */
fun BottomSheetDialogHelper.showDangerAction(text: String, isDanger: Boolean, action: () -> Unit) =
    BottomSheetDialogHelper.`showDangerAction$default`(this, text, isDanger, { sheet ->
        (sheet as BottomSheetDialogHelper).dismissDialog()
        // The callback's argument is cast to BottomSheetDialogHelper, so only a sheet of that type
        // may call it, and anything action does to the sheet happens after it is already
        // dismissed.
        action()
    }, 0)

val MessagesFragment.adapter get() = messageAdapter

/** The result is discarded; see MarkAnnouncementReadAction. */
suspend fun MessagesFragment.markAsRead(announcement: Announcement) = MarkAnnouncementReadAction(this, announcement)()

/** Deletes the message and reports the outcome (DeferredAction kind 3). */
fun MessagesFragment.deleteMessage(announcement: Announcement) {
    // The action is built and run at once on the calling thread, and nothing comes back to the
    // caller.
    DeferredAction(this, 3, announcement).invoke()
}

/** Sends the reply read from the sheet's option group and message field (DialogCallback action 1). */
fun MessagesFragment.sendReply(sheet: Any?, announcement: Announcement, optionGroup: RadioGroup?, messageInput: TextFieldHolder?, context: Context) {
    // Each holder is new and set only once, so the callback reads exactly the views passed here,
    // and sheet reaches invoke unchanged.
    DialogCallback(Ref.ObjectRef<RadioGroup?>().apply { element = optionGroup },
        Ref.ObjectRef<TextFieldHolder?>().apply { element = messageInput }, announcement, context, this, 1).invoke(sheet)
}
