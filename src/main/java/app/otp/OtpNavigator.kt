/*
 * Shows the bottom sheet for entering an emailed six-digit code, with verify, resend and cancel
 * actions. The typed code is checked locally before onVerified sees it. A shared lock flag ties
 * the resend button to a countdown that runs on the fragment's view lifecycle.
 */
package app.otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth2.ResendCountdown
import app.jobs.ui.BottomSheetDialogHelper
import app.jobs.ui.GeocodeCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The sheet where the user types the one-time code that was emailed to them.
 */
object OtpNavigator {
    /**
     * Verify hands the typed code and the sheet to [onVerified], which sets the sheet loading and
     * closes it once the code is accepted. The resend button stays locked through a 30-second
     * countdown, then runs [onSkip] (send the code again) and locks for another countdown.
     */
    fun open(
        context: Fragment,
        email: String,
        onVerified: Function2<String, BottomSheetDialogHelper, *>,
        onSkip: Function0<*>,
    ) {
        val sheet = BottomSheetDialogHelper(context.requireContext())
        sheet.icon.text = "\u2709\uFE0F"
        sheet.setMessage("Enter verification code")
        sheet.setErrorMessage("We sent a 6-digit code to $email.")
        // Number input, empty, at most 6 characters, single line, no helper text.
        val codeField = BottomSheetDialogHelper.`addInputField$default`(sheet, "6-digit code", 2, null, 6, false, null, 52)
        BottomSheetDialogHelper.`showLink$default`(sheet, "Cancel")
        // One flag object is passed to both the resend callback and ResendCountdown, so each sees
        // the other's changes.
        val resendLock = Ref.BooleanRef()
        BottomSheetDialogHelper.`showDangerAction$default`(sheet, "Resend code", false, GeocodeCallback(resendLock, onSkip, context, 2), 0)
        sheet.showPrimaryAction("Verify", false) { dialog ->
            val otp = codeField.text()
            // Exactly six ASCII digits are required. For example, "12345" and "12a456" both set
            // the field error, and onVerified is not called.
            if (otp.length != 6 || !otp.all { it in '0'..'9' }) {
                codeField.layout.error = "Enter the 6-digit code"
            } else {
                onVerified.invoke(otp, dialog as BottomSheetDialogHelper)
            }
            Unit
        }
        sheet.show()
        // A code has just been sent, so resend is locked for the first countdown too.
        resendLock.element = true
        // viewLifecycleOwner throws when the fragment has no view, so open must be called while
        // the view exists. The countdown stops when that view is destroyed.
        context.viewLifecycleOwner.lifecycleScope.launch { ResendCountdown(sheet, resendLock)() }
    }
}
