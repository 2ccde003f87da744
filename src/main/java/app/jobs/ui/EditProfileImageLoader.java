/*
 * Coroutine body that reads a picked image for the edit-profile fragment. create builds a fresh
 * instance for each launch, and invoke creates one and runs invokeSuspend on it. invokeSuspend
 * returns the bytes read from the URI, or null when no image MIME type is found for it.
 */
package app.jobs.ui;

import android.content.Context;
import android.net.Uri;

import com.nornenia.app.ui.shared.EditProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditProfileImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileFragment fragment;
    public final Uri uri;

    public EditProfileImageLoader(EditProfileFragment fragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditProfileImageLoader(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditProfileImageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // requireContext throws IllegalStateException if the fragment is no longer attached, so a
        // detached fragment ends the read with that exception.
        Context context = this.fragment.requireContext();
        // Only read the bytes when the URI resolves to an image
        if (ImageUtils.getImageMimeType(context, this.uri) != null) {
            // 8388608 is 8 × 1024 × 1024 bytes, passed as the read limit.
            return ImageUtils.readBytesLimited(this.fragment.requireContext(), this.uri, 8388608);
        }
        return null;
    }
}
