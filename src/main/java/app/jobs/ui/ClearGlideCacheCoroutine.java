/*
 * A coroutine body that clears Glide's disk cache, using the edit-profile fragment's context.
 * invoke builds a fresh copy through create, runs it at once and returns Unit. It must be started
 * off the main thread, because on the main thread nothing is cleared.
 */
package app.jobs.ui;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.nornenia.app.ui.shared.EditProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearGlideCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileFragment fragment;

    public ClearGlideCacheCoroutine(EditProfileFragment editProfileFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = editProfileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearGlideCacheCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearGlideCacheCoroutine clearGlideCacheCoroutine = (ClearGlideCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearGlideCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine resumed with a failure, that failure is rethrown before any work
        // starts.
        ResultKt.throwOnFailure(obj);
        try {
            Glide glide = Glide.get(this.fragment.requireContext());
            // On the main looper this check throws. The catch below swallows that, and any other
            // error from these lines, such as requireContext on a detached fragment, so none of
            // them reaches the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            glide.clearDiskCache();
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
