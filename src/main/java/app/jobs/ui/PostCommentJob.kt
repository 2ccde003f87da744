/*
 * Posts a comment on the fragment's job, optionally as a reply, then resets the input and
 * rerenders, or shows the error.
 */
package app.jobs.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment
import kotlin.jvm.internal.Ref

suspend fun JobDetailFragment.postComment(sendState: BottomSheetDialogHelper, text: String, inputHolder: TextFieldHolder, container: LinearLayout, ctx: Context, subColor: Int, pad: Int, textColor: Int, accColor: Int, replyingTo: Ref.ObjectRef<String?>) {
    val body = buildMap {
        put("text", text)
        // parent_id is added only when a reply target is set; otherwise the body holds just text.
        replyingTo.element?.let { put("parent_id", it) }
    }
    val result = safeApiCall { api.postJobComment(args.jobId, body) }

    // Cleared before the result is checked, so it resets on success, error and any other result.
    sendState.setSending(false)
    
    when (result) {
        is NetworkResult.Success -> {
            inputHolder.commentInput.setText("")
            // Clearing the target stops the next comment from being sent as a reply.
            replyingTo.element = null
            inputHolder.commentBox.hint = "Write a comment..."
            handleUiEvent(CommentsRenderAdapter(container, ctx, subColor, pad, textColor, accColor, this, replyingTo, inputHolder, 0))
        }
        is NetworkResult.Error -> {
            Toast.makeText(ctx, result.message, Toast.LENGTH_LONG).show()
        }
        else -> {}
    }
}
