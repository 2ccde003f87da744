/*
 * Handles clicks on the job detail screen, with the action code fixed at construction. Back
 * navigates up. Submit checks that a star rating was chosen, trims the comment, disables the
 * button and launches the rating coroutine. Any other code builds a comments bottom sheet with a
 * fixed-height scrolling list, a comment input, a Close link and a Post action, shows it, and then
 * has the fragment render comments into the list. The post action and the render action share the
 * same input, list layout and ObjectRef.
 */
package app.jobs.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.nornenia.app.R;
import com.nornenia.app.ui.shared.JobDetailFragment;

import app.binding.JobDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class JobDetailClickListener implements android.view.View.OnClickListener {
    /** 0 navigates back, 1 submits the rating, anything else opens the comments dialog. */
    public final int action;
    public final JobDetailFragment fragment;

    public JobDetailClickListener(JobDetailFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        JobDetailFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                // checkNotNull throws NullPointerException if the fragment's view binding has
                // already been cleared.
                JobDetailBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The cast truncates, so 2.5 stars becomes 2. Any rating under one full star,
                // including 0.5, is rejected with a toast.
                int rating = (int) binding.ratingBar.getRating();
                if (rating < 1) {
                    Toast.makeText(fragment.requireContext(), "Please select a star rating", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    JobDetailBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    Editable text = binding2.commentInput.getText();
                    // A null Editable passes null to normalizeMultiline. The result is cut to its
                    // first 500 characters.
                    String comment = kotlin.text.StringsKt.take(FormValidators.normalizeMultiline(text != null ? text.toString() : null), 500);
                    JobDetailBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    // Disabled before launching, so further taps do nothing while this submission
                    // runs. Nothing in this method re-enables it.
                    binding3.submitButton.setEnabled(false);
                    // The rating and trimmed comment are captured for the coroutine, which runs in
                    // the view lifecycle scope and is cancelled if the view is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> JobRatingCoroutineKt.jobRatingCoroutine(fragment, rating, comment, continuation));
                    return;
                }
            default:
                JobDetailFragment hostFragment = this.fragment;
                Context context = hostFragment.requireContext();
                float density = hostFragment.getResources().getDisplayMetrics().density;
                // Converts 12 dp to pixels. At density 2.0 this is 24 px.
                int paddingPx = (int) (12 * density);
                int textColor = context.getColor(R.color.pc_primary);
                int accColor = context.getColor(R.color.bg_primary);
                int subColor = context.getColor(R.color.text_primary);
                BottomSheetDialogHelper dialog = new BottomSheetDialogHelper(context);
                dialog.titleView.setText("\ud83d\udcac");
                dialog.setMessage("Comments");
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(layout);
                // Width -1 is MATCH_PARENT. The height is fixed at 240 dp (480 px at density 2.0),
                // so long comment lists scroll inside the sheet.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (240 * density));
                dialog.container.addView(scrollView, params);
                // This input holder is handed to both the post action and the render action, so
                // both work on the same field.
                TextFieldHolder commentInput = BottomSheetDialogHelper.addInputField$default(dialog, "Write a comment...", 16385, null, 500, true, null, 36);
                // Starts empty and is shared by the post action and the render action.
                kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                BottomSheetDialogHelper.showLink$default(dialog, "Close");
                CommentPostAction postAction = new CommentPostAction(commentInput, hostFragment, ref, context, layout, subColor, paddingPx, textColor, accColor);
                // Tapping Post calls CommentPostAction with this sheet as its argument.
                dialog.showPrimaryAction("Post", false, postAction);
                dialog.show();
                CommentsRenderAdapter renderAction = new CommentsRenderAdapter(layout, context, subColor, paddingPx, textColor, accColor, hostFragment, ref, commentInput, 1);
                // The render action is handed to the fragment only after the sheet is shown.
                hostFragment.handleUiEvent(renderAction);
                return;
        }
    }
}
