/*
 * Shows the detail screen for one job. onCreateView inflates and binds the view tree.
 * onViewCreated wires the toolbar, "show more", comment input and save actions, then starts a
 * coroutine that binds the job. updateApplyButton and bindContactState turn status strings into
 * the text, enabled state and visibility of the apply, withdraw and contact buttons, while
 * renderComments and createCommentView rebuild the comment list as flat rows. Every coroutine here
 * runs in the view lifecycle's scope. All methods share the binding field, which is valid only
 * between onCreateView and onDestroyView.
 */
package com.nornenia.app.ui.shared;

import androidx.navigation.NavArgsLazy;

import text.StringConcatHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelLazy;

import views.ViewFinder;

import app.auth2.AuthViewModel;

import app.binding.JobDetailBinding;

import app.employer.coroutines.DashboardDialogClickListener;

import app.jobs.ui.CommentClickListener;
import app.jobs.ui.FragmentSource;
import app.jobs.ui.JobActionListener;
import app.jobs.ui.JobApplyCoroutine;
import app.jobs.ui.CommentsRenderAdapter;
import app.jobs.ui.JobDetailBinder;
import app.jobs.ui.JobDetailClickListener;
import app.jobs.ui.JobDetailFragmentArgs;
import app.jobs.ui.LoadCommentsCall;
import app.jobs.ui.TextFieldHolder;

import fragment.EmployerFragment;

import app.di.FragmentComponentImpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.nornenia.app.data.api.JobComment;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.data.models.User;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import insets.InsetsHelper;

import app.compat.TextInputs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

/**
 * Hilt-managed fragment; the API field is filled in onAttach, so anything that calls getApi must
 * run after attachment.
 */
@AndroidEntryPoint
public final class JobDetailFragment extends EmployerFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every method that uses it calls checkNotNull first and throws if reached outside
     * that window.
     */
    public JobDetailBinding binding;
    /**
     * NavArgsLazy resolves JobDetailFragmentArgs on first access; the FragmentSource built with
     * index 3 is the provider it calls to obtain the argument Bundle.
     */
    public final NavArgsLazy<JobDetailFragmentArgs> applyViewModelLazy = new NavArgsLazy<JobDetailFragmentArgs>(Reflection.getOrCreateKotlinClass(JobDetailFragmentArgs.class), new FragmentSource(this, 3));
    @Inject
    public NorneNiaApi api;
    /**
     * ViewModelLazy takes its producers in the order store, factory, extras, so the FragmentSource
     * instances with indices 0, 2 and 1 fill those roles; the view model is created or fetched on
     * the first getValue call and reused after that.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new FragmentSource(this, 0), new FragmentSource(this, 2), new FragmentSource(this, 1));

    /**
     * Throws UninitializedPropertyAccessException when called before onAttach has set the field;
     * the trailing return null is never reached because that call always throws.
     */
    public final NorneNiaApi getApi() {
        NorneNiaApi api = this.api;
        if (api != null) {
            return api;
        }
        Intrinsics.throwUninitializedPropertyAccessException("api");
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        // onAttach precedes onCreate and onCreateView, so assigning the API here makes it
        // available to every later lifecycle step.
        super.onAttach(context);
        // The field injection Hilt's generated base would do: JobDetailFragmentEntryPoint declares
        // no members, so the API is taken from the singleton component behind the fragment component.
        this.api = (NorneNiaApi) ((FragmentComponentImpl) new FragmentComponentManager(this).generatedComponent()).singletonImpl.apiProvider.get();
    }

    /**
     * The first call creates or looks up the AuthViewModel through the lazy delegate; later calls
     * return the same instance.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Each required child is looked up in a fixed order, and id is updated to the id about to
        // be searched before each lookup, so whichever lookup first returns null leaves its own id
        // in id for the error message below.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container only supplies layout parameters here.
        View root = inflater.inflate(2131427386, container, false);
        int id = 2131230861;
        Button button = (Button) ViewFinder.find(root, 2131230861);
        if (button != null) {
            id = 2131230876;
            Button button2 = (Button) ViewFinder.find(root, 2131230876);
            if (button2 != null) {
                id = 2131230915;
                Button button3 = (Button) ViewFinder.find(root, 2131230915);
                if (button3 != null) {
                    id = 2131230917;
                    Button button4 = (Button) ViewFinder.find(root, 2131230917);
                    if (button4 != null) {
                        id = 2131230927;
                        Button button5 = (Button) ViewFinder.find(root, 2131230927);
                        if (button5 != null) {
                            id = 2131230945;
                            MaterialCardView materialCardView = (MaterialCardView) ViewFinder.find(root, 2131230945);
                            if (materialCardView != null) {
                                id = 2131230947;
                                MaterialCardView materialCardView2 = (MaterialCardView) ViewFinder.find(root, 2131230947);
                                if (materialCardView2 != null) {
                                    id = 2131230948;
                                    MaterialCardView materialCardView3 = (MaterialCardView) ViewFinder.find(root, 2131230948);
                                    if (materialCardView3 != null) {
                                        id = 2131230970;
                                        ChipGroup chipGroup = (ChipGroup) ViewFinder.find(root, 2131230970);
                                        if (chipGroup != null) {
                                            id = 2131231087;
                                            EditText editText = (EditText) ViewFinder.find(root, 2131231087);
                                            if (editText != null) {
                                                id = 2131231151;
                                                ImageView imageView = (ImageView) ViewFinder.find(root, 2131231151);
                                                if (imageView != null) {
                                                    id = 2131231154;
                                                    // This view and one TextView further down are
                                                    // checked for presence but not kept, so the binding
                                                    // is built from the twenty-two views that are
                                                    // stored.
                                                    if ((ShapeableImageView) ViewFinder.find(root, 2131231154) != null) {
                                                        id = 2131231343;
                                                        RatingBar ratingBar = (RatingBar) ViewFinder.find(root, 2131231343);
                                                        if (ratingBar != null) {
                                                            id = 2131231524;
                                                            Toolbar toolbar = (Toolbar) ViewFinder.find(root, 2131231524);
                                                            if (toolbar != null) {
                                                                id = 2131231562;
                                                                TextView textView = (TextView) ViewFinder.find(root, 2131231562);
                                                                if (textView != null) {
                                                                    id = 2131231568;
                                                                    TextView textView2 = (TextView) ViewFinder.find(root, 2131231568);
                                                                    if (textView2 != null) {
                                                                        id = 2131231577;
                                                                        TextView textView3 = (TextView) ViewFinder.find(root, 2131231577);
                                                                        if (textView3 != null) {
                                                                            id = 2131231594;
                                                                            TextView textView4 = (TextView) ViewFinder.find(root, 2131231594);
                                                                            if (textView4 != null) {
                                                                                id = 2131231598;
                                                                                TextView textView5 = (TextView) ViewFinder.find(root, 2131231598);
                                                                                if (textView5 != null) {
                                                                                    id = 2131231624;
                                                                                    TextView textView6 = (TextView) ViewFinder.find(root, 2131231624);
                                                                                    if (textView6 != null) {
                                                                                        id = 2131231631;
                                                                                        if ((TextView) ViewFinder.find(root, 2131231631) != null) {
                                                                                            id = 2131231632;
                                                                                            TextView textView7 = (TextView) ViewFinder.find(root, 2131231632);
                                                                                            if (textView7 != null) {
                                                                                                id = 2131231643;
                                                                                                TextView textView8 = (TextView) ViewFinder.find(root, 2131231643);
                                                                                                if (textView8 != null) {
                                                                                                    id = 2131231655;
                                                                                                    TextView textView9 = (TextView) ViewFinder.find(root, 2131231655);
                                                                                                    if (textView9 != null) {
                                                                                                        // The layout's root must be a LinearLayout; any
                                                                                                        // other root type fails this cast with a
                                                                                                        // ClassCastException.
                                                                                                        LinearLayout layout = (LinearLayout) root;
                                                                                                        this.binding = new JobDetailBinding(layout, button, button2, button3, button4, button5, materialCardView, materialCardView2, materialCardView3, chipGroup, editText, imageView, ratingBar, toolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                                                        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                                                                                        return layout;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the first button is found but
        // the second is not, id still holds the second button's id, and its resource name goes
        // into the exception.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old views be collected while the fragment itself lives
        // on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        JobDetailBinding jobDetailBinding = this.binding;
        Intrinsics.checkNotNull(jobDetailBinding);
        // Pads the toolbar for the top system inset so it is not drawn under the status bar.
        InsetsHelper.applyTopInsets(jobDetailBinding.toolbar);
        jobDetailBinding.toolbar.setNavigationOnClickListener(new JobDetailClickListener(this, 0));
        // Starts binding job data before the remaining listeners are attached; the launch only
        // schedules the coroutine, so this call returns at once.
        observeJob();
        jobDetailBinding.txtShowMore.setOnClickListener(new JobDetailClickListener(this, 1));
        // Caps the comment input at 500 characters.
        TextInputs.limitInputLength(jobDetailBinding.commentInput, 500);
        jobDetailBinding.btnSave.setOnClickListener(new JobDetailClickListener(this, 2));
    }

    public final void observeJob() {
        // The view lifecycle's scope cancels this coroutine when the view is destroyed. A fresh
        // JobDetailBinder is built per launch, so calling observeJob twice runs two binders side
        // by side.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new JobDetailBinder(this).bind(continuation));
    }

    public final void handleUiEvent(CommentsRenderAdapter event) {
        // Each event gets its own coroutine, so two events in quick succession load concurrently,
        // and neither is ordered after the other.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadCommentsCall(event, this).load(continuation));
    }

    public final void updateApplyButton(String applicationStatus, boolean hasApplied) {
        // An explicit status always wins. A null status becomes "pending" when hasApplied is true
        // and "" otherwise; for example, (null, true) gives "pending", which reaches the final
        // awaiting branch. Lowercasing with Locale.ROOT lets "APPROVED" match "approved"
        // regardless of the device locale.
        String lowerCase = (applicationStatus != null ? applicationStatus : hasApplied ? "pending" : "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        JobDetailBinding jobDetailBinding = this.binding;
        Intrinsics.checkNotNull(jobDetailBinding);
        // The withdraw button is enabled on every path; its visibility alone decides whether the
        // user can reach it.
        jobDetailBinding.btnRevoke.setEnabled(true);
        // When the user has not applied, the status is ignored entirely, even if it reads
        // "approved", and the button offers a fresh application.
        if (!hasApplied) {
            JobDetailBinding jobDetailBinding2 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding2);
            jobDetailBinding2.btnApply.setEnabled(true);
            JobDetailBinding jobDetailBinding3 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding3);
            jobDetailBinding3.btnApply.setText("Apply Now");
            JobDetailBinding jobDetailBinding4 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding4);
            View btnRevoke = jobDetailBinding4.btnRevoke;
            Intrinsics.checkNotNullExpressionValue(btnRevoke, "btnRevoke");
            btnRevoke.setVisibility(View.GONE);
            return;
        }
        // Approved and rejected are both final states: apply stays disabled with a label, and
        // withdraw is hidden.
        if (lowerCase.equals("approved")) {
            JobDetailBinding jobDetailBinding5 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding5);
            jobDetailBinding5.btnApply.setEnabled(false);
            JobDetailBinding jobDetailBinding6 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding6);
            jobDetailBinding6.btnApply.setText("Approved \u2713");
            JobDetailBinding jobDetailBinding7 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding7);
            View btnRevoke2 = jobDetailBinding7.btnRevoke;
            Intrinsics.checkNotNullExpressionValue(btnRevoke2, "btnRevoke");
            btnRevoke2.setVisibility(View.GONE);
            return;
        }
        if (lowerCase.equals("rejected")) {
            JobDetailBinding jobDetailBinding8 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding8);
            jobDetailBinding8.btnApply.setEnabled(false);
            JobDetailBinding jobDetailBinding9 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding9);
            jobDetailBinding9.btnApply.setText("Not selected");
            JobDetailBinding jobDetailBinding10 = this.binding;
            Intrinsics.checkNotNull(jobDetailBinding10);
            View btnRevoke3 = jobDetailBinding10.btnRevoke;
            Intrinsics.checkNotNullExpressionValue(btnRevoke3, "btnRevoke");
            btnRevoke3.setVisibility(View.GONE);
            return;
        }
        // Any other status, including "pending" and unknown strings, counts as awaiting a
        // decision: apply is disabled and the withdraw button is shown with its label.
        JobDetailBinding jobDetailBinding11 = this.binding;
        Intrinsics.checkNotNull(jobDetailBinding11);
        jobDetailBinding11.btnApply.setEnabled(false);
        JobDetailBinding jobDetailBinding12 = this.binding;
        Intrinsics.checkNotNull(jobDetailBinding12);
        jobDetailBinding12.btnApply.setText("Applied \u00b7 Awaiting admin");
        JobDetailBinding jobDetailBinding13 = this.binding;
        Intrinsics.checkNotNull(jobDetailBinding13);
        jobDetailBinding13.btnRevoke.setText("Withdraw Application");
        JobDetailBinding jobDetailBinding14 = this.binding;
        Intrinsics.checkNotNull(jobDetailBinding14);
        View btnRevoke4 = jobDetailBinding14.btnRevoke;
        Intrinsics.checkNotNullExpressionValue(btnRevoke4, "btnRevoke");
        btnRevoke4.setVisibility(View.VISIBLE);
    }

    /**
     * Apply is disabled before the coroutine starts so a second tap cannot launch a second request
     * while the first runs; in this class, only updateApplyButton's not-applied branch enables it
     * again.
     */
    public final void submitApplication(String jobId, Map formData) {
        JobDetailBinding jobDetailBinding = this.binding;
        Intrinsics.checkNotNull(jobDetailBinding);
        jobDetailBinding.btnApply.setEnabled(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobApplyCoroutine(this, jobId, formData));
    }

    /**
     * Static helper that takes the fragment explicitly. When the view model holds no user value,
     * nothing changes and the contact buttons keep whatever state they had.
     */
    public static final void bindContactState(final JobDetailFragment jobDetailFragment, final Job job) {
        User user = (User) jobDetailFragment.getViewModel().user.getValue();
        if (user != null) {
            // Contact controls are only shown to workers
            if (!user.isWorker()) {
                JobDetailBinding jobDetailBinding = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding);
                jobDetailBinding.btnContactRequest.setVisibility(View.GONE);
                JobDetailBinding jobDetailBinding2 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding2);
                jobDetailBinding2.btnContactRevoke.setVisibility(View.GONE);
                return;
            }
            String contactStatus = job.getContactStatus();
            // This comparison is case-sensitive, unlike updateApplyButton, so "Approved" would not
            // match here and would fall through to the request branch.
            if (Intrinsics.areEqual(contactStatus, "approved")) {
                JobDetailBinding jobDetailBinding3 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding3);
                jobDetailBinding3.btnContactRevoke.setVisibility(View.VISIBLE);
                JobDetailBinding jobDetailBinding4 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding4);
                jobDetailBinding4.btnContactRequest.setVisibility(View.GONE);
                String posterPhone = job.getPosterPhone();
                // With no usable phone, the approved label stands alone and this method attaches
                // no click listener to the button.
                if (posterPhone == null || StringsKt.isBlank(posterPhone)) {
                    JobDetailBinding jobDetailBinding5 = jobDetailFragment.binding;
                    Intrinsics.checkNotNull(jobDetailBinding5);
                    jobDetailBinding5.btnContactRevoke.setText("\u2705 Contact approved");
                    return;
                }
                JobDetailBinding jobDetailBinding6 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding6);
                String phone = job.getPosterPhone();
                String posterEmail = job.getPosterEmail();
                // A null or blank email is dropped. With phone P and email E, the text is the
                // check mark and P, then a newline, the envelope and E; with a blank email, it is
                // just the check mark and P.
                boolean hasEmail = false;
                if (posterEmail != null && !StringsKt.isBlank(posterEmail)) {
                    hasEmail = true;
                }
                if (!hasEmail) {
                    posterEmail = null;
                }
                String emailLine = posterEmail != null ? "\n\u2709 ".concat(posterEmail) : "";
                jobDetailBinding6.btnContactRevoke.setText(StringConcatHelper.concat("\u2705 ", phone, emailLine));
                JobDetailBinding jobDetailBinding7 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding7);
                // Once contact is approved and the details are shown, tapping the button goes to
                // the JobActionListener built with index 0, which receives this job.
                jobDetailBinding7.btnContactRevoke.setOnClickListener(new JobActionListener(jobDetailFragment, job, 0));
                return;
            }
            // While a request is pending, the status label takes the place of the request button,
            // and no listener is attached.
            if (Intrinsics.areEqual(contactStatus, "requested")) {
                JobDetailBinding jobDetailBinding8 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding8);
                jobDetailBinding8.btnContactRevoke.setVisibility(View.VISIBLE);
                JobDetailBinding jobDetailBinding9 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding9);
                jobDetailBinding9.btnContactRevoke.setText("\u23f3 Request pending...");
                JobDetailBinding jobDetailBinding10 = jobDetailFragment.binding;
                Intrinsics.checkNotNull(jobDetailBinding10);
                jobDetailBinding10.btnContactRequest.setVisibility(View.GONE);
                return;
            }
            // Any other status, including null, shows the request button and wires it to the
            // JobActionListener with index 1 for this job.
            JobDetailBinding jobDetailBinding11 = jobDetailFragment.binding;
            Intrinsics.checkNotNull(jobDetailBinding11);
            jobDetailBinding11.btnContactRevoke.setVisibility(View.GONE);
            JobDetailBinding jobDetailBinding12 = jobDetailFragment.binding;
            Intrinsics.checkNotNull(jobDetailBinding12);
            jobDetailBinding12.btnContactRequest.setVisibility(View.VISIBLE);
            JobDetailBinding jobDetailBinding13 = jobDetailFragment.binding;
            Intrinsics.checkNotNull(jobDetailBinding13);
            jobDetailBinding13.btnContactRequest.setOnClickListener(new JobActionListener(jobDetailFragment, job, 1));
        }
    }

    /**
     * Appends one comment row (header, text, like count and an optional Reply action) to
     * container. isReply marks the row as a reply.
     */
    public static final void createCommentView(final Context ctx, LinearLayout container, int pad, final int subColor, final int textColor, final int accColor, final JobDetailFragment jobDetailFragment, final ObjectRef replyTarget, final TextFieldHolder inputHolder, final JobComment jobComment, boolean isReply) {
        int indent;
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        // Replies are indented
        if (isReply) {
            // Replies get a left indent of twice the padding; for example, with pad 24 a reply
            // starts 48 pixels in and a top-level row starts at 0, while both get 12 above and
            // below.
            indent = pad * 2;
        } else {
            indent = 0;
        }
        int verticalPadding = pad / 2;
        row.setPadding(indent, verticalPadding, 0, verticalPadding);
        TextView headerView = new TextView(ctx);
        String authorName = jobComment.getAuthorName();
        if (authorName == null) {
            // Missing fields get defaults instead of failing: a null author shows "User" and a
            // null date shows nothing, so the header reads "User  •  " with the separator still
            // present.
            authorName = "User";
        }
        String date = jobComment.getDate();
        if (date == null) {
            date = "";
        }
        String authorLine = authorName + "  \u2022  " + date;
        headerView.setText(authorLine);
        headerView.setTextSize(11.0f);
        headerView.setTextColor(subColor);
        row.addView(headerView);
        TextView bodyView = new TextView(ctx);
        String text = jobComment.getText();
        if (text == null) {
            text = "";
        }
        bodyView.setText(text);
        bodyView.setTextSize(14.0f);
        bodyView.setTextColor(textColor);
        row.addView(bodyView);
        LinearLayout actionRow = new LinearLayout(ctx);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView likeView = new TextView(ctx);
        // The like count is appended to the emoji as returned by getLikes, with no formatting.
        likeView.setText("\ud83d\udc4d " + jobComment.getLikes());
        likeView.setTextColor(accColor);
        int likePadding = pad / 3;
        likeView.setPadding(0, likePadding, pad, likePadding);
        // The like listener gets the container, colours, padding, reply target and input holder,
        // the same values renderComments takes.
        likeView.setOnClickListener(new CommentClickListener(jobDetailFragment, ctx, jobComment, container, subColor, pad, textColor, accColor, replyTarget, inputHolder));
        actionRow.addView(likeView);
        // Only top-level rows get a Reply action, so the reply flow works one level deep.
        if (!isReply) {
            TextView replyView = new TextView(ctx);
            replyView.setText("Reply");
            replyView.setTextColor(ctx.getColor(2131034876));
            replyView.setPadding(0, likePadding, pad, likePadding);
            // The same replyTarget ObjectRef is handed to every row, so whatever one Reply
            // listener stores in it is visible to all the others.
            replyView.setOnClickListener(new DashboardDialogClickListener(replyTarget, jobComment, inputHolder, 2));
            actionRow.addView(replyView);
        }
        row.addView(actionRow);
        container.addView(row);
    }

    public static final void renderComments(LinearLayout linearLayout, Context ctx, int subColor, int pad, int textColor, int accColor, JobDetailFragment jobDetailFragment, ObjectRef replyTarget, TextFieldHolder inputHolder, List list) {
        // The container is emptied first, so each call replaces the previous rendering rather than
        // adding to it.
        linearLayout.removeAllViews();
        // An empty list gets a single placeholder line instead of comment rows.
        if (list.isEmpty()) {
            TextView textView = new TextView(ctx);
            textView.setText("No comments yet. Be the first!");
            textView.setTextColor(subColor);
            textView.setPadding(0, pad, 0, pad);
            linearLayout.addView(textView);
            return;
        }
        // Each top-level comment is added and then followed at once by its direct replies, so the
        // container is one flat vertical list. A null reply list is skipped, and replies nested
        // inside replies are not drawn.
        Iterator commentIterator = list.iterator();
        while (commentIterator.hasNext()) {
            JobComment topComment = (JobComment) commentIterator.next();
            createCommentView(ctx, linearLayout, pad, subColor, textColor, accColor, jobDetailFragment, replyTarget, inputHolder, topComment, false);
            Iterable replies = topComment.getReplies();
            if (replies != null) {
                Iterator replyIterator = replies.iterator();
                while (replyIterator.hasNext()) {
                    createCommentView(ctx, linearLayout, pad, subColor, textColor, accColor, jobDetailFragment, replyTarget, inputHolder, (JobComment) replyIterator.next(), true);
                }
            }
        }
    }
}
