/*
 * Looks up the four views of an announcement row once, when the holder is created, so binding a
 * reused row does not search the layout again. If the layout lacks any of the four ids,
 * construction fails with a NullPointerException.
 */
package app.jobs.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenia.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView messageText;
    public final TextView metaText;
    public final View unreadIndicator;

    public AnnouncementViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.announcement_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.announcement_message);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.messageText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.announcement_meta);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.metaText = (TextView) findViewById3;
        // The unread indicator is kept as a plain View, because the adapter only changes its
        // visibility.
        View findViewById4 = view.findViewById(R.id.unread_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.unreadIndicator = findViewById4;
    }
}
