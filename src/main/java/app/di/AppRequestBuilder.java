/*
 * Glide request builder whose chained calls return the app's own builder type, so option calls
 * made after load keep the AppRequestBuilder type. Each override calls the superclass method and
 * casts its result. The work of merging options, copying and locking stays in Glide's
 * RequestBuilder and BaseRequestOptions. AppRequestManager.as creates these builders. A
 * ClassCastException in any cast here means the superclass returned an object of another class.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestBuilder extends com.bumptech.glide.RequestBuilder {
    /**
     * load(Object) and load(String) both call the superclass loads, which go straight to loadGeneric.
     */
    @Override
    public com.bumptech.glide.RequestBuilder load(Object value) {
        return (AppRequestBuilder) super.load(value);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String value) {
        return (AppRequestBuilder) super.load(value);
    }

    @Override
    public com.bumptech.glide.RequestBuilder transition(TransitionOptions options) {
        // Sets how the loaded resource appears when it replaces the placeholder, such as a
        // cross-fade.
        return (AppRequestBuilder) super.transition(options);
    }

    @Override
    public BaseRequestOptions theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    /**
     * BaseRequestOptions.apply and RequestBuilder.apply are one method here, so merging options behaves exactly like super.apply.
     */
    @Override
    public com.bumptech.glide.RequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    /**
     * BaseRequestOptions, RequestBuilder and Object clone() are one method here, giving one copy path.
     */
    @Override
    public com.bumptech.glide.RequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        // Chooses which stages are written to and read from the disk cache; DiskCacheStrategy.NONE
        // keeps nothing on disk.
        return (AppRequestBuilder) super.diskCacheStrategy(value);
    }

    /**
     * Uses the same fixed option DownsampleStrategy.OPTION as AppRequestOptions.downsample.
     */
    @Override
    public BaseRequestOptions downsample(DownsampleStrategy transformation) {
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, transformation);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        // The key is mixed into the cache key, so passing new IntegerKey(2, key) where version 1
        // was used before makes Glide miss the old cached entry.
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions placeholder(int value) {
        // Takes a drawable resource id that is shown while the request is loading.
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public BaseRequestOptions error(int value) {
        // Takes a drawable resource id that is shown when the load fails.
        return (AppRequestBuilder) super.error(value);
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        // Fixes the target size in pixels; override(200, 100) decodes for 200 wide by 100 high
        // instead of the target's measured size.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions decode(Class cls) {
        // Sets the class that decoded resources must have, such as Bitmap.
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean skip) {
        // Passing true makes the request neither read from nor write to the in-memory cache; the
        // disk cache is still used.
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public BaseRequestOptions circleCrop() {
        // Crops the image to a centered circle, which also makes the result square.
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Locks this builder through the superclass and returns it.
     */
    @Override
    public BaseRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        // Stores one typed option value on the request; a later set with the same Option replaces
        // the earlier value.
        return (AppRequestBuilder) super.set(option, value);
    }

    /**
     * AppRequestManager.as creates these, passing its own fields and itself as the manager.
     */
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
