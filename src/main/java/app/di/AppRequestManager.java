/*
 * Glide request manager that makes each request builder an AppRequestBuilder and each stored
 * default options object an AppRequestOptions.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Goes through as so the result is an AppRequestBuilder; the casts in load and asBitmap rely on that
     * same override.
     */
    @Override
    public com.bumptech.glide.RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String path) {
        return (AppRequestBuilder) super.load(path);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public com.bumptech.glide.RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public com.bumptech.glide.RequestBuilder as(Class cls) {
        // The only place these builders are made: it passes this manager's Glide and context and
        // the manager itself, so requests started here belong to this manager.
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options already of the app type are kept as they are, and any others are copied into a
        // fresh AppRequestOptions by withOptions, so plain RequestOptions from a caller are still
        // stored as the app type.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().withOptions(options));
        }
    }
}
