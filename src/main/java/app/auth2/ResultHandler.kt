/*
 * A one-argument function that shows whatever message it is given as a long toast in the stored
 * context.
 */
package app.auth2

import android.content.Context
import android.widget.Toast

/**
 * Shows the outcome of the password reset as a long toast.
 */
class ResultHandler(private val context: Context) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
