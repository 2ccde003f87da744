/*
 * Resumable body of the comment-post coroutine: it carries every value postComment needs as fields
 * and calls it once. label records progress: it is 0 before the call and 1 once the call has
 * started, so a resume after suspension lands in the second case.
 */
package app.jobs.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.nornenia.app.ui.shared.JobDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched by CommentPostAction: posts the normalized comment text through
 * JobDetailFragment.postComment (PostCommentJob.kt), which ends the sheet's sending state and
 * re-renders the comment list on success.
 */
public final class PostCommentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BottomSheetDialogHelper dialog;
    public final TextFieldHolder commentInput;
    /**
     * A shared mutable box: postComment receives the box itself, not the value it held at launch.
     */
    public final Ref.ObjectRef replyingTo;
    public final JobDetailFragment fragment;
    public final Context context;
    public final String text;
    public final LinearLayout layout;
    public final int subColor;
    public final int pad;
    public final int textColor;
    public final int accColor;
    public int label;

    public PostCommentCoroutine(BottomSheetDialogHelper dialog, TextFieldHolder commentInput, Ref.ObjectRef replyingTo, JobDetailFragment fragment, Context context, String text, LinearLayout layout, int subColor, int pad, int textColor, int accColor, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.commentInput = commentInput;
        this.replyingTo = replyingTo;
        this.fragment = fragment;
        this.context = context;
        this.text = text;
        this.layout = layout;
        this.subColor = subColor;
        this.pad = pad;
        this.textColor = textColor;
        this.accColor = accColor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all captured values into a new instance bound to the given continuation, so each
        // launch has its own label.
        return new PostCommentCoroutine(dialog, commentInput, replyingTo, fragment, context, text, layout, subColor, pad, textColor, accColor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and starts it with Unit as the first resume value.
        return ((PostCommentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set to 1 before the call, so if postComment suspends, the later resume
                // enters case 1 instead of posting again.
                this.label = 1;
                if (PostCommentJobKt.postComment(fragment, dialog, text, commentInput, layout, context, subColor, pad, textColor, accColor, replyingTo, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failure from postComment is rethrown here; otherwise the coroutine
                // ends with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means the body was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
