/*
 * Binds the worker dashboard's views. inflate builds fragment_worker_dashboard, and bind finds 106
 * required child views one by one, leaving a labelled block at the first missing one so that the
 * NullPointerException names that exact id. The constructor stores the checked views, then looks
 * up a second group straight from the root with no check, so those fields may be null. Finally it
 * fills a set of second-name fields by copying references it already holds. Many views are
 * therefore reachable under two or three names, and a change made through any of them shows on the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nornenia.app.R;

/**
 * View binding of fragment_worker_dashboard (the worker dashboard), written in the form of a
 * generated binding. The constructor takes the views WorkerDashboardFragment looks up; the views of
 * the availability post card and of the request sections are looked up from the root here.
 */
public final class WorkerDashboardBinding {
    /**
     * Dashboard root. bind casts the inflated root to CoordinatorLayout. The constructor calls
     * findViewById on it for the unchecked group, so a null root fails there with a
     * NullPointerException.
     */
    public final CoordinatorLayout root;
    /**
     * bottom_nav is the first view bind requires. A layout without it fails before any other
     * lookup runs, and the error names bottom_nav.
     */
    public final BottomNavigationView bottomNav;
    public final Button btnWorkersNext;
    public final Button btnWorkersPrev;
    public final Button btnHomeJobs;
    public final Button btnPickCity;
    public final TextView tvCurrentCity;
    public final Button btnCitySearch;
    public final Button btnCityDone;
    public final Button btnNearMe;
    public final Button btnApplyCity;
    public final Button btnJobsNext;
    public final Button btnJobsPrev;
    public final ImageButton btnClearSearch;
    public final Button btnCopyDetails;
    public final TextView tvClearCity;
    public final FrameLayout frameCityPicker;
    public final Button btnHomeActivity;
    public final Button btnHomeWorkers;
    public final Button btnHomeChats;
    public final Button btnActivityRefresh;
    /**
     * Holds the btn_retry view, not a separate view of its own. The same reference is stored again
     * as btnRetry, so both fields always name one Button.
     */
    public final Button btnHelp;
    public final FrameLayout toolbarActionChats;
    public final FrameLayout toolbarActionNotifications;
    public final FrameLayout toolbarActionProfile;
    public final TextView chipPayAll;
    public final TextView chipPayDaily;
    public final TextView chipPayHourly;
    /**
     * Holds the error_card view, and errorLayout below is the same reference. The city results
     * list is rvCityResults, which bind finds under rv_city_results.
     */
    public final LinearLayout layoutCityResults;
    public final EditText etSearch;
    public final ExtendedFloatingActionButton fab;
    public final GridLayout gridJobCategories;
    public final GridLayout gridWorkerCategories;
    public final LinearLayout layoutActivity;
    public final LinearLayout layoutAvailPagination;
    public final LinearLayout layoutChats;
    public final LinearLayout layoutCityFilter;
    public final LinearLayout layoutEmptyState;
    public final LinearLayout layoutHome;
    public final LinearLayout layoutJobPagination;
    public final LinearLayout layoutJobs;
    public final MaterialCardView cardMatches;
    public final LinearLayout layoutNotifications;
    public final LinearLayout layoutProfile;
    public final LinearLayout layoutWorkers;
    /**
     * notification_badge, bound as a plain View so any view class at that id passes.
     * notificationDot holds the same reference.
     */
    public final View notificationBadge;
    public final RecyclerView rvApplications;
    public final RecyclerView rvActivityApplications;
    public final RecyclerView rvWorkers;
    public final RecyclerView rvChats;
    public final RecyclerView rvContactRequests;
    public final RecyclerView rvActivityContactRequests;
    /**
     * Holds rv_featured_jobs. rvFeaturedJobs below is the same RecyclerView, so an adapter set
     * through either name is that one list's adapter.
     */
    public final RecyclerView rvHomeJobs;
    public final RecyclerView rvCityResults;
    public final RecyclerView rvJobs;
    public final RecyclerView rvNotifications;
    /**
     * shimmer_workers, shimmer_home and shimmer_jobs. Each is stored again further down, as
     * facebookShimmer, loadingView and jobsLoadingIndicator.
     */
    public final ShimmerFrameLayout shimmerWorkers;
    public final ShimmerFrameLayout shimmerHome;
    public final ShimmerFrameLayout shimmerJobs;
    public final Spinner spinnerWorkerSort;
    public final Spinner spinnerJobSort;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    public final LinearLayout toolbarContainer;
    public final TextView tvActiveCount;
    public final TextView tvAppliedCount;
    public final TextView tvApprovedCount;
    public final TextView tvWorkersFilter;
    public final TextView tvWorkersPage;
    public final TextView tvChatsCount;
    public final TextView tvCompletedCount;
    public final TextView tvEarnings;
    public final TextView tvMatchesCount;
    public final TextView tvPendingCount;
    public final TextView tvRating;
    public final TextView tvRequestsCount;
    public final TextView tvSavedCount;
    public final TextView tvCityCount;
    public final TextView tvGreeting;
    public final TextView tvHomeSubtitle;
    public final TextView tvJobsCount;
    public final TextView tvJobsPage;
    public final TextView tvJobsFilter;
    public final TextView tvLastUpdated;
    public final TextView tvLocationHint;
    public final TextView tvActivityEmpty;
    public final TextView tvWorkersEmpty;
    public final TextView tvChatsEmpty;
    public final TextView tvContactEmpty;
    public final TextView tvHomeEmpty;
    public final TextView tvMatchesEmpty;
    public final TextView tvNotificationsEmpty;
    public final TextView tvJobsEmpty;
    public final TextView tvSearchHint;
    /**
     * tvCredits through tvSkills hold the tv_profile_credits, tv_profile_email,
     * tv_profile_initials, tv_profile_joined, tv_profile_name, tv_profile_phone and
     * tv_profile_skills views, in that order. tvAvatarInitials is also stored as avatarView.
     */
    public final TextView tvCredits;
    public final TextView tvEmail;
    public final TextView tvAvatarInitials;
    public final TextView tvJoined;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvSkills;
    public final TextView tvProfileTitle;
    public final TextView tvToolbarAvatar;
    /**
     * Holds tv_total_hires. Here and in the next three fields, the field follows its constructor
     * position rather than its id: tvWelcome holds tv_total_jobs, tvWorkersCount holds
     * tv_total_workers and tvWorkersTitle holds tv_user_name.
     */
    public final TextView tvUserRole;
    public final TextView tvWelcome;
    public final TextView tvWorkersCount;
    public final TextView tvWorkersTitle;
    /**
     * From here down to availCount, the constructor fills each field with root.findViewById and no
     * null check, unlike the fields above, which bind verifies. A layout without one of these ids
     * still binds, and that field is left null. Code reading such a field, unreadBadge for
     * example, must check for null first.
     */
    public final TextView tvErrorMessage;
    public final TextView tvTotalApplications;
    public final TextView tvNoApplications;
    /**
     * layout_contact_requests. noContactRequestsView holds tv_no_contact_requests and crSection
     * holds layout_activity_contact_requests.
     */
    public final LinearLayout contactRequestsSection;
    public final TextView noContactRequestsView;
    public final LinearLayout crSection;
    /**
     * layout_hire_requests and rv_hire_requests. Neither gets a second name.
     */
    public final LinearLayout hireRequestsSection;
    public final RecyclerView hireRequestsRecycler;
    /**
     * Holds card_availability_post, and profileEmpty holds layout_no_availability. Both are copied
     * into availabilityPostCard and noAvailabilityView, so each pair is one view under two names.
     */
    public final MaterialCardView profileContent;
    public final LinearLayout profileEmpty;
    /**
     * statusBadge through descriptionText hold tv_avail_status, tv_avail_title, tv_avail_category,
     * tv_avail_rate, tv_avail_location, tv_avail_date, tv_avail_skills and tv_avail_description,
     * in that order. So availabilityText is the tv_avail_date view.
     */
    public final TextView statusBadge;
    public final TextView titleText;
    public final TextView categoryText;
    public final TextView rateText;
    public final TextView locationText;
    public final TextView availabilityText;
    public final TextView skillsText;
    public final TextView descriptionText;
    /**
     * btn_edit_availability.
     */
    public final Button editButton;
    /**
     * Holds btn_delete_availability. deleteAvailabilityButton and toggleButton are both set from
     * this field, so all three names refer to one Button. A click listener set through one name
     * replaces a listener set through another.
     */
    public final Button availabilityButton;
    /**
     * tv_unread_badge. Like the rest of this group, it may be null.
     */
    public final TextView unreadBadge;
    /**
     * tv_avail_count.
     */
    public final TextView availCount;

    // The same views under the names other parts of the dashboard code use for them.
    public final TextView tvNoJobs;
    public final RecyclerView rvFeaturedJobs;
    /**
     * The tv_total_jobs view (tvWelcome). tvTotalWorkers and tvTotalHires are likewise
     * tv_total_workers and tv_total_hires. Writes through either name reach the same TextView.
     */
    public final TextView tvTotalJobs;
    public final TextView tvTotalWorkers;
    public final TextView tvTotalHires;
    public final LinearLayout overviewContent;
    public final ShimmerFrameLayout loadingView;
    public final LinearLayout errorLayout;
    /**
     * tv_user_name, the same view as tvWorkersTitle.
     */
    public final TextView tvUserName;
    public final LinearLayout activitySection;
    public final TextView tvNoActivity;
    public final RecyclerView rvActivity;
    public final View notificationDot;
    /**
     * btn_retry, the same Button as btnHelp.
     */
    public final Button btnRetry;
    public final LinearLayout jobsLayout;
    public final LinearLayout applicationsLayout;
    public final EditText searchInput;
    public final TextView avatarView;
    /**
     * labelView and backgroundView are both tv_toolbar_avatar (tvToolbarAvatar), so three fields
     * name one TextView. Setting text or a background through any of them changes that one view.
     */
    public final TextView labelView;
    public final TextView backgroundView;
    public final TextView noChatsText;
    /**
     * emptyNotificationsView and emptyState are both tv_notifications_empty. Showing or hiding one
     * by name does the same to the other, because they are one view.
     */
    public final TextView emptyNotificationsView;
    public final TextView emptyState;
    /**
     * crEmpty, crRecyclerView and contactRequestsRecycler are tv_contact_empty,
     * rv_activity_contact_requests and rv_contact_requests. The two recycler names therefore refer
     * to two different lists.
     */
    public final TextView crEmpty;
    public final RecyclerView crRecyclerView;
    public final RecyclerView contactRequestsRecycler;
    public final ShimmerFrameLayout jobsLoadingIndicator;
    public final RecyclerView jobsRecycler;
    public final TextView noJobsView;
    public final TextView jobsCountText;
    public final ShimmerFrameLayout facebookShimmer;
    /**
     * The rv_workers list (rvWorkers); availEmpty is tv_workers_empty. These names share their
     * views with the worker list fields.
     */
    public final RecyclerView availPostsSection;
    public final TextView availEmpty;
    /**
     * grid_job_categories and grid_worker_categories.
     */
    public final GridLayout jobGrid;
    public final GridLayout workerGrid;
    /**
     * Copies of profileContent and profileEmpty, so they are null whenever those unchecked lookups
     * found nothing.
     */
    public final MaterialCardView availabilityPostCard;
    public final LinearLayout noAvailabilityView;
    public final Button deleteAvailabilityButton;
    public final Button toggleButton;

    /**
     * Takes the 107 views bind checked, in exactly bind's order. Many parameters share a type, so
     * passing them by position is what ties each field to its id. The constructor works in three
     * steps: it stores the parameters, looks up the unchecked group from root, and then copies
     * references into the second-name fields.
     */
    public WorkerDashboardBinding(CoordinatorLayout root,
            BottomNavigationView bottomNav,
            Button btnWorkersNext,
            Button btnWorkersPrev,
            Button btnHomeJobs,
            Button btnPickCity,
            TextView tvCurrentCity,
            Button btnCitySearch,
            Button btnCityDone,
            Button btnNearMe,
            Button btnApplyCity,
            Button btnJobsNext,
            Button btnJobsPrev,
            ImageButton btnClearSearch,
            Button btnCopyDetails,
            TextView tvClearCity,
            FrameLayout frameCityPicker,
            Button btnHomeActivity,
            Button btnHomeWorkers,
            Button btnHomeChats,
            Button btnActivityRefresh,
            Button btnHelp,
            FrameLayout toolbarActionChats,
            FrameLayout toolbarActionNotifications,
            FrameLayout toolbarActionProfile,
            TextView chipPayAll,
            TextView chipPayDaily,
            TextView chipPayHourly,
            LinearLayout layoutCityResults,
            EditText etSearch,
            ExtendedFloatingActionButton fab,
            GridLayout gridJobCategories,
            GridLayout gridWorkerCategories,
            LinearLayout layoutActivity,
            LinearLayout layoutAvailPagination,
            LinearLayout layoutChats,
            LinearLayout layoutCityFilter,
            LinearLayout layoutEmptyState,
            LinearLayout layoutHome,
            LinearLayout layoutJobPagination,
            LinearLayout layoutJobs,
            MaterialCardView cardMatches,
            LinearLayout layoutNotifications,
            LinearLayout layoutProfile,
            LinearLayout layoutWorkers,
            View notificationBadge,
            RecyclerView rvApplications,
            RecyclerView rvActivityApplications,
            RecyclerView rvWorkers,
            RecyclerView rvChats,
            RecyclerView rvContactRequests,
            RecyclerView rvActivityContactRequests,
            RecyclerView rvHomeJobs,
            RecyclerView rvCityResults,
            RecyclerView rvJobs,
            RecyclerView rvNotifications,
            ShimmerFrameLayout shimmerWorkers,
            ShimmerFrameLayout shimmerHome,
            ShimmerFrameLayout shimmerJobs,
            Spinner spinnerWorkerSort,
            Spinner spinnerJobSort,
            SwipeRefreshLayout swipeRefresh,
            MaterialToolbar toolbar,
            LinearLayout toolbarContainer,
            TextView tvActiveCount,
            TextView tvAppliedCount,
            TextView tvApprovedCount,
            TextView tvWorkersFilter,
            TextView tvWorkersPage,
            TextView tvChatsCount,
            TextView tvCompletedCount,
            TextView tvEarnings,
            TextView tvMatchesCount,
            TextView tvPendingCount,
            TextView tvRating,
            TextView tvRequestsCount,
            TextView tvSavedCount,
            TextView tvCityCount,
            TextView tvGreeting,
            TextView tvHomeSubtitle,
            TextView tvJobsCount,
            TextView tvJobsPage,
            TextView tvJobsFilter,
            TextView tvLastUpdated,
            TextView tvLocationHint,
            TextView tvActivityEmpty,
            TextView tvWorkersEmpty,
            TextView tvChatsEmpty,
            TextView tvContactEmpty,
            TextView tvHomeEmpty,
            TextView tvMatchesEmpty,
            TextView tvNotificationsEmpty,
            TextView tvJobsEmpty,
            TextView tvSearchHint,
            TextView tvCredits,
            TextView tvEmail,
            TextView tvAvatarInitials,
            TextView tvJoined,
            TextView tvName,
            TextView tvPhone,
            TextView tvSkills,
            TextView tvProfileTitle,
            TextView tvToolbarAvatar,
            TextView tvUserRole,
            TextView tvWelcome,
            TextView tvWorkersCount,
            TextView tvWorkersTitle) {
        // Plain assignments with no null checks. A direct caller that passes null gets a null
        // field, where bind would have thrown instead.
        this.root = root;
        this.bottomNav = bottomNav;
        this.btnWorkersNext = btnWorkersNext;
        this.btnWorkersPrev = btnWorkersPrev;
        this.btnHomeJobs = btnHomeJobs;
        this.btnPickCity = btnPickCity;
        this.tvCurrentCity = tvCurrentCity;
        this.btnCitySearch = btnCitySearch;
        this.btnCityDone = btnCityDone;
        this.btnNearMe = btnNearMe;
        this.btnApplyCity = btnApplyCity;
        this.btnJobsNext = btnJobsNext;
        this.btnJobsPrev = btnJobsPrev;
        this.btnClearSearch = btnClearSearch;
        this.btnCopyDetails = btnCopyDetails;
        this.tvClearCity = tvClearCity;
        this.frameCityPicker = frameCityPicker;
        this.btnHomeActivity = btnHomeActivity;
        this.btnHomeWorkers = btnHomeWorkers;
        this.btnHomeChats = btnHomeChats;
        this.btnActivityRefresh = btnActivityRefresh;
        this.btnHelp = btnHelp;
        this.toolbarActionChats = toolbarActionChats;
        this.toolbarActionNotifications = toolbarActionNotifications;
        this.toolbarActionProfile = toolbarActionProfile;
        this.chipPayAll = chipPayAll;
        this.chipPayDaily = chipPayDaily;
        this.chipPayHourly = chipPayHourly;
        this.layoutCityResults = layoutCityResults;
        this.etSearch = etSearch;
        this.fab = fab;
        this.gridJobCategories = gridJobCategories;
        this.gridWorkerCategories = gridWorkerCategories;
        this.layoutActivity = layoutActivity;
        this.layoutAvailPagination = layoutAvailPagination;
        this.layoutChats = layoutChats;
        this.layoutCityFilter = layoutCityFilter;
        this.layoutEmptyState = layoutEmptyState;
        this.layoutHome = layoutHome;
        this.layoutJobPagination = layoutJobPagination;
        this.layoutJobs = layoutJobs;
        this.cardMatches = cardMatches;
        this.layoutNotifications = layoutNotifications;
        this.layoutProfile = layoutProfile;
        this.layoutWorkers = layoutWorkers;
        this.notificationBadge = notificationBadge;
        this.rvApplications = rvApplications;
        this.rvActivityApplications = rvActivityApplications;
        this.rvWorkers = rvWorkers;
        this.rvChats = rvChats;
        this.rvContactRequests = rvContactRequests;
        this.rvActivityContactRequests = rvActivityContactRequests;
        this.rvHomeJobs = rvHomeJobs;
        this.rvCityResults = rvCityResults;
        this.rvJobs = rvJobs;
        this.rvNotifications = rvNotifications;
        this.shimmerWorkers = shimmerWorkers;
        this.shimmerHome = shimmerHome;
        this.shimmerJobs = shimmerJobs;
        this.spinnerWorkerSort = spinnerWorkerSort;
        this.spinnerJobSort = spinnerJobSort;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.tvActiveCount = tvActiveCount;
        this.tvAppliedCount = tvAppliedCount;
        this.tvApprovedCount = tvApprovedCount;
        this.tvWorkersFilter = tvWorkersFilter;
        this.tvWorkersPage = tvWorkersPage;
        this.tvChatsCount = tvChatsCount;
        this.tvCompletedCount = tvCompletedCount;
        this.tvEarnings = tvEarnings;
        this.tvMatchesCount = tvMatchesCount;
        this.tvPendingCount = tvPendingCount;
        this.tvRating = tvRating;
        this.tvRequestsCount = tvRequestsCount;
        this.tvSavedCount = tvSavedCount;
        this.tvCityCount = tvCityCount;
        this.tvGreeting = tvGreeting;
        this.tvHomeSubtitle = tvHomeSubtitle;
        this.tvJobsCount = tvJobsCount;
        this.tvJobsPage = tvJobsPage;
        this.tvJobsFilter = tvJobsFilter;
        this.tvLastUpdated = tvLastUpdated;
        this.tvLocationHint = tvLocationHint;
        this.tvActivityEmpty = tvActivityEmpty;
        this.tvWorkersEmpty = tvWorkersEmpty;
        this.tvChatsEmpty = tvChatsEmpty;
        this.tvContactEmpty = tvContactEmpty;
        this.tvHomeEmpty = tvHomeEmpty;
        this.tvMatchesEmpty = tvMatchesEmpty;
        this.tvNotificationsEmpty = tvNotificationsEmpty;
        this.tvJobsEmpty = tvJobsEmpty;
        this.tvSearchHint = tvSearchHint;
        this.tvCredits = tvCredits;
        this.tvEmail = tvEmail;
        this.tvAvatarInitials = tvAvatarInitials;
        this.tvJoined = tvJoined;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSkills = tvSkills;
        this.tvProfileTitle = tvProfileTitle;
        this.tvToolbarAvatar = tvToolbarAvatar;
        this.tvUserRole = tvUserRole;
        this.tvWelcome = tvWelcome;
        this.tvWorkersCount = tvWorkersCount;
        this.tvWorkersTitle = tvWorkersTitle;
        // root.findViewById searches root and all its descendants and returns null when no view
        // has the id. The result is cast to the field type on assignment, so a view of the wrong
        // class at one of these ids throws ClassCastException here.
        this.tvErrorMessage = root.findViewById(R.id.tv_error_message);
        this.tvTotalApplications = root.findViewById(R.id.tv_total_applications);
        this.tvNoApplications = root.findViewById(R.id.tv_no_applications);
        this.contactRequestsSection = root.findViewById(R.id.layout_contact_requests);
        this.noContactRequestsView = root.findViewById(R.id.tv_no_contact_requests);
        this.crSection = root.findViewById(R.id.layout_activity_contact_requests);
        this.hireRequestsSection = root.findViewById(R.id.layout_hire_requests);
        this.hireRequestsRecycler = root.findViewById(R.id.rv_hire_requests);
        // profileContent and profileEmpty are read again in the alias block, so they must be
        // assigned before it.
        this.profileContent = root.findViewById(R.id.card_availability_post);
        this.profileEmpty = root.findViewById(R.id.layout_no_availability);
        this.statusBadge = root.findViewById(R.id.tv_avail_status);
        this.titleText = root.findViewById(R.id.tv_avail_title);
        this.categoryText = root.findViewById(R.id.tv_avail_category);
        this.rateText = root.findViewById(R.id.tv_avail_rate);
        this.locationText = root.findViewById(R.id.tv_avail_location);
        this.availabilityText = root.findViewById(R.id.tv_avail_date);
        this.skillsText = root.findViewById(R.id.tv_avail_skills);
        this.descriptionText = root.findViewById(R.id.tv_avail_description);
        // editButton and availabilityButton come from two distinct ids, but availabilityButton
        // later gets two more names.
        this.editButton = root.findViewById(R.id.btn_edit_availability);
        this.availabilityButton = root.findViewById(R.id.btn_delete_availability);
        this.unreadBadge = root.findViewById(R.id.tv_unread_badge);
        this.availCount = root.findViewById(R.id.tv_avail_count);

        // Each second-name field copies a reference that is already held; none is a new lookup.
        // For example, tvNoJobs = tvHomeEmpty, so once bind has found tv_home_empty, both fields
        // are that one TextView.
        this.tvNoJobs = tvHomeEmpty;
        this.rvFeaturedJobs = rvHomeJobs;
        this.tvTotalJobs = tvWelcome;
        this.tvTotalWorkers = tvWorkersCount;
        this.tvTotalHires = tvUserRole;
        this.overviewContent = layoutHome;
        this.loadingView = shimmerHome;
        // errorLayout is the error_card view that was passed as layoutCityResults.
        this.errorLayout = layoutCityResults;
        this.tvUserName = tvWorkersTitle;
        this.activitySection = layoutActivity;
        this.tvNoActivity = tvActivityEmpty;
        this.rvActivity = rvActivityApplications;
        this.notificationDot = notificationBadge;
        this.btnRetry = btnHelp;
        this.jobsLayout = layoutJobs;
        this.applicationsLayout = layoutWorkers;
        this.searchInput = etSearch;
        this.avatarView = tvAvatarInitials;
        this.labelView = tvToolbarAvatar;
        this.backgroundView = tvToolbarAvatar;
        this.noChatsText = tvChatsEmpty;
        this.emptyNotificationsView = tvNotificationsEmpty;
        this.emptyState = tvNotificationsEmpty;
        this.crEmpty = tvContactEmpty;
        this.crRecyclerView = rvActivityContactRequests;
        this.contactRequestsRecycler = rvContactRequests;
        this.jobsLoadingIndicator = shimmerJobs;
        this.jobsRecycler = rvJobs;
        this.noJobsView = tvJobsEmpty;
        this.jobsCountText = tvJobsCount;
        this.facebookShimmer = shimmerWorkers;
        this.availPostsSection = rvWorkers;
        this.availEmpty = tvWorkersEmpty;
        this.jobGrid = gridJobCategories;
        this.workerGrid = gridWorkerCategories;
        // No parameter is named profileContent or profileEmpty, so these lines read the fields set
        // by the unchecked lookups above. Java forbids reading a blank final field by simple name
        // before it is assigned, so these lines cannot move above those lookups.
        this.availabilityPostCard = profileContent;
        this.noAvailabilityView = profileEmpty;
        // Both names read the availabilityButton field, which holds btn_delete_availability, or
        // null if the layout lacks it.
        this.deleteAvailabilityButton = availabilityButton;
        this.toggleButton = availabilityButton;
    }

    /**
     * Returns the root that bind cast to CoordinatorLayout.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static WorkerDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called
     * directly. Passing false leaves attaching to the caller, which is what Fragment.onCreateView
     * expects.
     */
    public static WorkerDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root even when a parent is
        // given. The parent then only supplies layout params, and bind receives the dashboard root
        // it casts.
        View root = inflater.inflate(R.layout.fragment_worker_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a CoordinatorLayout holding every id checked below, or this method throws.
     * Each lookup sets id first and then tests its result. The labelled block lets any failed test
     * skip all remaining lookups and the constructor call in a single jump.
     */
    public static WorkerDashboardBinding bind(View rootView) {
        int id = R.id.bottom_nav;
        // break missingId leaves this block and lands on the throw below; the only normal exit
        // from the block is the return at its end. For example, if rv_city_results is absent,
        // every lookup up to rv_featured_jobs succeeds, id becomes R.id.rv_city_results,
        // rvCityResults is null, and the break skips all later lookups.
        missingId: {
            id = R.id.bottom_nav;
            // findChildViewById looks among rootView's child views, not rootView itself, and
            // returns null when none has the id. Its generic result is cast on assignment, so a
            // view of another class at bottom_nav throws ClassCastException instead of breaking.
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }
            // The order of the lookups only decides which id is reported when several are missing:
            // the first missing one in this sequence wins.
            id = R.id.btn_workers_next;
            Button btnWorkersNext = ViewBindings.findChildViewById(rootView, id);
            if (btnWorkersNext == null) {
                break missingId;
            }
            id = R.id.btn_workers_prev;
            Button btnWorkersPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnWorkersPrev == null) {
                break missingId;
            }
            id = R.id.btn_home_jobs;
            Button btnHomeJobs = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeJobs == null) {
                break missingId;
            }
            // tv_current_city is typed TextView, so any TextView subclass there passes the cast,
            // Button included.
            id = R.id.btn_pick_city;
            Button btnPickCity = ViewBindings.findChildViewById(rootView, id);
            if (btnPickCity == null) {
                break missingId;
            }
            id = R.id.tv_current_city;
            TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentCity == null) {
                break missingId;
            }
            id = R.id.btn_city_search;
            Button btnCitySearch = ViewBindings.findChildViewById(rootView, id);
            if (btnCitySearch == null) {
                break missingId;
            }
            id = R.id.btn_city_done;
            Button btnCityDone = ViewBindings.findChildViewById(rootView, id);
            if (btnCityDone == null) {
                break missingId;
            }
            id = R.id.btn_near_me;
            Button btnNearMe = ViewBindings.findChildViewById(rootView, id);
            if (btnNearMe == null) {
                break missingId;
            }
            id = R.id.btn_apply_city;
            Button btnApplyCity = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyCity == null) {
                break missingId;
            }
            id = R.id.btn_jobs_next;
            Button btnJobsNext = ViewBindings.findChildViewById(rootView, id);
            if (btnJobsNext == null) {
                break missingId;
            }
            id = R.id.btn_jobs_prev;
            Button btnJobsPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnJobsPrev == null) {
                break missingId;
            }
            // Typed ImageButton. A plain Button at btn_clear_search would throw
            // ClassCastException, because Button is not an ImageButton.
            id = R.id.btn_clear_search;
            ImageButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSearch == null) {
                break missingId;
            }
            id = R.id.btn_copy_details;
            Button btnCopyDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyDetails == null) {
                break missingId;
            }
            id = R.id.tv_clear_city;
            TextView tvClearCity = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCity == null) {
                break missingId;
            }
            // frame_city_picker must be a FrameLayout or a subclass of it.
            id = R.id.frame_city_picker;
            FrameLayout frameCityPicker = ViewBindings.findChildViewById(rootView, id);
            if (frameCityPicker == null) {
                break missingId;
            }
            // btn_home_activity, btn_home_workers and btn_home_chats are checked before
            // btn_activity_refresh, so a missing one is reported ahead of any toolbar or list id.
            id = R.id.btn_home_activity;
            Button btnHomeActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeActivity == null) {
                break missingId;
            }
            id = R.id.btn_home_workers;
            Button btnHomeWorkers = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeWorkers == null) {
                break missingId;
            }
            id = R.id.btn_home_chats;
            Button btnHomeChats = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeChats == null) {
                break missingId;
            }
            id = R.id.btn_activity_refresh;
            Button btnActivityRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityRefresh == null) {
                break missingId;
            }
            // btn_retry goes into the local btnHelp and then into the btnHelp field. The
            // constructor also copies it to btnRetry, so both field names are this one Button.
            id = R.id.btn_retry;
            Button btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }
            // The three toolbar_action ids are typed FrameLayout, so another container class at
            // any of them throws ClassCastException.
            id = R.id.toolbar_action_chats;
            FrameLayout toolbarActionChats = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionChats == null) {
                break missingId;
            }
            id = R.id.toolbar_action_notifications;
            FrameLayout toolbarActionNotifications = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionNotifications == null) {
                break missingId;
            }
            id = R.id.toolbar_action_profile;
            FrameLayout toolbarActionProfile = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionProfile == null) {
                break missingId;
            }
            // The pay chips are bound as TextView, so a Chip or any other TextView subclass at
            // these ids passes the cast.
            id = R.id.chip_pay_all;
            TextView chipPayAll = ViewBindings.findChildViewById(rootView, id);
            if (chipPayAll == null) {
                break missingId;
            }
            id = R.id.chip_pay_daily;
            TextView chipPayDaily = ViewBindings.findChildViewById(rootView, id);
            if (chipPayDaily == null) {
                break missingId;
            }
            id = R.id.chip_pay_hourly;
            TextView chipPayHourly = ViewBindings.findChildViewById(rootView, id);
            if (chipPayHourly == null) {
                break missingId;
            }
            // error_card goes into the local layoutCityResults, which becomes both the
            // layoutCityResults and errorLayout fields. It must be a LinearLayout or a subclass of
            // it.
            id = R.id.error_card;
            LinearLayout layoutCityResults = ViewBindings.findChildViewById(rootView, id);
            if (layoutCityResults == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            // fab must be an ExtendedFloatingActionButton or a subclass of it.
            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            // These grids use android.widget.GridLayout, as imported. An androidx GridLayout at
            // these ids does not extend that class and would fail the cast.
            id = R.id.grid_job_categories;
            GridLayout gridJobCategories = ViewBindings.findChildViewById(rootView, id);
            if (gridJobCategories == null) {
                break missingId;
            }
            id = R.id.grid_worker_categories;
            GridLayout gridWorkerCategories = ViewBindings.findChildViewById(rootView, id);
            if (gridWorkerCategories == null) {
                break missingId;
            }
            // The section containers from layout_activity to layout_workers are LinearLayouts,
            // except card_matches, which is a MaterialCardView.
            id = R.id.layout_activity;
            LinearLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivity == null) {
                break missingId;
            }
            id = R.id.layout_avail_pagination;
            LinearLayout layoutAvailPagination = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvailPagination == null) {
                break missingId;
            }
            id = R.id.layout_chats;
            LinearLayout layoutChats = ViewBindings.findChildViewById(rootView, id);
            if (layoutChats == null) {
                break missingId;
            }
            id = R.id.layout_city_filter;
            LinearLayout layoutCityFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCityFilter == null) {
                break missingId;
            }
            id = R.id.layout_empty_state;
            LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }
            id = R.id.layout_home;
            LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutHome == null) {
                break missingId;
            }
            id = R.id.layout_job_pagination;
            LinearLayout layoutJobPagination = ViewBindings.findChildViewById(rootView, id);
            if (layoutJobPagination == null) {
                break missingId;
            }
            id = R.id.layout_jobs;
            LinearLayout layoutJobs = ViewBindings.findChildViewById(rootView, id);
            if (layoutJobs == null) {
                break missingId;
            }
            // card_matches must be a MaterialCardView. A LinearLayout here, like its neighbours,
            // would throw ClassCastException.
            id = R.id.card_matches;
            MaterialCardView cardMatches = ViewBindings.findChildViewById(rootView, id);
            if (cardMatches == null) {
                break missingId;
            }
            id = R.id.layout_notifications;
            LinearLayout layoutNotifications = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotifications == null) {
                break missingId;
            }
            id = R.id.layout_profile;
            LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfile == null) {
                break missingId;
            }
            id = R.id.layout_workers;
            LinearLayout layoutWorkers = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorkers == null) {
                break missingId;
            }
            // notification_badge is typed View, so any class passes the cast. notificationBadge
            // and notificationDot both hold it.
            id = R.id.notification_badge;
            View notificationBadge = ViewBindings.findChildViewById(rootView, id);
            if (notificationBadge == null) {
                break missingId;
            }
            // Ten RecyclerViews follow. Each must exist even if a screen never shows it, because a
            // missing one fails the whole dashboard bind.
            id = R.id.rv_applications;
            RecyclerView rvApplications = ViewBindings.findChildViewById(rootView, id);
            if (rvApplications == null) {
                break missingId;
            }
            id = R.id.rv_activity_applications;
            RecyclerView rvActivityApplications = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityApplications == null) {
                break missingId;
            }
            id = R.id.rv_workers;
            RecyclerView rvWorkers = ViewBindings.findChildViewById(rootView, id);
            if (rvWorkers == null) {
                break missingId;
            }
            id = R.id.rv_chats;
            RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
            if (rvChats == null) {
                break missingId;
            }
            id = R.id.rv_contact_requests;
            RecyclerView rvContactRequests = ViewBindings.findChildViewById(rootView, id);
            if (rvContactRequests == null) {
                break missingId;
            }
            id = R.id.rv_activity_contact_requests;
            RecyclerView rvActivityContactRequests = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityContactRequests == null) {
                break missingId;
            }
            // rv_featured_jobs goes into the local rvHomeJobs. The constructor stores it as both
            // rvHomeJobs and rvFeaturedJobs.
            id = R.id.rv_featured_jobs;
            RecyclerView rvHomeJobs = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeJobs == null) {
                break missingId;
            }
            id = R.id.rv_city_results;
            RecyclerView rvCityResults = ViewBindings.findChildViewById(rootView, id);
            if (rvCityResults == null) {
                break missingId;
            }
            id = R.id.rv_jobs;
            RecyclerView rvJobs = ViewBindings.findChildViewById(rootView, id);
            if (rvJobs == null) {
                break missingId;
            }
            id = R.id.rv_notifications;
            RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }
            // Each of the three shimmer containers is later stored under a second name as well, so
            // a start or stop call through either name acts on the same layout.
            id = R.id.shimmer_workers;
            ShimmerFrameLayout shimmerWorkers = ViewBindings.findChildViewById(rootView, id);
            if (shimmerWorkers == null) {
                break missingId;
            }
            id = R.id.shimmer_home;
            ShimmerFrameLayout shimmerHome = ViewBindings.findChildViewById(rootView, id);
            if (shimmerHome == null) {
                break missingId;
            }
            id = R.id.shimmer_jobs;
            ShimmerFrameLayout shimmerJobs = ViewBindings.findChildViewById(rootView, id);
            if (shimmerJobs == null) {
                break missingId;
            }
            // Both sort controls must be Spinners, and spinner_worker_sort is looked up first.
            id = R.id.spinner_worker_sort;
            Spinner spinnerWorkerSort = ViewBindings.findChildViewById(rootView, id);
            if (spinnerWorkerSort == null) {
                break missingId;
            }
            id = R.id.spinner_job_sort;
            Spinner spinnerJobSort = ViewBindings.findChildViewById(rootView, id);
            if (spinnerJobSort == null) {
                break missingId;
            }
            // swipe_refresh must be the androidx SwipeRefreshLayout imported above. toolbar must
            // be a MaterialToolbar; a plain androidx Toolbar at that id would fail the cast.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // From here on, every lookup is a TextView, taken in the order of the constructor's
            // TextView parameters.
            id = R.id.tv_active_count;
            TextView tvActiveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveCount == null) {
                break missingId;
            }
            id = R.id.tv_applied_count;
            TextView tvAppliedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedCount == null) {
                break missingId;
            }
            id = R.id.tv_approved_count;
            TextView tvApprovedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovedCount == null) {
                break missingId;
            }
            id = R.id.tv_workers_filter;
            TextView tvWorkersFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkersFilter == null) {
                break missingId;
            }
            id = R.id.tv_workers_page;
            TextView tvWorkersPage = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkersPage == null) {
                break missingId;
            }
            id = R.id.tv_chats_count;
            TextView tvChatsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChatsCount == null) {
                break missingId;
            }
            id = R.id.tv_completed_count;
            TextView tvCompletedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedCount == null) {
                break missingId;
            }
            id = R.id.tv_earnings;
            TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnings == null) {
                break missingId;
            }
            id = R.id.tv_matches_count;
            TextView tvMatchesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchesCount == null) {
                break missingId;
            }
            id = R.id.tv_pending_count;
            TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingCount == null) {
                break missingId;
            }
            id = R.id.tv_rating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }
            id = R.id.tv_requests_count;
            TextView tvRequestsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestsCount == null) {
                break missingId;
            }
            id = R.id.tv_saved_count;
            TextView tvSavedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSavedCount == null) {
                break missingId;
            }
            id = R.id.tv_city_count;
            TextView tvCityCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCityCount == null) {
                break missingId;
            }
            id = R.id.tv_greeting;
            TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
            if (tvGreeting == null) {
                break missingId;
            }
            id = R.id.tv_home_subtitle;
            TextView tvHomeSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeSubtitle == null) {
                break missingId;
            }
            // tv_jobs_count is also stored later as jobsCountText. tv_jobs_page and tv_jobs_filter
            // have only one name each.
            id = R.id.tv_jobs_count;
            TextView tvJobsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvJobsCount == null) {
                break missingId;
            }
            id = R.id.tv_jobs_page;
            TextView tvJobsPage = ViewBindings.findChildViewById(rootView, id);
            if (tvJobsPage == null) {
                break missingId;
            }
            id = R.id.tv_jobs_filter;
            TextView tvJobsFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvJobsFilter == null) {
                break missingId;
            }
            id = R.id.tv_last_updated;
            TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdated == null) {
                break missingId;
            }
            id = R.id.tv_location_hint;
            TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationHint == null) {
                break missingId;
            }
            // Empty-state texts. tvNotificationsEmpty later gets two second names and tvHomeEmpty
            // gets one (tvNoJobs).
            id = R.id.tv_activity_empty;
            TextView tvActivityEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityEmpty == null) {
                break missingId;
            }
            id = R.id.tv_workers_empty;
            TextView tvWorkersEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkersEmpty == null) {
                break missingId;
            }
            id = R.id.tv_chats_empty;
            TextView tvChatsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvChatsEmpty == null) {
                break missingId;
            }
            id = R.id.tv_contact_empty;
            TextView tvContactEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvContactEmpty == null) {
                break missingId;
            }
            id = R.id.tv_home_empty;
            TextView tvHomeEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeEmpty == null) {
                break missingId;
            }
            id = R.id.tv_matches_empty;
            TextView tvMatchesEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchesEmpty == null) {
                break missingId;
            }
            id = R.id.tv_notifications_empty;
            TextView tvNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationsEmpty == null) {
                break missingId;
            }
            id = R.id.tv_jobs_empty;
            TextView tvJobsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvJobsEmpty == null) {
                break missingId;
            }
            id = R.id.tv_search_hint;
            TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHint == null) {
                break missingId;
            }
            // The tv_profile_* ids go into fields without the profile prefix: tvCredits, tvEmail,
            // tvAvatarInitials, tvJoined, tvName, tvPhone and tvSkills.
            id = R.id.tv_profile_credits;
            TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvCredits == null) {
                break missingId;
            }
            id = R.id.tv_profile_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.tv_profile_initials;
            TextView tvAvatarInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarInitials == null) {
                break missingId;
            }
            id = R.id.tv_profile_joined;
            TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
            if (tvJoined == null) {
                break missingId;
            }
            id = R.id.tv_profile_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_profile_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tv_profile_skills;
            TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
            if (tvSkills == null) {
                break missingId;
            }
            id = R.id.tv_profile_title;
            TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileTitle == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_avatar;
            TextView tvToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarAvatar == null) {
                break missingId;
            }
            // The last four lookups cross names: tv_total_hires goes into tvUserRole,
            // tv_total_jobs into tvWelcome, tv_total_workers into tvWorkersCount and tv_user_name
            // into tvWorkersTitle. The constructor adds the id-matching names tvTotalHires,
            // tvTotalJobs, tvTotalWorkers and tvUserName for the same views.
            id = R.id.tv_total_hires;
            TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRole == null) {
                break missingId;
            }
            id = R.id.tv_total_jobs;
            TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }
            id = R.id.tv_total_workers;
            TextView tvWorkersCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkersCount == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvWorkersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkersTitle == null) {
                break missingId;
            }
            // Reached only when all 106 lookups succeeded. The root is cast to CoordinatorLayout
            // here, after the checks, so a wrong root type throws ClassCastException only for an
            // otherwise complete layout. The constructor then runs its unchecked lookups, which
            // never throw for a missing id.
            return new WorkerDashboardBinding((CoordinatorLayout) rootView, bottomNav, btnWorkersNext, btnWorkersPrev, btnHomeJobs, btnPickCity, tvCurrentCity, btnCitySearch, btnCityDone, btnNearMe, btnApplyCity, btnJobsNext, btnJobsPrev, btnClearSearch, btnCopyDetails, tvClearCity, frameCityPicker, btnHomeActivity, btnHomeWorkers, btnHomeChats, btnActivityRefresh, btnHelp, toolbarActionChats, toolbarActionNotifications, toolbarActionProfile, chipPayAll, chipPayDaily, chipPayHourly, layoutCityResults, etSearch, fab, gridJobCategories, gridWorkerCategories, layoutActivity, layoutAvailPagination, layoutChats, layoutCityFilter, layoutEmptyState, layoutHome, layoutJobPagination, layoutJobs, cardMatches, layoutNotifications, layoutProfile, layoutWorkers, notificationBadge, rvApplications, rvActivityApplications, rvWorkers, rvChats, rvContactRequests, rvActivityContactRequests, rvHomeJobs, rvCityResults, rvJobs, rvNotifications, shimmerWorkers, shimmerHome, shimmerJobs, spinnerWorkerSort, spinnerJobSort, swipeRefresh, toolbar, toolbarContainer, tvActiveCount, tvAppliedCount, tvApprovedCount, tvWorkersFilter, tvWorkersPage, tvChatsCount, tvCompletedCount, tvEarnings, tvMatchesCount, tvPendingCount, tvRating, tvRequestsCount, tvSavedCount, tvCityCount, tvGreeting, tvHomeSubtitle, tvJobsCount, tvJobsPage, tvJobsFilter, tvLastUpdated, tvLocationHint, tvActivityEmpty, tvWorkersEmpty, tvChatsEmpty, tvContactEmpty, tvHomeEmpty, tvMatchesEmpty, tvNotificationsEmpty, tvJobsEmpty, tvSearchHint, tvCredits, tvEmail, tvAvatarInitials, tvJoined, tvName, tvPhone, tvSkills, tvProfileTitle, tvToolbarAvatar, tvUserRole, tvWelcome, tvWorkersCount, tvWorkersTitle);
        }
        // After a break, id holds the failed lookup's id. getResourceName gives its
        // package:type/entry name, so the message is "Missing required view with ID: " followed by
        // a name ending, for example, in id/rv_city_results.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
