package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Request builder whose overrides cast superclass results back to this type so chained calls keep
 * it; the ClassCastException rule described for AppRequestOptions applies here too.
 */
public final class AppRequestBuilder extends com.bumptech.glide.k_2 {
    /**
     * O and Q both go through R instead of the superclass overrides.
     */
    @Override
    public com.bumptech.glide.k_2 O(B0.d_2 value) {
        return (AppRequestBuilder) R(value);
    }

    @Override
    public com.bumptech.glide.k_2 P(Uri uri) {
        return (AppRequestBuilder) super.P(uri);
    }

    @Override
    public com.bumptech.glide.k_2 Q(String value) {
        return (AppRequestBuilder) R(value);
    }

    @Override
    public com.bumptech.glide.k_2 S(O0.b_2 options) {
        return (AppRequestBuilder) super.S(options);
    }

    @Override
    public V0.a_2 C(Resources.Theme theme) {
        return (AppRequestBuilder) super.C(theme);
    }

    @Override
    public V0.a_2 E(M0.e_2 transformation) {
        return (AppRequestBuilder) D(transformation, true);
    }

    @Override
    public com.bumptech.glide.k_2 I() {
        return (AppRequestBuilder) super.I();
    }

    @Override
    public com.bumptech.glide.k_2 J_2(V0.a_2 options) {
        return (AppRequestBuilder) super.J_2(options);
    }

    /**
     * c is redirected to J_2, so merging options here behaves exactly like J_2.
     */
    @Override
    public V0.a_2 c(V0.a_2 options) {
        return (AppRequestBuilder) super.J_2(options);
    }

    /**
     * i_3, L_3 and clone() all go through super.L_3, giving one copy path.
     */
    @Override
    public V0.a_2 i_3() {
        return (AppRequestBuilder) super.L_3();
    }

    @Override
    public com.bumptech.glide.k_2 L_3() {
        return (AppRequestBuilder) super.L_3();
    }

    @Override
    public Object clone() {
        return (AppRequestBuilder) super.L_3();
    }

    @Override
    public V0.a_2 k(F0.o_2 value) {
        return (AppRequestBuilder) super.k(value);
    }

    /**
     * Uses the same fixed option M0.o_2.g as AppRequestOptions.l.
     */
    @Override
    public V0.a_2 l(M0.o_2 transformation) {
        return (AppRequestBuilder) z(M0.o_2.g, transformation);
    }

    @Override
    public V0.a_2 A(D0.f_2 key) {
        return (AppRequestBuilder) super.A(key);
    }

    @Override
    public V0.a_2 q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public V0.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public V0.a_2 v(int value) {
        return (AppRequestBuilder) super.v(value);
    }

    @Override
    public V0.a_2 m(int value) {
        return (AppRequestBuilder) super.m(value);
    }

    @Override
    public V0.a_2 u(int width, int height) {
        return (AppRequestBuilder) super.u(width, height);
    }

    @Override
    public V0.a_2 j(Class cls) {
        return (AppRequestBuilder) super.j(cls);
    }

    @Override
    public V0.a_2 w() {
        return (AppRequestBuilder) super.w();
    }

    @Override
    public V0.a_2 H() {
        return (AppRequestBuilder) super.H();
    }

    @Override
    public V0.a_2 B() {
        return (AppRequestBuilder) super.B();
    }

    @Override
    public V0.a_2 e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public V0.a_2 g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public V0.a_2 s() {
        return (AppRequestBuilder) super.s();
    }

    /**
     * Sets t on this builder without calling the superclass.
     */
    @Override
    public V0.a_2 p() {
        this.t = true;
        return this;
    }

    @Override
    public V0.a_2 z(D0.h_2 option, Object value) {
        return (AppRequestBuilder) super.z(option, value);
    }

    /**
     * AppRequestManager.l creates these, passing its own fields and itself as the manager.
     */
    public AppRequestBuilder(com.bumptech.glide.b_2 glide, com.bumptech.glide.m_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
