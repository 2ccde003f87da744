/*
 * Binding for the guest screen that passes every view to ThemeStyleHolder's constructor and keeps
 * four of them in its own fields as well. The button, list, refresh layout and toolbar are the
 * same objects under both sets of names, so a change made through one is seen through the other.
 */
package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ThemeStyleHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for fragment_guest. It is the guest-screen form of ThemeStyleHolder (the callbacks
 * read the same object through the ThemeStyleHolder fields) and names the views the fragment uses.
 */
public final class GuestFragmentBinding extends ThemeStyleHolder {
    public final Button button;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public GuestFragmentBinding(LinearLayout root, Button button, RecyclerView recyclerView, ShimmerFrameLayout shimmer, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, TextView tvGreeting, TextView tvSubtitle, TextView tvTagline) {
        // Java runs super first, so the ThemeStyleHolder fields are set before the four here.
        super(root, button, recyclerView, shimmer, swipeRefresh, toolbar, tvGreeting, tvSubtitle, tvTagline);
        this.button = button;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
