/*
 * Suspend lambda that reads a chosen image for PostJobFragment. If ImageUtils finds an image MIME
 * type for the Uri, it returns the bytes from readBytesLimited; otherwise it returns null. It has
 * no suspension point, so once started it runs straight through on whatever dispatcher the caller
 * picked.
 */
package app.employer.coroutines;

import android.content.Context;
import android.net.Uri;

import app.jobs.ui.ImageUtils;

import com.nornenia.app.ui.employer.PostJobFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostJobFragment fragment;
    public final Uri uri;

    public ReadImageCoroutine(PostJobFragment postJobFragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.fragment = postJobFragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh copy with the same fragment and Uri is made for each start; the value argument
        // is not used.
        return new ReadImageCoroutine(this.fragment, this.uri, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // The new instance is run at once with Unit, so each invoke reads the image again.
        return ((ReadImageCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the image only when its type is accepted, capped at 8 MiB.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        PostJobFragment postJobFragment = this.fragment;
        Context context = postJobFragment.requireContext();
        Uri uri = this.uri;
        // A null MIME type makes the result null without reading any bytes; requireContext throws
        // if the fragment is detached.
        if (ImageUtils.getImageMimeType(context, uri) != null) {
            return ImageUtils.readBytesLimited(postJobFragment.requireContext(), uri, 8388608);
        }
        return null;
    }
}
