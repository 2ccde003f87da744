/*
 * Runs the messages screen's mark-all-read work when its toolbar menu is tapped. The click starts
 * a coroutine in the fragment's view lifecycle scope, so the work is cancelled once that view is
 * destroyed, and MarkAllReadAction is handed the fragment it acts on.
 */
package common;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;

import app.jobs.ui.MarkAllReadAction;

import com.nornenia.app.ui.shared.MessagesFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Toolbar menu clicks. Kind 6: the messages screen, whose only item marks every announcement read.
 */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // target must be a MessagesFragment; any other object throws ClassCastException here.
        MessagesFragment fragment = (MessagesFragment) this.target;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new MarkAllReadAction(fragment).invoke(continuation));
        return true;
    }
}
