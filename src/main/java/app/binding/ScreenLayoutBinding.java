/*
 * Holds the views of one of two layouts under a shared set of field names. The first constructor
 * takes a card with an image and twelve TextViews, and inflate uses it for the worker card. The
 * second takes a LinearLayout-rooted set of buttons, an EditText, containers, a RecyclerView and a
 * MaterialToolbar, all supplied by the caller. Fields whose widget type differs between the two
 * are declared View, so callers cast according to which constructor built the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nornenia.app.R;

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
    /** The card root of the first constructor (its backButton); the second layout has none. */
    public final View card;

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
        this.card = backButton;
    }

    /**
     * Inflates the worker card (layout card) for FeedAdapter's view type 3, with its views in the
     * slots the worker rows read.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so v is the card itself and can be cast to MaterialCardView.
        // addView then attaches it when asked, so parent must be non-null in that case.
        View v = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        // findViewById results are cast without a null check, so an id absent from the card leaves
        // its field null instead of failing here. The slots are filled as follows: menuButton
        // takes iv_worker_avatar, contentPanel tv_rate, counterView tv_category, divider tv_title,
        // titleView tv_worker_card_extra1, toolbar tv_status, statusView tv_initials and logo
        // tv_location. searchField, subtitleView, headerPanel, footerPanel and list take extra3,
        // extra4, extra5, extra6 and extra7.
        return new ScreenLayoutBinding((MaterialCardView) v, (ShapeableImageView) v.findViewById(R.id.iv_worker_avatar),
                (TextView) v.findViewById(R.id.tv_rate), (TextView) v.findViewById(R.id.tv_category),
                (TextView) v.findViewById(R.id.tv_worker_card_extra6), (TextView) v.findViewById(R.id.tv_title),
                (TextView) v.findViewById(R.id.tv_worker_card_extra3), (TextView) v.findViewById(R.id.tv_worker_card_extra1),
                (TextView) v.findViewById(R.id.tv_worker_card_extra5), (TextView) v.findViewById(R.id.tv_worker_card_extra7),
                (TextView) v.findViewById(R.id.tv_worker_card_extra4), (TextView) v.findViewById(R.id.tv_status),
                (TextView) v.findViewById(R.id.tv_initials), (TextView) v.findViewById(R.id.tv_location));
    }

    /**
     * This layout has no inflate here; the caller supplies every view, and none is checked for
     * null.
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
        this.card = null;
    }
}
