/*
 * View binding of one chat row: inflate builds the layout and passes its root to bind, which looks
 * up each child by id and builds the binding from the results. The constructor stores the root
 * twice, once as root and once as layout. When a child is missing, bind stops with an exception
 * that names that view's resource.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenia.app.R;

/**
 * View binding of layout_chat_bubble, one chat message row (ChatWorkerAdapter in chat mode).
 */
public final class LayoutChatBubbleBinding implements ViewBinding {
    public final LinearLayout root;
    /** The root again, under the name ChatWorkerAdapter reads. */
    public final LinearLayout layout;
    public final LinearLayout bubble;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView nameText;

    public LayoutChatBubbleBinding(LinearLayout root, LinearLayout bubble, TextView timeText, TextView dateText, TextView messageText, TextView nameText) {
        this.root = root;
        this.layout = root;
        this.bubble = bubble;
        this.timeText = timeText;
        this.dateText = dateText;
        this.messageText = messageText;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutChatBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added with addView only when asked, so bind
        // gets the inflated root itself and not the parent, which inflate returns when it
        // attaches.
        View root = inflater.inflate(R.layout.layout_chat_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatBubbleBinding bind(View rootView) {
        // The lookups run in a fixed order and id always holds the view being tried, so the
        // exception names the first one missing. timeText is the view with id tv_date, and
        // dateText the one with tv_date_header.
        int id = R.id.layout_message_bubble;
        LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
        if (bubble != null) {
            id = R.id.tv_date;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText != null) {
                id = R.id.tv_date_header;
                TextView dateText = ViewBindings.findChildViewById(rootView, id);
                if (dateText != null) {
                    id = R.id.tv_message;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        id = R.id.tv_sender_name;
                        TextView nameText = ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            // The root itself must be a LinearLayout; otherwise this cast throws
                            // ClassCastException.
                            return new LayoutChatBubbleBinding((LinearLayout) rootView, bubble, timeText, dateText, messageText, nameText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into its full
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
