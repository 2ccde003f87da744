package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_messages (MessagesFragment): a LinearLayout root, the toolbar, the
 * progress bar, the list and the empty text. It has the same shape as the about screen's binding
 * (a LinearLayout root and a toolbar), hence its name. Fields are plain View, so callers cast.
 */
public final class FragmentAboutBinding {
    public final LinearLayout root;
    public final View toolbar;
    public final View progressLoading;
    public final View messagesList;
    public final View txtEmptyMessages;

    public FragmentAboutBinding(LinearLayout root, ProgressBar progressLoading, RecyclerView messagesList, Toolbar toolbar, TextView txtEmptyMessages) {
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
