/*
 * Forwards a long press on a chat row to the adapter's onActionClick, passing the chat captured
 * when the listener was made.
 */
package app.jobs.ui;

import android.view.View;

import com.nornenia.app.data.models.Chat;

/**
 * Long press on a chat row: hands the chat to the adapter's action callback (e.g. delete) and
 * consumes the press.
 */
public final class ChatLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final Chat chat;

    public ChatLongClickListener(ItemAdapter adapter, Chat chat) {
        this.adapter = adapter;
        this.chat = chat;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.onActionClick.invoke(chat);
        // Returning true marks the press as handled, so no ordinary click follows it.
        return true;
    }
}
