/*
 * Packs the inputs of the forgot-password request into an object that is itself a suspend function
 * of CoroutineScope, so Java code can pass it straight to a coroutine builder. Invoking it hands
 * the stored email, sheet, fragment, api and context to ForgotPasswordFlow.
 */
package app.auth2

import android.content.Context
import androidx.fragment.app.Fragment
import app.jobs.ui.BottomSheetDialogHelper
import com.nornenia.app.data.api.NorneNiaApi
import kotlinx.coroutines.CoroutineScope

/** The forgot-password flow as a coroutine body that the reset sheet (Java) launches. */
class ForgotPasswordTask(
    private val email: String,
    private val loadingState: BottomSheetDialogHelper,
    private val callback: Fragment,
    private val api: NorneNiaApi,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ForgotPasswordFlow(loadingState, callback, email, api, context)
}
