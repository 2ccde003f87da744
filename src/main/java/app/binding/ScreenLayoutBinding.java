package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Two constructors fill the same fields with different widget types, so most fields are plain
 * View. contentPanel, counterView, footerPanel and divider are TextView in both, and menuButton is
 * always an ImageView.
 */
public final class ScreenLayoutBinding {
    public final View backButton;
    public final ImageView menuButton;
    public final View searchField;
    public final TextView titleView;
    public final View headerPanel;
    public final View list;
    public final View toolbar;
    public final View statusView;
    public final TextView contentPanel;
    public final TextView counterView;
    public final TextView footerPanel;
    public final View subtitleView;
    public final TextView divider;
    public final View logo;

    /**
     * This constructor takes no root. backButton is a card, menuButton is an image, and every
     * other slot is a TextView.
     */
    public ScreenLayoutBinding(MaterialCardView backButton, ShapeableImageView menuButton, TextView contentPanel, TextView counterView, TextView footerPanel, TextView divider, TextView searchField, TextView titleView, TextView headerPanel, TextView list, TextView subtitleView, TextView toolbar, TextView statusView, TextView logo) {
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.contentPanel = contentPanel;
        this.counterView = counterView;
        this.footerPanel = footerPanel;
        this.divider = divider;
        this.searchField = searchField;
        this.titleView = titleView;
        this.headerPanel = headerPanel;
        this.list = list;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.statusView = statusView;
        this.logo = logo;
    }

    /**
     * The root LinearLayout is accepted but not stored, so callers that need it must keep their
     * own reference. logo may be any View.
     */
    public ScreenLayoutBinding(LinearLayout root, ImageButton backButton, ImageButton menuButton, ImageButton searchField, EditText titleView, LinearLayout headerPanel, LinearLayout list, RecyclerView toolbar, MaterialToolbar statusView, TextView contentPanel, TextView counterView, TextView footerPanel, LinearLayout subtitleView, TextView divider, View logo) {
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.searchField = searchField;
        this.titleView = titleView;
        this.headerPanel = headerPanel;
        this.list = list;
        this.toolbar = toolbar;
        this.statusView = statusView;
        this.contentPanel = contentPanel;
        this.counterView = counterView;
        this.footerPanel = footerPanel;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.logo = logo;
    }
}
