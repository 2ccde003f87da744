/*
 * RequestOptions subclass whose setters keep the app's own type, so options chained from it can be
 * given to AppRequestManager.setRequestOptions without being wrapped again. Every method delegates
 * to RequestOptions and casts the result back. withOptions is the entry point that copies a plain
 * RequestOptions into this type.
 */
package app.di;

import android.content.res.Resources;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    public final AppRequestOptions withOptions(RequestOptions options) {
        // apply copies the options set on the argument over this object's values, so any option
        // not set there keeps its current value here.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        // Goes through super.transform, which applies the transformation as required.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions autoClone() {
        // After autoClone, a change to the locked options is made on a copy instead of failing,
        // and the shared original stays untouched.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions clone() {
        // Copies the options, including their option map and transformations, into a new unlocked
        // instance of the same runtime class.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy transformation) {
        // Routes through set with the fixed option DownsampleStrategy.OPTION instead of calling super.downsample.
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, transformation);
    }

    @Override
    public RequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        // Optional crops apply only when a transformation exists for the decoded type; otherwise
        // they are skipped instead of failing.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    @Override
    public RequestOptions error(int value) {
        return (AppRequestOptions) super.error(value);
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Sizes are in pixels; for example, override(64, 64) loads a 64 by 64 image whatever the
        // view size is.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        // Priority orders queued requests, so a Priority.IMMEDIATE request is taken before
        // Priority.LOW ones.
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public RequestOptions lock() {
        // Locks through the superclass and returns this.
        super.lock();
        return this;
    }

    @Override
    public RequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }
}
