/*
 * Holds the views of the messages screen, typed as plain View except the root, so the screen casts
 * each one back to the widget class the constructor took. getRoot returns the LinearLayout given
 * as root, the view a fragment returns from onCreateView.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_messages (MessagesFragment): a LinearLayout root, the toolbar, the
 * progress bar, the list and the empty text. Fields are plain View, so callers cast.
 */
public final class FragmentMessagesBinding {
    public final LinearLayout root;
    public final View toolbar;
    public final View progressLoading;
    public final View messagesList;
    public final View txtEmptyMessages;

    /**
     * Parameter order differs from field order: the toolbar arrives fourth but is stored first.
     */
    public FragmentMessagesBinding(LinearLayout root, ProgressBar progressLoading, RecyclerView messagesList, Toolbar toolbar, TextView txtEmptyMessages) {
        this.root = root;
        this.toolbar = toolbar;
        this.progressLoading = progressLoading;
        this.messagesList = messagesList;
        this.txtEmptyMessages = txtEmptyMessages;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
