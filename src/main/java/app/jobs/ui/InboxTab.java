package app.jobs.ui;

/**
 * Inbox tab selection: chats, requests, or none.
 */
public enum InboxTab {
    CHATS,
    REQUESTS,
    NONE;

    InboxTab() {}
}
