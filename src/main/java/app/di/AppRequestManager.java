package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class AppRequestManager extends com.bumptech.glide.m_2 {
    public AppRequestManager(com.bumptech.glide.b_2 glide, S0.g_2 connectivityMonitor, S0.m_2 treeNode, Context context) {
        super(glide, connectivityMonitor, treeNode, context);
    }

    /**
     * Goes through l so the result is an AppRequestBuilder; the casts in r, q and m rely on that
     * same override.
     */
    @Override
    public com.bumptech.glide.k_2 n() {
        return (AppRequestBuilder) l(Drawable.class);
    }

    @Override
    public com.bumptech.glide.k_2 r(String path) {
        return (AppRequestBuilder) super.r(path);
    }

    @Override
    public com.bumptech.glide.k_2 q(Uri uri) {
        return (AppRequestBuilder) super.q(uri);
    }

    @Override
    public com.bumptech.glide.k_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public com.bumptech.glide.k_2 l(Class cls) {
        return new AppRequestBuilder(this.g, this, cls, this.h);
    }

    /**
     * Options that are not already AppRequestOptions are merged onto a fresh AppRequestOptions, so
     * the superclass only ever receives that type.
     */
    @Override
    public void u(V0.e_2 options) {
        if (options instanceof AppRequestOptions) {
            super.u(options);
        } else {
            super.u(new AppRequestOptions().withOptions(options));
        }
    }
}
