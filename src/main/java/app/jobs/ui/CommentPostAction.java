/*
 * Acts as the Post action of a comments sheet. When invoked with the sheet, it normalises the
 * comment text and checks its length. If the check fails, the error is shown on the input.
 * Otherwise it starts a coroutine that posts the comment. The coroutine receives the sheet, the
 * input, the shared dialog reference, the fragment, the text, the list layout and the colours and
 * padding, so it can update the sheet once the post finishes. It returns Unit in both cases.
 */
package app.jobs.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.nornenia.app.ui.shared.JobDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentPostAction implements Function1 {
    public final Context context;
    public final TextFieldHolder commentInput;
    public final Ref.ObjectRef dialogRef;
    public final JobDetailFragment fragment;
    public final LinearLayout layout;
    public final int pad;
    public final int textColor;
    public final int accColor;
    public final int subColor;

    public CommentPostAction(TextFieldHolder commentInput, JobDetailFragment fragment, Ref.ObjectRef dialogRef, Context context, LinearLayout layout, int subColor, int pad, int textColor, int accColor) {
        this.commentInput = commentInput;
        this.fragment = fragment;
        this.dialogRef = dialogRef;
        this.context = context;
        this.layout = layout;
        this.subColor = subColor;
        this.pad = pad;
        this.textColor = textColor;
        this.accColor = accColor;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a BottomSheetDialogHelper, or the cast throws ClassCastException.
        BottomSheetDialogHelper bottomSheetDialogHelper = (BottomSheetDialogHelper) o;
        TextFieldHolder textFieldHolder = commentInput;
        String normalizeMultiline = FormValidators.normalizeMultiline(textFieldHolder.rawText());
        // A non-null result is the error message, checked against a 500-character limit. The
        // normalised text, not the raw input, is what gets checked and posted.
        String validateMaxLength = FormValidators.validateMaxLength(normalizeMultiline, "Comment", 500, true);
        if (validateMaxLength != null) {
            textFieldHolder.layout.setError(validateMaxLength);
        } else {
            // Loading is switched on only on the valid path, and nothing in this method turns it
            // off again.
            bottomSheetDialogHelper.setLoading(true);
            JobDetailFragment jobDetailFragment = fragment;
            // The coroutine runs in the fragment's view lifecycle scope, so it is cancelled when
            // that view is destroyed.
            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(jobDetailFragment.getViewLifecycleOwner());
            PostCommentCoroutine postCommentCoroutine = new PostCommentCoroutine(bottomSheetDialogHelper, textFieldHolder, dialogRef, jobDetailFragment, context, normalizeMultiline, layout, subColor, pad, textColor, accColor, null);
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, postCommentCoroutine);
        }
        return Unit.INSTANCE;
    }
}
