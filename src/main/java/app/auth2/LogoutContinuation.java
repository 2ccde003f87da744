/*
 * Holds the state of one suspended logout call. label records where to resume, result holds the
 * value it resumes with, and savedViewModel keeps a value across the suspension.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for AuthViewModel.logout.
 */
public final class LogoutContinuation extends ContinuationImpl {
    public AuthViewModel savedViewModel;
    public Object result;
    public int label;
    public final AuthViewModel viewModel;

    public LogoutContinuation(AuthViewModel authViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call, so logout continues from its saved
        // state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Calling logout with this object lets it read result and label and carry on from there;
        // whatever it returns goes back to the coroutine machinery.
        return this.viewModel.logout(this);
    }
}
