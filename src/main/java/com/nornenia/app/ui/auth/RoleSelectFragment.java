/*
 * Shows the role chooser: it inflates and binds a header, a heading, a subtitle, two role cards
 * and a login link. On view creation these parts fade and slide into place one after another. The
 * cards and the link are then wired to click listeners, and a guest link navigates straight to the
 * home destination. The binding is valid only between onCreateView and onDestroyView.
 */
package com.nornenia.app.ui.auth;

import layouts.RoleSelectBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.auth2.RoleSelectClickListener;

import com.nornenia.app.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

/**
 * This is a plain Fragment with no Hilt annotation, so nothing is injected into it.
 */
public final class RoleSelectFragment extends Fragment {

    public RoleSelectBinding binding;

    public RoleSelectFragment() {
    }

    // Binds the layout's views; a missing view fails with its resource name.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427392, group, false);
        // id tracks the view being looked up, so the exception after a break names the missing
        // one.
        int id = 2131230923;
        lookup:
        {
            TextView loginLink = (TextView) view.findViewById(id);
            if (loginLink == null) break lookup;
            id = 2131230944;
            CardView cardEmployer = (CardView) view.findViewById(id);
            if (cardEmployer == null) break lookup;
            id = 2131230949;
            CardView cardWorker = (CardView) view.findViewById(id);
            if (cardWorker == null) break lookup;
            id = 2131231204;
            LinearLayout headerLayout = (LinearLayout) view.findViewById(id);
            if (headerLayout == null) break lookup;
            id = 2131231541;
            // The view with this ID must be present, but it is not stored in the binding; this
            // presence check is its only use here.
            if ((LinearLayout) view.findViewById(id) == null) break lookup;
            id = 2131231587;
            TextView tvHeading = (TextView) view.findViewById(id);
            if (tvHeading == null) break lookup;
            id = 2131231660;
            TextView tvSubtitle = (TextView) view.findViewById(id);
            if (tvSubtitle == null) break lookup;
            // The layout root has to be a ScrollView, or this cast throws.
            ScrollView root = (ScrollView) view;
            binding = new RoleSelectBinding(root, loginLink, cardEmployer, cardWorker, headerLayout, tvHeading, tvSubtitle);
            return root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding keeps the fragment from holding the views after they are destroyed.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Staggered fade-in of the screen's parts, each with its start delay
        Iterator views = CollectionsKt.listOf(new Pair[]{new Pair(binding.headerLayout, 0L), new Pair(binding.tvHeading, 120L), new Pair(binding.tvSubtitle, 220L), new Pair(binding.cardEmployer, 340L), new Pair(binding.cardWorker, 460L), new Pair(binding.loginLink, 580L)}).iterator();
        while (views.hasNext()) {
            Object pair = views.next();
            Object viewObj = ((Pair)pair).getFirst();
            View v = (View)viewObj;
            // The Pair boxes each delay as a Long, so it is read back through Number.
            long delay = ((Number)((Pair)pair).getSecond()).longValue();
            // Every part starts transparent and 36 pixels below its resting place, and these
            // values are set before the animation begins so nothing flashes at full opacity.
            v.setAlpha(0.0f);
            v.setTranslationY(36.0f);
            // Each part animates to rest over 450 ms after its own delay. For example, cardWorker
            // starts at 460 ms and finishes at 910 ms, and loginLink, the last part, finishes at
            // 1030 ms.
            v.animate().alpha(1.0f).translationY(0.0f).setStartDelay(delay).setDuration(450L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
        ((CardView) binding.cardEmployer).setOnClickListener(new RoleSelectClickListener(this, 0));
        ((CardView) binding.cardWorker).setOnClickListener(new RoleSelectClickListener(this, 1));
        ((TextView) binding.loginLink).setOnClickListener(new RoleSelectClickListener(this, 2));
        // The guest home is reached from here: browsing jobs needs no account.
        view.findViewById(R.id.tv_guest_link).setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.homeFragment));
    }
}
