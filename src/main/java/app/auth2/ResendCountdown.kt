/*
 * Counts down 30 seconds on the dialog's danger button, keeping it disabled and dimmed at half
 * opacity, then restores it and clears the shared resend lock.
 */
package app.auth2

import app.jobs.ui.BottomSheetDialogHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class ResendCountdown(
    private val dialog: BottomSheetDialogHelper,
    private val resendLock: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        var seconds = 30
        // Runs 30 times, showing 30s down to 1s, so 0s is never shown.
        while (seconds > 0) {
            val button = dialog.dangerButton
            button.text = "Resend in ${seconds}s"
            button.isEnabled = false
            button.alpha = 0.5f
            delay(1000L)
            seconds--
        }
        val button = dialog.dangerButton
        button.text = "Resend code"
        button.isEnabled = true
        button.alpha = 1.0f
        resendLock.element = false
    }
}
