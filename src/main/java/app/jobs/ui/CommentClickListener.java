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

/**
 * Captures everything the comment action needs when the row is built, so a tap does no lookups of
 * its own.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final JobDetailFragment view;
    public final Context context;
    public final JobComment job;
    public final LinearLayout viewRef;
    public final int subSelected;
    public final int selected;
    public final int start;
    public final int belowRef;
    public final Ref.ObjectRef topRef;
    public final TextFieldHolder anchor;

    public CommentClickListener(JobDetailFragment jobDetailFragment, Context context, JobComment jobComment, LinearLayout linearLayout, int i, int i2, int i3, int i4, Ref.ObjectRef topRef, TextFieldHolder anchor) {
        this.view = jobDetailFragment;
        this.context = context;
        this.job = jobComment;
        this.viewRef = linearLayout;
        this.subSelected = i;
        this.selected = i2;
        this.start = i3;
        this.belowRef = i4;
        this.topRef = topRef;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        JobDetailFragment jobDetailFragment = this.view;
        androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(jobDetailFragment.getViewLifecycleOwner());
        // Each tap launches a new CommentActionTask with the captured values. The listener itself
        // changes nothing.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> LikeCommentHandlerKt.likeComment(jobDetailFragment, this.job, this.viewRef, this.context, this.subSelected, this.selected, this.start, this.belowRef, this.topRef, this.anchor, continuation));
    }
}
