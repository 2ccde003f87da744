/*
 * A field holder with no inflate or bind of its own: the caller looks the views up and passes them
 * in. The constructor takes typed views but stores them as View, so each reader has to cast back.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * View binding of fragment_about (AboutFragment): a LinearLayout root, the toolbar and three link
 * texts. Fields are plain View, so callers cast.
 */
public final class FragmentAboutBinding {
    public final LinearLayout root;
    public final View toolbar;
    public final View websiteView;
    public final View privacyView;
    public final View termsView;

    public FragmentAboutBinding(LinearLayout root, Toolbar toolbar, TextView websiteView, TextView privacyView, TextView termsView) {
        this.root = root;
        this.toolbar = toolbar;
        this.websiteView = websiteView;
        this.privacyView = privacyView;
        this.termsView = termsView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
