/*
 * Gives one notification row typed access to its card, its three texts and its unread marker. bind
 * checks the four child ids one after another and builds the binding only when all of them are
 * present. inflate creates the row from the layout and then calls bind.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nornenia.app.R;

/**
 * View binding of item_notification, one notification row (FeedAdapter view type 2). card is the
 * root card itself (its id is notification_card).
 */
public class ItemNotificationBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialCardView card;
    public final TextView iconView;
    public final TextView messageView;
    public final TextView dateView;
    public final View unreadIndicator;

    /**
     * The root and card parameters receive the same object from bind.
     */
    public ItemNotificationBinding(MaterialCardView root, MaterialCardView card, TextView iconView, TextView messageView, TextView dateView, View unreadIndicator) {
        this.root = root;
        this.card = card;
        this.iconView = iconView;
        this.messageView = messageView;
        this.dateView = dateView;
        this.unreadIndicator = unreadIndicator;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Inflation always uses attachToRoot false, so bind gets the card rather than the parent.
     * Attaching afterwards needs a non-null parent.
     */
    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNotificationBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException before any id is checked.
        MaterialCardView card = (MaterialCardView) rootView;
        // id always holds the id being looked up. When a lookup returns null, the chain falls
        // through with that id still set, so the exception names the first missing view, for
        // example tv_notif_message when the icon was found but the message was not.
        int id = R.id.tv_notif_icon;
        TextView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.tv_notif_message;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView != null) {
                id = R.id.tv_notif_date;
                TextView dateView = ViewBindings.findChildViewById(rootView, id);
                if (dateView != null) {
                    id = R.id.unread_indicator;
                    View unreadIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (unreadIndicator != null) {
                        return new ItemNotificationBinding((MaterialCardView) rootView, card, iconView, messageView, dateView, unreadIndicator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
