package app.jobs.ui;

import com.nornenia.app.ui.shared.ChatFragment;

public final class ChatContinuation extends n3.c_2 {
    public ChatFragment fragment;
    public Object result;

    public final ChatFragment chatFragment;
    public int state;


    public ChatContinuation(ChatFragment chatFragment, n3.c_2 continuation) {
        super(continuation);
        this.chatFragment = chatFragment;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state flags this continuation as resumed. refreshPresence then reads the
        // stored result from it.
        this.state |= Integer.MIN_VALUE;
        return ChatFragment.refreshPresence(chatFragment, this);
    }
}
