/*
 * Handles a tap on a job comment's like control by starting a coroutine that calls likeComment
 * with everything the listener captured at construction. The fragment, comment, container, colors,
 * padding, reply-target reference and input holder are stored once and passed on unchanged on
 * every tap, so they must still describe the same comment row when the tap arrives.
 */
package app.jobs.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.nornenia.app.data.api.JobComment;
import com.nornenia.app.ui.shared.JobDetailFragment;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentClickListener implements View.OnClickListener {
    public final JobDetailFragment fragment;
    public final Context context;
    public final JobComment comment;
    public final LinearLayout container;
    public final int subColor;
    public final int pad;
    public final int textColor;
    public final int accColor;
    public final Ref.ObjectRef replyTarget;
    public final TextFieldHolder inputHolder;

    public CommentClickListener(JobDetailFragment jobDetailFragment, Context context, JobComment jobComment, LinearLayout linearLayout, int subColor, int pad, int textColor, int accColor, Ref.ObjectRef replyTarget, TextFieldHolder inputHolder) {
        this.fragment = jobDetailFragment;
        this.context = context;
        this.comment = jobComment;
        this.container = linearLayout;
        this.subColor = subColor;
        this.pad = pad;
        this.textColor = textColor;
        this.accColor = accColor;
        this.replyTarget = replyTarget;
        this.inputHolder = inputHolder;
    }

    @Override
    public final void onClick(View view) {
        // getViewLifecycleOwner throws if the fragment has no view at the time of the tap.
        JobDetailFragment jobDetailFragment = this.fragment;
        androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(jobDetailFragment.getViewLifecycleOwner());
        // The coroutine runs in the fragment's view-lifecycle scope, so the like request is
        // cancelled if the view is destroyed first, and each tap launches a separate coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> LikeCommentHandlerKt.likeComment(jobDetailFragment, this.comment, this.container, this.context, this.subColor, this.pad, this.textColor, this.accColor, this.replyTarget, this.inputHolder, continuation));
    }
}
