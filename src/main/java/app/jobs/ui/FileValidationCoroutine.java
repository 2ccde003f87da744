/*
 * A coroutine body that reads the content behind a uri through ImageUtils.readBytesLimited, using
 * the fragment's context. invoke returns invokeSuspend's value directly, so the awaiting caller
 * gets whatever readBytesLimited returns.
 */
package app.jobs.ui;

import android.net.Uri;

import com.nornenia.app.ui.shared.EditProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FileValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileFragment fragment;
    public final Uri uri;

    public FileValidationCoroutine(EditProfileFragment editProfileFragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.fragment = editProfileFragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileValidationCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileValidationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The limit is 10485760 bytes, that is 10 × 1024 × 1024, or 10 MiB. requireContext throws
        // if the fragment is detached when this runs.
        return ImageUtils.readBytesLimited(this.fragment.requireContext(), this.uri, 10485760);
    }
}
