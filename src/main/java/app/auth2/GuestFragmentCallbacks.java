/*
 * Supplies the guest home screen's one-argument callbacks, chosen by variant. Variant 0 handles a
 * tapped job by showing a bottom-sheet preview that asks the user to sign in. The sheet's Sign In
 * button uses a new instance with variant 2, which falls to the default branch and navigates to
 * login. Variant 1 observes the home-data result and switches between the shimmer placeholder and
 * the featured-job list, filling three count labels and the list adapter on success. Every branch
 * that reads the fragment's binding fails on a null check if the view is gone.
 */
package app.auth2;

import java.util.List;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nornenia.app.R;
import com.nornenia.app.data.api.NetworkResult;
import com.nornenia.app.data.models.HomeData;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.ui.auth.GuestFragment;

import app.binding.ThemeStyleHolder;
import app.jobs.ui.BottomSheetDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class GuestFragmentCallbacks implements Function1 {
    /**
     * 0 is the job tap, 1 is the home-data observer, and any other value is the sign-in action.
     */
    public final int variant;
    public final GuestFragment fragment;

    public GuestFragmentCallbacks(GuestFragment guestFragment, int variant) {
        this.variant = variant;
        this.fragment = guestFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        GuestFragment guestFragment = this.fragment;
        switch (i) {
            case 0:
                Job job = (Job) obj;
                Intrinsics.checkNotNullParameter(job, "job");
                Double rate = job.getRate();
                // The rate is cut to a whole number, not rounded: 450.9 shows as 450, and a
                // missing rate shows as 0.
                int wholeRate = rate != null ? (int) rate.doubleValue() : 0;
                final BottomSheetDialogHelper sheet = new BottomSheetDialogHelper(guestFragment.requireContext());
                // The sheet's title shows only an emoji; the job title goes in the message line.
                sheet.titleView.setText("💼");
                sheet.setMessage(job.getTitle());
                String location = job.getLocation();
                if (location == null) {
                    location = "N/A";
                }
                String payBasis = job.getPayBasis();
                // Fallbacks keep null fields readable: a missing location becomes N/A and a
                // missing pay basis reads as "basis", giving for example the line "💰 ₹450 /
                // basis".
                sheet.setErrorMessage("📍 " + location + "\n💰 ₹" + wholeRate + " / " + (payBasis != null ? payBasis : "basis") + "\n\nTo view full details or apply for this job, please sign in to your account.");
                BottomSheetDialogHelper.showLink(sheet, "Later");
                // The primary action receives the sheet as its argument and is handled by the
                // default branch of a new instance with variant 2.
                sheet.showPrimaryAction("Sign In", true, new GuestFragmentCallbacks(guestFragment, 2));
                sheet.show();
                return Unit.INSTANCE;
            case 1:
                NetworkResult networkResult = (NetworkResult) obj;
                // The fields of this ThemeStyleHolder hold views, not styles. textColor is the
                // SwipeRefreshLayout and surfaceColor is the shimmer. accentColor is the
                // featured-job list, and secondaryColor, paint and backgroundColor are the total
                // jobs, workers and hires labels.
                ThemeStyleHolder themeStyleHolder = guestFragment.binding;
                Intrinsics.checkNotNull(themeStyleHolder);
                // The pull-to-refresh spinner follows the loading state, so it stops on both
                // success and error.
                boolean loading = networkResult instanceof NetworkResult.Loading;
                ((SwipeRefreshLayout) themeStyleHolder.textColor).setRefreshing(loading);
                // While loading, the shimmer placeholder is shown and the job list is removed.
                if (loading) {
                    ThemeStyleHolder themeStyleHolder2 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder2);
                    ShimmerFrameLayout shimmerHome = (ShimmerFrameLayout) themeStyleHolder2.surfaceColor;
                    Intrinsics.checkNotNullExpressionValue(shimmerHome, "shimmerHome");
                    shimmerHome.setVisibility(View.VISIBLE);
                    ThemeStyleHolder themeStyleHolder3 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder3);
                    ((ShimmerFrameLayout) themeStyleHolder3.surfaceColor).startShimmer();
                    ThemeStyleHolder themeStyleHolder4 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder4);
                    RecyclerView rvFeaturedJobs = (RecyclerView) themeStyleHolder4.accentColor;
                    Intrinsics.checkNotNullExpressionValue(rvFeaturedJobs, "rvFeaturedJobs");
                    rvFeaturedJobs.setVisibility(View.GONE);
                } else if (networkResult instanceof NetworkResult.Success) {
                    // On success the shimmer is stopped before it is hidden, and the list becomes
                    // visible again after the loading branch removed it.
                    ThemeStyleHolder themeStyleHolder5 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder5);
                    ((ShimmerFrameLayout) themeStyleHolder5.surfaceColor).stopShimmer();
                    ThemeStyleHolder themeStyleHolder6 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder6);
                    ShimmerFrameLayout shimmerHome2 = (ShimmerFrameLayout) themeStyleHolder6.surfaceColor;
                    Intrinsics.checkNotNullExpressionValue(shimmerHome2, "shimmerHome");
                    shimmerHome2.setVisibility(View.GONE);
                    ThemeStyleHolder themeStyleHolder7 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder7);
                    RecyclerView rvFeaturedJobs2 = (RecyclerView) themeStyleHolder7.accentColor;
                    Intrinsics.checkNotNullExpressionValue(rvFeaturedJobs2, "rvFeaturedJobs");
                    rvFeaturedJobs2.setVisibility(View.VISIBLE);
                    HomeData homeData = (HomeData) ((NetworkResult.Success) networkResult).getData();
                    ThemeStyleHolder themeStyleHolder8 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder8);
                    // Counts are shown as plain numbers: 1250 becomes "1250", with no grouping.
                    String valueOf = String.valueOf(homeData.getStats().getTotalJobs());
                    TextView textView = (TextView) themeStyleHolder8.secondaryColor;
                    textView.setText(valueOf);
                    ThemeStyleHolder themeStyleHolder9 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder9);
                    String valueOf2 = String.valueOf(homeData.getStats().getTotalWorkers());
                    TextView textView2 = (TextView) themeStyleHolder9.paint;
                    textView2.setText(valueOf2);
                    ThemeStyleHolder themeStyleHolder10 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder10);
                    String valueOf3 = String.valueOf(homeData.getStats().getTotalHires());
                    TextView textView3 = (TextView) themeStyleHolder10.backgroundColor;
                    textView3.setText(valueOf3);
                    // The featured jobs go to the adapter last, after the three counts are set.
                    guestFragment.adapter.submitList((List) homeData.getFeaturedJobs());
                } else if (networkResult instanceof NetworkResult.Error) {
                    // On error only the shimmer is stopped and hidden; the list's visibility is
                    // left as it was and no message is shown here.
                    ThemeStyleHolder themeStyleHolder11 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder11);
                    ((ShimmerFrameLayout) themeStyleHolder11.surfaceColor).stopShimmer();
                    ThemeStyleHolder themeStyleHolder12 = guestFragment.binding;
                    Intrinsics.checkNotNull(themeStyleHolder12);
                    ShimmerFrameLayout shimmerHome3 = (ShimmerFrameLayout) themeStyleHolder12.surfaceColor;
                    Intrinsics.checkNotNullExpressionValue(shimmerHome3, "shimmerHome");
                    shimmerHome3.setVisibility(View.GONE);
                }
                // Any other result type passes through with no view changes.
                return Unit.INSTANCE;
            default:
                BottomSheetDialogHelper it = (BottomSheetDialogHelper) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Same navigation as the guest screen's login button: screens up to and including
                // homeFragment are popped before login opens.
                NavHostFragment.findNavController(guestFragment).navigate(R.id.loginFragment, null, new NavOptions(false, false, R.id.homeFragment, true, false, -1, -1, -1, -1));
                return Unit.INSTANCE;
        }
    }
}
