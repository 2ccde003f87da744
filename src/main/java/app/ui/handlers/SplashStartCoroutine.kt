/*
 * Waits three seconds, then opens the screen for the current user's role, unless the shared
 * navigated flag is already set; setting that flag first stops a second navigation.
 */
package app.ui.handlers

import app.auth2.AuthViewModel
import com.nornenia.app.ui.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class SplashStartCoroutine(
    private val navigated: Ref.BooleanRef,
    private val splashActivity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        // Navigate only if nothing has navigated away from the splash yet
        if (!navigated.element) {
            navigated.element = true
            val user = (splashActivity.viewModel.value as AuthViewModel).user.value
            splashActivity.navigateByRole(user)
        }
    }
}
