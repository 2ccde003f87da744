package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding shared by two screens with a LinearLayout root and a toolbar: fragment_about
 * (AboutFragment: three link texts) and fragment_messages (MessagesFragment: progress bar, list and
 * empty text). Each constructor fills only its own screen's fields; the others stay null. Fields are
 * plain View, so callers cast.
 */
public final class FragmentAboutBinding {
    public final LinearLayout root;
    public final View toolbar;
    public final View websiteView;
    public final View privacyView;
    public final View termsView;
    public final View progressLoading;
    public final View messagesList;
    public final View txtEmptyMessages;

    /** fragment_about. */
    public FragmentAboutBinding(LinearLayout root, Toolbar toolbar, TextView websiteView, TextView privacyView, TextView termsView) {
        this.root = root;
        this.toolbar = toolbar;
        this.websiteView = websiteView;
        this.privacyView = privacyView;
        this.termsView = termsView;
        this.progressLoading = null;
        this.messagesList = null;
        this.txtEmptyMessages = null;
    }

    /** fragment_messages. */
    public FragmentAboutBinding(LinearLayout root, ProgressBar progressLoading, RecyclerView messagesList, Toolbar toolbar, TextView txtEmptyMessages) {
        this.root = root;
        this.toolbar = toolbar;
        this.websiteView = null;
        this.privacyView = null;
        this.termsView = null;
        this.progressLoading = progressLoading;
        this.messagesList = messagesList;
        this.txtEmptyMessages = txtEmptyMessages;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
