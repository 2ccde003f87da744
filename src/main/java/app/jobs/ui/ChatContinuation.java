/*
 * Resume state for the suspend method ChatFragment.refreshPresence. When resumed, it stores the
 * incoming value and calls that method again, passing itself.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.ChatFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatContinuation extends ContinuationImpl {
    public ChatFragment fragment;
    public Object result;

    public final ChatFragment chatFragment;
    public int state;


    public ChatContinuation(ChatFragment chatFragment, Continuation continuation) {
        super(continuation);
        this.chatFragment = chatFragment;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set before re-entry, following the usual Kotlin resumption
        // convention.
        this.state |= Integer.MIN_VALUE;
        return chatFragment.refreshPresence(this);
    }
}
