/*
 * A plain holder whose fields are mutable and start as null; it looks nothing up itself, so each
 * field stays null until the adapter assigns it.
 */
package app.views;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one item_chat row (chat list). ItemAdapter fills the fields after looking them up.
 */
public final class ItemBinding {
    public MaterialCardView card;
    public TextView time;
    public TextView initials;
    public TextView title;
    public TextView preview;
    public TextView name;
    public TextView unread;
}
