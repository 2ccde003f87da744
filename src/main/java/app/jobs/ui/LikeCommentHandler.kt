package app.jobs.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import com.nornenia.app.data.api.JobComment
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment
import kotlin.jvm.internal.Ref

suspend fun JobDetailFragment.likeComment(comment: JobComment, list: LinearLayout, ctx: Context, pCur: Int, pPre: Int, c1: Int, c2: Int, ref: Ref.ObjectRef<String?>, b: TextFieldHolder) {
    val result = safeApiCall { api.likeComment(comment.id) }
    
    // Any result other than Error, not just Success, triggers a re-render.
    if (result is NetworkResult.Error) {
        Toast.makeText(ctx, result.message, Toast.LENGTH_SHORT).show()
    } else {
        // Redraws the comment list with mode 2 after a like.
        handleUiEvent(CommentsRenderAdapter(list, ctx, pCur, pPre, c1, c2, this, ref, b, 2))
    }
}
