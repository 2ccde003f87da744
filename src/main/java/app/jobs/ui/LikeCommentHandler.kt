/*
 * Likes a job comment through safeApiCall and, unless that reports an error, passes a
 * CommentsRenderAdapter built from the view arguments to handleUiEvent.
 */
package app.jobs.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import com.nornenia.app.data.api.JobComment
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment
import kotlin.jvm.internal.Ref

suspend fun JobDetailFragment.likeComment(comment: JobComment, container: LinearLayout, ctx: Context, subColor: Int, pad: Int, textColor: Int, accColor: Int, ref: Ref.ObjectRef<String?>, inputHolder: TextFieldHolder) {
    val result = safeApiCall { api.likeComment(comment.id) }
    
    // Only NetworkResult.Error shows a toast; any other result reaches handleUiEvent.
    if (result is NetworkResult.Error) {
        Toast.makeText(ctx, result.message, Toast.LENGTH_SHORT).show()
    } else {
        handleUiEvent(CommentsRenderAdapter(container, ctx, subColor, pad, textColor, accColor, this, ref, inputHolder, 2))
    }
}
