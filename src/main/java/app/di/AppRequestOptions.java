package app.di;

import android.content.res.Resources;

/**
 * Every override casts the superclass result back to this type so that chained calls keep it; the
 * cast holds only while the superclass returns this object or a copy of the same class, otherwise
 * it throws ClassCastException.
 */
public final class AppRequestOptions extends V0.e_2 {
    /**
     * AppRequestManager uses this to turn other options into this type by merging them onto a
     * fresh instance.
     */
    public final AppRequestOptions withOptions(V0.e_2 options) {
        return (AppRequestOptions) super.c(options);
    }

    @Override
    public V0.a_2 C(Resources.Theme theme) {
        return (AppRequestOptions) super.C(theme);
    }

    @Override
    public V0.a_2 E(M0.e_2 transformation) {
        // Goes through D with true instead of calling super.E.
        return (AppRequestOptions) D(transformation, true);
    }

    @Override
    public V0.a_2 c(V0.a_2 options) {
        return (AppRequestOptions) super.c(options);
    }

    @Override
    public V0.a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public V0.a_2 i_3() {
        return (AppRequestOptions) super.i_3();
    }

    @Override
    public V0.a_2 k(F0.o_2 value) {
        return (AppRequestOptions) super.k(value);
    }

    @Override
    public V0.a_2 l(M0.o_2 transformation) {
        // Routes through z with the fixed option M0.o_2.g instead of calling super.l.
        return (AppRequestOptions) z(M0.o_2.g, transformation);
    }

    @Override
    public V0.a_2 A(D0.f_2 key) {
        return (AppRequestOptions) super.A(key);
    }

    @Override
    public V0.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public V0.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public V0.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public V0.a_2 v(int value) {
        return (AppRequestOptions) super.v(value);
    }

    @Override
    public V0.a_2 m(int value) {
        return (AppRequestOptions) super.m(value);
    }

    @Override
    public V0.a_2 u(int width, int height) {
        return (AppRequestOptions) super.u(width, height);
    }

    @Override
    public V0.a_2 w() {
        return (AppRequestOptions) super.w();
    }

    @Override
    public V0.a_2 H() {
        return (AppRequestOptions) super.H();
    }

    @Override
    public V0.a_2 B() {
        return (AppRequestOptions) super.B();
    }

    @Override
    public V0.a_2 p() {
        // Sets t and returns this without calling the superclass.
        this.t = true;
        return this;
    }

    @Override
    public Object clone() {
        // Cloning goes through i_3, so clone() and i_3() give the same result.
        return (AppRequestOptions) super.i_3();
    }

    @Override
    public V0.a_2 j(Class cls) {
        return (AppRequestOptions) super.j(cls);
    }

    @Override
    public V0.a_2 z(D0.h_2 option, Object value) {
        return (AppRequestOptions) super.z(option, value);
    }
}
