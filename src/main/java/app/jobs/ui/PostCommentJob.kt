package app.jobs.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment
import kotlin.jvm.internal.Ref

suspend fun JobDetailFragment.postComment(sendState: BottomSheetDialogHelper, text: String, b: TextFieldHolder, list: LinearLayout, ctx: Context, pCur: Int, pPre: Int, c1: Int, c2: Int, replyingTo: Ref.ObjectRef<String?>) {
    // parent_id is sent only while replying; without it the comment posts at top level.
    val body = buildMap {
        put("text", text)
        replyingTo.element?.let { put("parent_id", it) }
    }
    val result = safeApiCall { api.postJobComment(args.jobId, body) }

    // Cleared before branching, so both success and error re-enable sending.
    sendState.setSending(false)
    
    when (result) {
        is NetworkResult.Success -> {
            b.commentInput.setText("")
            // Reply target and draft reset only on success, so a failed post can be retried.
            replyingTo.element = null
            b.commentBox.hint = "Write a comment..."
            handleUiEvent(CommentsRenderAdapter(list, ctx, pCur, pPre, c1, c2, this, replyingTo, b, 0))
        }
        is NetworkResult.Error -> {
            Toast.makeText(ctx, result.message, Toast.LENGTH_LONG).show()
        }
        else -> {}
    }
}
