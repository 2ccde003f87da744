/*
 * Shows Announcement objects in a RecyclerView. onCreateViewHolder inflates item_announcement into
 * an AnnouncementViewHolder, and onBindViewHolder fills its title, message, meta line and unread
 * dot, then attaches a click listener that carries the row's announcement.
 */
package app.jobs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.employer.coroutines.DashboardActionClickListener;
import app.ui.handlers.CallbackHandler;

import com.nornenia.app.R;
import com.nornenia.app.data.api.Announcement;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnnouncementAdapter extends RecyclerView.Adapter {
    /**
     * The list passed to the constructor is kept as is, not copied, so any change the caller makes
     * shows up here once the adapter is notified.
     */
    public final ArrayList items;
    public final CallbackHandler onItemClick;

    public AnnouncementAdapter(ArrayList data, CallbackHandler callbackHandler) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.onItemClick = callbackHandler;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) viewHolder;
        final Announcement announcement = (Announcement) this.items.get(i);
        String title = announcement.getTitle();
        if (title == null) {
            title = "";
        }
        announcementViewHolder.titleText.setText(title);
        String message = announcement.getMessage();
        announcementViewHolder.messageText.setText(message != null ? message : "");
        String from = announcement.getFrom();
        String createdDate = announcement.getCreatedDate();
        // A blank date is treated as missing, so it drops out of the meta line instead of leaving
        // an empty segment between separators.
        if (createdDate != null && StringsKt.isBlank(createdDate)) {
            createdDate = null;
        }
        // The non-null parts are joined with " • " and no length limit. "Reply needed" is added
        // only when a response is required, no reply exists and the announcement is open. Example:
        // from "Admin", a blank date and an outstanding reply give "Admin • Reply needed".
        announcementViewHolder.metaText.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{from, createdDate, (!announcement.getRequiresResponse() || announcement.getMyReply() != null || !announcement.isOpen()) ? null : "Reply needed"}), " • ", "", "", -1, "...", null));
        // A read announcement hides the dot as GONE, so it takes no space; an unread one shows it.
        announcementViewHolder.unreadIndicator.setVisibility(announcement.isRead() ? 8 : 0);
        announcementViewHolder.itemView.setOnClickListener(new DashboardActionClickListener(this, 5, announcement));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "p");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_announcement, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new AnnouncementViewHolder(inflate);
    }
}
