package app.jobs.ui;

import android.os.Bundle;

import com.nornenia.app.ui.shared.ChatFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFragmentSource extends u3.k_2 implements t3.a_2 {
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentSource(ChatFragment chatFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = chatFragment;
    }

    @Override
    public final Object a() {
        // kind picks what a() supplies. Kinds 0, 1 and 2 read from fragment.O(), and any other
        // value returns the chat fragment's arguments.
        switch (this.kind) {
            case 0:
                return this.fragment.O().d();
            case 1:
                return this.fragment.O().a();
            case 2:
                androidx.lifecycle.W defaultViewModelProviderFactory = this.fragment.O().f();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                f0.v_2 host = this.fragment;
                Bundle arguments = host.l;
                // Any kind above 2 throws IllegalStateException when the fragment has no
                // arguments.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + host + " has null arguments");
                }
                return arguments;
        }
    }
}
