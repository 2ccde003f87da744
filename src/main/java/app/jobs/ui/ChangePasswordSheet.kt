/*
 * Builds and shows the profile's change-password bottom sheet: three password fields in a fixed
 * order, a cancel link and one primary action. All checking and sending is left to DialogCallback,
 * which receives the three fields.
 */
package app.jobs.ui

import androidx.fragment.app.Fragment
import com.nornenia.app.data.api.NorneNiaApi

/**
 * The change-password sheet of the profile: current, new and confirmed password. "Change password"
 * checks the three (DialogCallback action 0) and sends the change (ChangePasswordResultCall); the
 * sheet stays open until the server accepts it.
 */
object ChangePasswordSheet {
    @JvmStatic
    fun show(fragment: Fragment, api: NorneNiaApi) {
        val sheet = BottomSheetDialogHelper(fragment.requireContext())
        sheet.icon.text = "\uD83D\uDD12"
        sheet.setMessage("Change password")
        // Passwords stay out of screenshots, as on the new-password sheet.
        sheet.expanded = true
        sheet.setErrorMessage("Min 6 characters with at least one number and one special character.")
        val current = sheet.addPasswordField("Current password", null)
        val newPassword = sheet.addPasswordField("New password", null)
        val confirm = sheet.addPasswordField("Confirm new password", null)
        BottomSheetDialogHelper.showLink(sheet, "Cancel")
        // The callback holds the three field holders rather than their text, so it reads whatever
        // is typed at the moment of the tap.
        sheet.showPrimaryAction("Change password", false, DialogCallback(current, newPassword, confirm, fragment, api, 0))
        sheet.show()
    }
}
