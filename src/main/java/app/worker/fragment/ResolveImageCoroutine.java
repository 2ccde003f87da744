/*
 * Suspend block that reads the bytes of an image Uri for the post-availability fragment, returning
 * null when the content type is not recognised as an image. The body has no suspension points, so
 * invokeSuspend finishes in one pass. create copies the captured fragment and Uri into a new
 * instance for each start.
 */
package app.worker.fragment;

import android.content.Context;
import android.net.Uri;

import com.nornenia.app.ui.worker.PostAvailabilityFragment;

import app.jobs.ui.ImageUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResolveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PostAvailabilityFragment fragment;
    public final Uri uri;

    public ResolveImageCoroutine(PostAvailabilityFragment fragment, Uri uri, Continuation continuation) {
        super(2,continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResolveImageCoroutine(this.fragment,this.uri,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given completion and runs it with Unit as the
        // initial result.
        return ((ResolveImageCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(result);
        PostAvailabilityFragment fragment = this.fragment;
        Context requireContext = fragment.requireContext();

        Uri uri = this.uri;
        // Only read images whose type is recognised, capped at 8 MiB
        if (ImageUtils.getImageMimeType(requireContext, uri) != null) {
            return ImageUtils.readBytesLimited(fragment.requireContext(), uri, 8388608);
        }
        return null;
    }
}
