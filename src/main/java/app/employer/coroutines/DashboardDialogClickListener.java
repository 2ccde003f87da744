/*
 * Click listener for dashboard dialogs and the comment reply action, with the branch chosen by
 * mode. Modes 0 and 1 dismiss a platform AlertDialog and launch deletion of a chat or a job from
 * the employer dashboard. The last branch does the same for a chat on the worker dashboard. Mode 2
 * instead reuses the fields for a comment, a shared reference and a text field, and so sets up a
 * reply.
 */
package app.employer.coroutines;

import android.app.AlertDialog;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.nornenia.app.data.api.JobComment;
import com.nornenia.app.data.models.Chat;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import app.jobs.ui.TextFieldHolder;
import kotlin.jvm.internal.Ref;

public final class DashboardDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;
    public final Object chat;
    public final Object dialog;

    /**
     * Parameter order is dialog, fragment, chat, mode. In mode 2 these hold the shared reference,
     * the comment and the input fields.
     */
    public DashboardDialogClickListener(Object dialog, Object fragment, Object chat, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            ((AlertDialog) dialog).dismiss();
            EmployerDashboardFragment f = (EmployerDashboardFragment) fragment;
            // The chat id is read when the click happens and passed to the deletion coroutine.
            String id = ((Chat) chat).getId();
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(f.getViewLifecycleOwner());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteChatWithFeedbackContinuation(f, id));
        } else if (mode == 1) {
            ((AlertDialog) dialog).dismiss();
            EmployerDashboardFragment f = (EmployerDashboardFragment) fragment;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(f.getViewLifecycleOwner());
            // The Job object itself, carried in the chat field, is handed to the deletion
            // coroutine.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DeleteJobResultCoroutine(f, (Job) chat).run(c));
        } else if (mode == 2) {
            // Remembers which comment is being answered and points the input at it.
            JobComment comment = (JobComment) fragment;
            Ref.ObjectRef adapter = (Ref.ObjectRef) dialog;
            TextFieldHolder fields = (TextFieldHolder) chat;
            String id = comment.getId();
            // Writes the comment id into the shared Ref, so any code holding the same Ref sees
            // which comment the reply targets.
            adapter.element = id;
            String authorName = comment.getAuthorName();
            // If the author name is null the hint reads "Reply to comment...".
            fields.layout.setHint("Reply to " + (authorName != null ? authorName : "comment") + "...");
            fields.editText.requestFocus();
        } else {
            ((AlertDialog) dialog).dismiss();
            WorkerDashboardFragment w = (WorkerDashboardFragment) fragment;
            String id = ((Chat) chat).getId();
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(w.getViewLifecycleOwner());
            // Same dismiss-then-delete order as mode 0, but the deletion runs through the worker
            // dashboard's task.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> app.worker.fragment.DeleteChatAndNotifyTaskKt.deleteChatAndNotifyTask(w, id, c));
        }
    }
}
