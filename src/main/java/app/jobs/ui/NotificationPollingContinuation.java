/*
 * Resumes a suspended pollNotifications call on a NotificationPollingService: when the awaited
 * value arrives, invokeSuspend stores it in result, flags label and calls pollNotifications again
 * with this same continuation, returning its outcome.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.NotificationPollingService;

public final class NotificationPollingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NotificationPollingService pollingService;
    public Object result;
    public int label;
    public final NotificationPollingService service;

    public NotificationPollingContinuation(NotificationPollingService notificationPollingService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = notificationPollingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.pollNotifications(this);
        return outcome;
    }
}
