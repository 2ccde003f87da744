/*
 * Runs a worker-facing dashboard whose one inflated layout holds home, jobs, workers, chats,
 * notifications, activity and profile sections, and showSection makes one of them visible for a
 * bottom navigation id kept in the dashboard view model. onCreateView resolves every required view
 * into a WorkerDashboardBinding. onViewCreated wires adapters, listeners, sort spinners, pay
 * chips, category grids and LiveData observers, then shows the saved section and refreshes.
 * onDestroyView drops the binding. Loads run as coroutines in the view lifecycle scope, and
 * paging, sort, query, location and filter state sits in public fields shared with the loader and
 * listener objects that receive the fragment.
 */
package com.nornenia.app.ui.worker;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelLazy;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth2.AuthViewModel;
import app.auth2.BaseHiltFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nornenia.app.data.api.NetworkResult;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.Application;
import com.nornenia.app.data.models.DashboardData;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.data.models.Notification;
import com.nornenia.app.data.models.User;
import com.nornenia.app.ui.shared.NotificationPollingService;

import dagger.hilt.android.AndroidEntryPoint;

import dashboard.ContactRequestAdapter;
import app.jobs.ui.JobRequestViewModel;
import app.jobs.ui.EditorActionListener;
import app.jobs.ui.FeedAdapter;
import app.jobs.ui.FormValidators;
import app.jobs.ui.InboxTab;
import app.jobs.ui.ItemAdapter;
import app.jobs.ui.RequestAdapter;

import app.binding.WorkerDashboardBinding;


import filters.FilterLabelBinder;

import app.handlers.CallbackDispatcher;
import app.location.LocationState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;

import insets.InsetsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.compat.PendingRequest;

import notify.NotificationHelper;

import androidx.recyclerview.widget.ListAdapter;

import shared.BackPressHandler;
import app.employer.coroutines.CallbackObserver;
import shared.DialogCloseListener;
import app.employer.coroutines.FilterOptionClickListener;

import tasks.PostedTask;

import util.ShareUtils;

import app.worker.fragment.ChatsLoader;
import app.worker.fragment.ContactActionClickListener;
import app.worker.fragment.ContactRequestsLoader;
import app.worker.fragment.HandleContactDecision;
import worker.HireRequestsLoader;
import app.worker.fragment.LoadContactRequests;
import app.worker.fragment.LoadHireRequests;
import app.worker.fragment.LoadJobs;
import app.worker.fragment.LoadLocationsTask;
import app.worker.fragment.LoadNotificationsTask;
import app.worker.fragment.LoadUnreadBadgeCount;
import worker.LogoutTask;
import app.worker.fragment.LoadWorkerProfile;
import app.worker.fragment.MarkNotificationReadAndRefreshTask;
import worker.RefreshActivityTask;
import app.worker.fragment.WorkerDashboardCallbacks;
import app.worker.fragment.WorkerDashboardClickListener;
import app.worker.fragment.WorkerDashboardMenuListener;
import app.worker.fragment.WorkerDashboardTaskCallback;
import app.worker.fragment.WorkerDependencyProvider;
import app.worker.fragment.WorkerImageTarget;
import app.worker.fragment.WorkerSkillChipClickListener;
import app.worker.fragment.WorkerSortSelectionListener;
import app.worker.fragment.WorkersLoader;

/**
 * Dashboard screen for workers; its sections are switched by the bottom navigation.
 */
@AndroidEntryPoint
public final class WorkerDashboardFragment extends BaseHiltFragment {
    /**
     * Handle of the newest job-list coroutine started by loadJobs. loadJobs cancels it before each
     * new launch, so this fragment tracks only one job load at a time. It is null until the first
     * load.
     */
    public kotlinx.coroutines.Job jobsLoadJob;
    /**
     * Rebuilt in every onViewCreated around the current tvJobsFilter view with the key "jobs", so
     * after a view rebuild it points at the new view. It is null before the first view setup.
     */
    public FilterLabelBinder jobsTab;
    public FilterLabelBinder workersTab;
    /**
     * Worker-list counterpart of jobsLoadJob. loadWorkers cancels it before replacing it, and it
     * is null until the first worker load.
     */
    public kotlinx.coroutines.Job workersLoadJob;
    /**
     * Set by onCreateView and cleared in onDestroyView, so every method that reaches through it
     * must run while the view exists. handleNotification and the pulse in onResume are the only
     * places here that test it for null first.
     */
    public WorkerDashboardBinding binding;
    public NorneNiaApi api;
    /**
     * This adapter and the three below are created anew in every onViewCreated and are null before
     * that. The final feed adapters are instead built once in the constructor. Each rebuilt
     * RecyclerView therefore gets a fresh adapter whose list starts empty.
     */
    public ItemAdapter appAdapter;
    public ItemAdapter activityAppAdapter;
    public ContactRequestAdapter contactRequestAdapter;
    public ContactRequestAdapter activityContactRequestAdapter;
    /**
     * This class assigns it only through setHireRequestAdapter, so it stays null until that setter
     * runs.
     */
    public RequestAdapter requestAdapter;
    /**
     * Null means no category is chosen. buildCategoryGrid compares every option, including its
     * leading null "All" option, with this value, so a null here marks the "All" card as selected.
     * workerCategory follows the same rule for the worker grid.
     */
    public String jobCategory;
    public String workerCategory;
    /**
     * Nothing is created when the fragment is constructed. The first getDashboardViewModel call
     * makes ViewModelLazy run its producers, and later calls return the cached instance.
     */
    public final ViewModelLazy dashboardViewModel$delegate;
    public final ViewModelLazy userViewModel;
    /**
     * These five adapters are built once with the fragment and outlive any single view, so their
     * current lists persist across view rebuilds. showSection relies on this: it skips the first
     * job or worker load when the matching list already has items.
     */
    public final FeedAdapter homeJobAdapter;
    public final FeedAdapter jobAdapter;
    public final FeedAdapter notificationAdapter;
    public final ItemAdapter chatAdapter;
    public final FeedAdapter workerAdapter;
    /** The chat list adapter and the job list adapter under the names the loaders use. */
    public final ItemAdapter roleAdapter;
    public final FeedAdapter applicationAdapter;
    /**
     * Compared by equality with each payTypes entry when onViewCreated styles the three pay chips.
     * Only an exact match, such as "all", "hourly" or "daily", gets the selected look.
     */
    public String selectedPayType;
    /**
     * Feeds both category grids. buildCategoryGrid puts a null "All" option in front, so the ten
     * entries set in the constructor give eleven cards per grid.
     */
    public List categoryList;
    /**
     * jobPage and jobPageCount drive updateJobPagination. Because both start at 1, the job
     * pagination bar is GONE until jobPageCount is raised above 1.
     */
    public int jobPage;
    public int jobPageCount;
    public String jobSort;
    public String jobSearchQuery;
    public String jobLocation;
    /**
     * Built with the fragment rather than with the view. showSection calls
     * requestLocationPermissions on it when the jobs or workers section opens without stored
     * coordinates.
     */
    public final PendingRequest locationRequest;
    /**
     * workerPage and workerPageCount feed updateWorkerPagination the same way the job pair feeds
     * updateJobPagination. Starting at 1 keeps that bar hidden.
     */
    public int workerPage;
    public int workerPageCount;
    public String workerSort;

    /**
     * Two view models are resolved lazily through ViewModelLazy. Providers 0–2 feed DashboardViewModel and
     * 3–5 feed AuthViewModel. Note that factory is passed before extras.
     */
    public WorkerDashboardFragment() {
        super(4);
        KClass dashboardClass = Reflection.getOrCreateKotlinClass(JobRequestViewModel.class);
        WorkerDependencyProvider dashboardStore = new WorkerDependencyProvider(this, 0);
        WorkerDependencyProvider dashboardExtras = new WorkerDependencyProvider(this, 1);
        WorkerDependencyProvider dashboardFactory = new WorkerDependencyProvider(this, 2);
        // ViewModelLazy takes the class, store producer, factory producer and extras producer in
        // that order. The producers run only on the first getValue, which comes from
        // getDashboardViewModel, so the view model is not requested during construction.
        dashboardViewModel$delegate = new ViewModelLazy(dashboardClass, dashboardStore, dashboardFactory, dashboardExtras);
        KClass userClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        WorkerDependencyProvider userStore = new WorkerDependencyProvider(this, 3);
        WorkerDependencyProvider userExtras = new WorkerDependencyProvider(this, 4);
        WorkerDependencyProvider userFactory = new WorkerDependencyProvider(this, 5);
        userViewModel = new ViewModelLazy(userClass, userStore, userFactory, userExtras);
        homeJobAdapter = new FeedAdapter();
        // Each FeedAdapter gets its own leading number: 1 for the jobs list, 2 for notifications
        // and 3 for workers. homeJobAdapter uses the no-argument constructor and receives its
        // listener later, in onViewCreated.
        jobAdapter = new FeedAdapter(1, new WorkerDashboardCallbacks(this, 0));
        notificationAdapter = new FeedAdapter(2, new WorkerDashboardCallbacks(this, 1));
        chatAdapter = new ItemAdapter(new WorkerDashboardCallbacks(this, 2), new WorkerDashboardCallbacks(this, 3));
        workerAdapter = new FeedAdapter(3, new WorkerDashboardCallbacks(this, 14));
        // roleAdapter holds the same object as chatAdapter, not a copy, so the userRole set on
        // chatAdapter in onViewCreated is also seen through roleAdapter.
        roleAdapter = chatAdapter;
        // applicationAdapter and jobAdapter are one FeedAdapter, so a list submitted through
        // either name replaces what rvJobs shows.
        applicationAdapter = jobAdapter;
        // "all" must be one of the payTypes keys used in onViewCreated, or no pay chip is styled as selected.
        selectedPayType = "all";
        // the city list is built here but not kept
        CollectionsKt.listOf(new String[]{"Ernakulam City", "Kochi (Cochin)", "Fort Kochi", "Mattancherry", "Edappally", "Aluva",
                "Perumbavoor", "Angamaly", "Muvattupuzha", "North Paravur", "Kothamangalam", "Kakkanad", "Kalamassery",
                "Thrikkakara", "Trippunithura", "Maradu", "Vypeen Island", "Cheranalloor", "Palarivattom", "Kaloor",
                "Vytilla", "Smart City Kochi", "Infopark Kochi", "Marine Drive Kochi", "MG Road Kochi",
                "Alwaye Junction", "Eloor", "Piravom", "Kolenchery"});
        categoryList = CollectionsKt.listOf(new String[]{"Construction", "Events", "Logistics", "Food & Beverage", "Office", "Cleaning",
                "Security", "Driving", "Agriculture", "Other"});
        jobPage = 1;
        jobPageCount = 1;
        // "nearest" must be one of the sort keys in onViewCreated. Any other value is shown as row 0 of the
        // spinner but is still sent on the next load.
        jobSort = "nearest";
        // The first job load that showSection starts sends this empty query through loadJobs.
        // loadJobs still passes it through sanitize and the 60-character cut before storing and
        // sending it.
        jobSearchQuery = "";
        // loadJobs stores and passes the location on unchanged, because only the query is cleaned
        // there.
        jobLocation = "all";
        locationRequest = new PendingRequest(this, new WorkerDashboardTaskCallback(this, 5));
        workerPage = 1;
        workerPageCount = 1;
        workerSort = "nearest";
    }

    /**
     * Prev is enabled only above page 1 and Next only below the page count. The bar is GONE
     * when there is at most one page. Page 3 of 5 shows "Page 3 / 5" with both buttons enabled.
     */
    public static final void updateWorkerPagination(WorkerDashboardFragment fragment) {
        fragment.binding.btnWorkersPrev.setEnabled(fragment.workerPage > 1);
        fragment.binding.btnWorkersNext.setEnabled(fragment.workerPage < fragment.workerPageCount);
        fragment.binding.tvWorkersPage.setText("Page " + fragment.workerPage + " / " + fragment.workerPageCount);
        View pagination = fragment.binding.layoutAvailPagination;
        // A page count of 0 hides the bar just as 1 does. In that case page 1 of 0 also leaves
        // both buttons disabled, since 1 is neither above 1 nor below 0.
        pagination.setVisibility(fragment.workerPageCount <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies the same rules as updateWorkerPagination to jobPage and jobPageCount. Page 1 of 4
     * disables Prev, enables Next, shows "Page 1 / 4" and leaves the bar VISIBLE. Page 4 of 4
     * enables Prev and disables Next.
     */
    public static final void updateJobPagination(WorkerDashboardFragment fragment) {
        fragment.binding.btnJobsPrev.setEnabled(fragment.jobPage > 1);
        fragment.binding.btnJobsNext.setEnabled(fragment.jobPage < fragment.jobPageCount);
        fragment.binding.tvJobsPage.setText("Page " + fragment.jobPage + " / " + fragment.jobPageCount);
        View pagination = fragment.binding.layoutJobPagination;
        pagination.setVisibility(fragment.jobPageCount <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment machinery adds the
        // returned view to the container itself. Its root must be a CoordinatorLayout, since the
        // binding below casts view to that type.
        View view = inflater.inflate(2131427393, container, false);
        // missingId is set just before each lookup. When a lookup returns null, the nested ifs
        // fall through with missingId still holding that view's id. The code after the closing
        // braces then turns that id into the exception message.
        int missingId = 2131230855;
        BottomNavigationView bottomNav = (BottomNavigationView) NotificationHelper.findChildViewById(view, 2131230855);
        if (bottomNav != null) {
            missingId = 2131230863;
            Button btnWorkersNext = (Button) NotificationHelper.findChildViewById(view, 2131230863);
            if (btnWorkersNext != null) {
                missingId = 2131230864;
                Button btnWorkersPrev = (Button) NotificationHelper.findChildViewById(view, 2131230864);
                if (btnWorkersPrev != null) {
                    missingId = 2131230866;
                    Button btnHomeJobs = (Button) NotificationHelper.findChildViewById(view, 2131230866);
                    if (btnHomeJobs != null) {
                        missingId = 2131230870;
                        Button btnPickCity = (Button) NotificationHelper.findChildViewById(view, 2131230870);
                        if (btnPickCity != null) {
                            missingId = 2131230874;
                            TextView tvCurrentCity = (TextView) NotificationHelper.findChildViewById(view, 2131230874);
                            if (tvCurrentCity != null) {
                                missingId = 2131230878;
                                Button btnCitySearch = (Button) NotificationHelper.findChildViewById(view, 2131230878);
                                if (btnCitySearch != null) {
                                    missingId = 2131230882;
                                    Button btnCityDone = (Button) NotificationHelper.findChildViewById(view, 2131230882);
                                    if (btnCityDone != null) {
                                        missingId = 2131230884;
                                        Button btnNearMe = (Button) NotificationHelper.findChildViewById(view, 2131230884);
                                        if (btnNearMe != null) {
                                        missingId = 2131230889;
                                        Button btnApplyCity = (Button) NotificationHelper.findChildViewById(view, 2131230889);
                                        if (btnApplyCity != null) {
                                        missingId = 2131230891;
                                        Button btnJobsNext = (Button) NotificationHelper.findChildViewById(view, 2131230891);
                                        if (btnJobsNext != null) {
                                        missingId = 2131230892;
                                        Button btnJobsPrev = (Button) NotificationHelper.findChildViewById(view, 2131230892);
                                        if (btnJobsPrev != null) {
                                        missingId = 2131230893;
                                        ImageButton btnClearSearch = (ImageButton) NotificationHelper.findChildViewById(view, 2131230893);
                                        if (btnClearSearch != null) {
                                        missingId = 2131230895;
                                        Button btnCopyDetails = (Button) NotificationHelper.findChildViewById(view, 2131230895);
                                        if (btnCopyDetails != null) {
                                        missingId = 2131230896;
                                        TextView tvClearCity = (TextView) NotificationHelper.findChildViewById(view, 2131230896);
                                        if (tvClearCity != null) {
                                        missingId = 2131230897;
                                        FrameLayout frameCityPicker = (FrameLayout) NotificationHelper.findChildViewById(view, 2131230897);
                                        if (frameCityPicker != null) {
                                        missingId = 2131230903;
                                        Button btnHomeActivity = (Button) NotificationHelper.findChildViewById(view, 2131230903);
                                        if (btnHomeActivity != null) {
                                        missingId = 2131230904;
                                        Button btnHomeWorkers = (Button) NotificationHelper.findChildViewById(view, 2131230904);
                                        if (btnHomeWorkers != null) {
                                        missingId = 2131230905;
                                        Button btnHomeChats = (Button) NotificationHelper.findChildViewById(view, 2131230905);
                                        if (btnHomeChats != null) {
                                        missingId = 2131230906;
                                        Button btnActivityRefresh = (Button) NotificationHelper.findChildViewById(view, 2131230906);
                                        if (btnActivityRefresh != null) {
                                        missingId = 2131230916;
                                        Button btnHelp = (Button) NotificationHelper.findChildViewById(view, 2131230916);
                                        if (btnHelp != null) {
                                        missingId = 2131230928;
                                        FrameLayout toolbarActionChats = (FrameLayout) NotificationHelper.findChildViewById(view, 2131230928);
                                        if (toolbarActionChats != null) {
                                        missingId = 2131230929;
                                        FrameLayout toolbarActionNotifications = (FrameLayout) NotificationHelper.findChildViewById(view, 2131230929);
                                        if (toolbarActionNotifications != null) {
                                        missingId = 2131230930;
                                        FrameLayout toolbarActionProfile = (FrameLayout) NotificationHelper.findChildViewById(view, 2131230930);
                                        if (toolbarActionProfile != null) {
                                        missingId = 2131230962;
                                        TextView chipPayAll = (TextView) NotificationHelper.findChildViewById(view, 2131230962);
                                        if (chipPayAll != null) {
                                        missingId = 2131230964;
                                        TextView chipPayDaily = (TextView) NotificationHelper.findChildViewById(view, 2131230964);
                                        if (chipPayDaily != null) {
                                        missingId = 2131230968;
                                        // This lookup, and a few like it below, only checks that
                                        // the view exists. The view is not passed to the binding,
                                        // but if it is absent, creation still stops with its id in
                                        // the message.
                                        if ((ChipGroup) NotificationHelper.findChildViewById(view, 2131230968) != null) {
                                        missingId = 2131230971;
                                        if ((ChipGroup) NotificationHelper.findChildViewById(view, 2131230971) != null) {
                                        missingId = 2131230972;
                                        TextView chipPayHourly = (TextView) NotificationHelper.findChildViewById(view, 2131230972);
                                        if (chipPayHourly != null) {
                                        missingId = 2131231058;
                                        LinearLayout layoutCityResults = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231058);
                                        if (layoutCityResults != null) {
                                        missingId = 2131231074;
                                        EditText etSearch = (EditText) NotificationHelper.findChildViewById(view, 2131231074);
                                        if (etSearch != null) {
                                        missingId = 2131231094;
                                        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) NotificationHelper.findChildViewById(view, 2131231094);
                                        if (fab != null) {
                                        missingId = 2131231119;
                                        GridLayout gridJobCategories = (GridLayout) NotificationHelper.findChildViewById(view, 2131231119);
                                        if (gridJobCategories != null) {
                                        missingId = 2131231120;
                                        GridLayout gridWorkerCategories = (GridLayout) NotificationHelper.findChildViewById(view, 2131231120);
                                        if (gridWorkerCategories != null) {
                                        missingId = 2131231167;
                                        LinearLayout layoutActivity = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231167);
                                        if (layoutActivity != null) {
                                        missingId = 2131231168;
                                        if ((LinearLayout) NotificationHelper.findChildViewById(view, 2131231168) != null) {
                                        missingId = 2131231169;
                                        LinearLayout layoutAvailPagination = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231169);
                                        if (layoutAvailPagination != null) {
                                        missingId = 2131231170;
                                        LinearLayout layoutChats = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231170);
                                        if (layoutChats != null) {
                                        missingId = 2131231171;
                                        LinearLayout layoutCityFilter = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231171);
                                        if (layoutCityFilter != null) {
                                        missingId = 2131231172;
                                        LinearLayout layoutEmptyState = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231172);
                                        if (layoutEmptyState != null) {
                                        missingId = 2131231174;
                                        LinearLayout layoutHome = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231174);
                                        if (layoutHome != null) {
                                        missingId = 2131231177;
                                        LinearLayout layoutJobPagination = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231177);
                                        if (layoutJobPagination != null) {
                                        missingId = 2131231178;
                                        LinearLayout layoutJobs = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231178);
                                        if (layoutJobs != null) {
                                        missingId = 2131231181;
                                        MaterialCardView cardMatches = (MaterialCardView) NotificationHelper.findChildViewById(view, 2131231181);
                                        if (cardMatches != null) {
                                        missingId = 2131231185;
                                        LinearLayout layoutNotifications = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231185);
                                        if (layoutNotifications != null) {
                                        missingId = 2131231187;
                                        LinearLayout layoutProfile = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231187);
                                        if (layoutProfile != null) {
                                        missingId = 2131231188;
                                        if ((LinearLayout) NotificationHelper.findChildViewById(view, 2131231188) != null) {
                                        missingId = 2131231190;
                                        LinearLayout layoutWorkers = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231190);
                                        if (layoutWorkers != null) {
                                        missingId = 2131231296;
                                        View notificationBadge = NotificationHelper.findChildViewById(view, 2131231296);
                                        if (notificationBadge != null) {
                                        missingId = 2131231368;
                                        RecyclerView rvApplications = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231368);
                                        if (rvApplications != null) {
                                        missingId = 2131231369;
                                        RecyclerView rvActivityApplications = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231369);
                                        if (rvActivityApplications != null) {
                                        missingId = 2131231370;
                                        RecyclerView rvWorkers = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231370);
                                        if (rvWorkers != null) {
                                        missingId = 2131231371;
                                        RecyclerView rvChats = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231371);
                                        if (rvChats != null) {
                                        missingId = 2131231372;
                                        RecyclerView rvContactRequests = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231372);
                                        if (rvContactRequests != null) {
                                        missingId = 2131231373;
                                        RecyclerView rvActivityContactRequests = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231373);
                                        if (rvActivityContactRequests != null) {
                                        missingId = 2131231374;
                                        RecyclerView rvHomeJobs = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231374);
                                        if (rvHomeJobs != null) {
                                        missingId = 2131231376;
                                        RecyclerView rvCityResults = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231376);
                                        if (rvCityResults != null) {
                                        missingId = 2131231377;
                                        RecyclerView rvJobs = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231377);
                                        if (rvJobs != null) {
                                        missingId = 2131231380;
                                        RecyclerView rvNotifications = (RecyclerView) NotificationHelper.findChildViewById(view, 2131231380);
                                        if (rvNotifications != null) {
                                        missingId = 2131231408;
                                        ShimmerFrameLayout shimmerWorkers = (ShimmerFrameLayout) NotificationHelper.findChildViewById(view, 2131231408);
                                        if (shimmerWorkers != null) {
                                        missingId = 2131231410;
                                        ShimmerFrameLayout shimmerHome = (ShimmerFrameLayout) NotificationHelper.findChildViewById(view, 2131231410);
                                        if (shimmerHome != null) {
                                        missingId = 2131231411;
                                        ShimmerFrameLayout shimmerJobs = (ShimmerFrameLayout) NotificationHelper.findChildViewById(view, 2131231411);
                                        if (shimmerJobs != null) {
                                        missingId = 2131231431;
                                        Spinner spinnerWorkerSort = (Spinner) NotificationHelper.findChildViewById(view, 2131231431);
                                        if (spinnerWorkerSort != null) {
                                        missingId = 2131231432;
                                        Spinner spinnerJobSort = (Spinner) NotificationHelper.findChildViewById(view, 2131231432);
                                        if (spinnerJobSort != null) {
                                        missingId = 2131231456;
                                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) NotificationHelper.findChildViewById(view, 2131231456);
                                        if (swipeRefresh != null) {
                                        missingId = 2131231524;
                                        MaterialToolbar toolbar = (MaterialToolbar) NotificationHelper.findChildViewById(view, 2131231524);
                                        if (toolbar != null) {
                                        missingId = 2131231525;
                                        LinearLayout toolbarContainer = (LinearLayout) NotificationHelper.findChildViewById(view, 2131231525);
                                        if (toolbarContainer != null) {
                                        missingId = 2131231542;
                                        TextView tvActiveCount = (TextView) NotificationHelper.findChildViewById(view, 2131231542);
                                        if (tvActiveCount != null) {
                                        missingId = 2131231546;
                                        TextView tvAppliedCount = (TextView) NotificationHelper.findChildViewById(view, 2131231546);
                                        if (tvAppliedCount != null) {
                                        missingId = 2131231549;
                                        TextView tvApprovedCount = (TextView) NotificationHelper.findChildViewById(view, 2131231549);
                                        if (tvApprovedCount != null) {
                                        missingId = 2131231550;
                                        TextView tvWorkersFilter = (TextView) NotificationHelper.findChildViewById(view, 2131231550);
                                        if (tvWorkersFilter != null) {
                                        missingId = 2131231551;
                                        TextView tvWorkersPage = (TextView) NotificationHelper.findChildViewById(view, 2131231551);
                                        if (tvWorkersPage != null) {
                                        missingId = 2131231552;
                                        TextView tvChatsCount = (TextView) NotificationHelper.findChildViewById(view, 2131231552);
                                        if (tvChatsCount != null) {
                                        missingId = 2131231553;
                                        TextView tvCompletedCount = (TextView) NotificationHelper.findChildViewById(view, 2131231553);
                                        if (tvCompletedCount != null) {
                                        missingId = 2131231554;
                                        TextView tvEarnings = (TextView) NotificationHelper.findChildViewById(view, 2131231554);
                                        if (tvEarnings != null) {
                                        missingId = 2131231555;
                                        TextView tvMatchesCount = (TextView) NotificationHelper.findChildViewById(view, 2131231555);
                                        if (tvMatchesCount != null) {
                                        missingId = 2131231556;
                                        TextView tvPendingCount = (TextView) NotificationHelper.findChildViewById(view, 2131231556);
                                        if (tvPendingCount != null) {
                                        missingId = 2131231557;
                                        TextView tvRating = (TextView) NotificationHelper.findChildViewById(view, 2131231557);
                                        if (tvRating != null) {
                                        missingId = 2131231558;
                                        TextView tvRequestsCount = (TextView) NotificationHelper.findChildViewById(view, 2131231558);
                                        if (tvRequestsCount != null) {
                                        missingId = 2131231559;
                                        TextView tvSavedCount = (TextView) NotificationHelper.findChildViewById(view, 2131231559);
                                        if (tvSavedCount != null) {
                                        missingId = 2131231572;
                                        TextView tvCityCount = (TextView) NotificationHelper.findChildViewById(view, 2131231572);
                                        if (tvCityCount != null) {
                                        missingId = 2131231581;
                                        if ((TextView) NotificationHelper.findChildViewById(view, 2131231581) != null) {
                                        missingId = 2131231583;
                                        TextView tvGreeting = (TextView) NotificationHelper.findChildViewById(view, 2131231583);
                                        if (tvGreeting != null) {
                                        missingId = 2131231585;
                                        TextView tvHomeSubtitle = (TextView) NotificationHelper.findChildViewById(view, 2131231585);
                                        if (tvHomeSubtitle != null) {
                                        missingId = 2131231588;
                                        TextView tvJobsCount = (TextView) NotificationHelper.findChildViewById(view, 2131231588);
                                        if (tvJobsCount != null) {
                                        missingId = 2131231592;
                                        TextView tvJobsPage = (TextView) NotificationHelper.findChildViewById(view, 2131231592);
                                        if (tvJobsPage != null) {
                                        missingId = 2131231596;
                                        TextView tvJobsFilter = (TextView) NotificationHelper.findChildViewById(view, 2131231596);
                                        if (tvJobsFilter != null) {
                                        missingId = 2131231600;
                                        TextView tvLastUpdated = (TextView) NotificationHelper.findChildViewById(view, 2131231600);
                                        if (tvLastUpdated != null) {
                                        missingId = 2131231607;
                                        TextView tvLocationHint = (TextView) NotificationHelper.findChildViewById(view, 2131231607);
                                        if (tvLocationHint != null) {
                                        missingId = 2131231608;
                                        TextView tvActivityEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231608);
                                        if (tvActivityEmpty != null) {
                                        missingId = 2131231609;
                                        TextView tvWorkersEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231609);
                                        if (tvWorkersEmpty != null) {
                                        missingId = 2131231610;
                                        TextView tvChatsEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231610);
                                        if (tvChatsEmpty != null) {
                                        missingId = 2131231611;
                                        TextView tvContactEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231611);
                                        if (tvContactEmpty != null) {
                                        missingId = 2131231612;
                                        TextView tvHomeEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231612);
                                        if (tvHomeEmpty != null) {
                                        missingId = 2131231613;
                                        TextView tvMatchesEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231613);
                                        if (tvMatchesEmpty != null) {
                                        missingId = 2131231616;
                                        TextView tvNotificationsEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231616);
                                        if (tvNotificationsEmpty != null) {
                                        missingId = 2131231617;
                                        TextView tvJobsEmpty = (TextView) NotificationHelper.findChildViewById(view, 2131231617);
                                        if (tvJobsEmpty != null) {
                                        missingId = 2131231619;
                                        TextView tvSearchHint = (TextView) NotificationHelper.findChildViewById(view, 2131231619);
                                        if (tvSearchHint != null) {
                                        missingId = 2131231636;
                                        TextView tvCredits = (TextView) NotificationHelper.findChildViewById(view, 2131231636);
                                        if (tvCredits != null) {
                                        missingId = 2131231637;
                                        TextView tvEmail = (TextView) NotificationHelper.findChildViewById(view, 2131231637);
                                        if (tvEmail != null) {
                                        missingId = 2131231638;
                                        TextView tvAvatarInitials = (TextView) NotificationHelper.findChildViewById(view, 2131231638);
                                        if (tvAvatarInitials != null) {
                                        missingId = 2131231639;
                                        TextView tvJoined = (TextView) NotificationHelper.findChildViewById(view, 2131231639);
                                        if (tvJoined != null) {
                                        missingId = 2131231640;
                                        TextView tvName = (TextView) NotificationHelper.findChildViewById(view, 2131231640);
                                        if (tvName != null) {
                                        missingId = 2131231641;
                                        TextView tvPhone = (TextView) NotificationHelper.findChildViewById(view, 2131231641);
                                        if (tvPhone != null) {
                                        missingId = 2131231642;
                                        TextView tvSkills = (TextView) NotificationHelper.findChildViewById(view, 2131231642);
                                        if (tvSkills != null) {
                                        missingId = 2131231644;
                                        TextView tvProfileTitle = (TextView) NotificationHelper.findChildViewById(view, 2131231644);
                                        if (tvProfileTitle != null) {
                                        missingId = 2131231664;
                                        TextView tvToolbarAvatar = (TextView) NotificationHelper.findChildViewById(view, 2131231664);
                                        if (tvToolbarAvatar != null) {
                                        missingId = 2131231666;
                                        TextView tvUserRole = (TextView) NotificationHelper.findChildViewById(view, 2131231666);
                                        if (tvUserRole != null) {
                                        missingId = 2131231667;
                                        TextView tvWelcome = (TextView) NotificationHelper.findChildViewById(view, 2131231667);
                                        if (tvWelcome != null) {
                                        missingId = 2131231668;
                                        if ((TextView) NotificationHelper.findChildViewById(view, 2131231668) != null) {
                                        missingId = 2131231669;
                                        TextView tvWorkersCount = (TextView) NotificationHelper.findChildViewById(view, 2131231669);
                                        if (tvWorkersCount != null) {
                                        missingId = 2131231671;
                                        TextView tvWorkersTitle = (TextView) NotificationHelper.findChildViewById(view, 2131231671);
                                        if (tvWorkersTitle != null) {
                                        // This line is reached only when every lookup above
                                        // succeeded. The argument order must match the
                                        // WorkerDashboardBinding constructor. Many arguments share
                                        // a type, such as Button, TextView or RecyclerView, so a
                                        // swapped pair would still compile but bind the wrong view
                                        // to a field.
                                        binding = new WorkerDashboardBinding((CoordinatorLayout) view, bottomNav,
                                                btnWorkersNext, btnWorkersPrev, btnHomeJobs, btnPickCity,
                                                tvCurrentCity, btnCitySearch, btnCityDone, btnNearMe,
                                                btnApplyCity, btnJobsNext, btnJobsPrev, btnClearSearch,
                                                btnCopyDetails, tvClearCity, frameCityPicker, btnHomeActivity,
                                                btnHomeWorkers, btnHomeChats, btnActivityRefresh, btnHelp,
                                                toolbarActionChats, toolbarActionNotifications, toolbarActionProfile,
                                                chipPayAll, chipPayDaily, chipPayHourly, layoutCityResults, etSearch,
                                                fab, gridJobCategories, gridWorkerCategories, layoutActivity,
                                                layoutAvailPagination, layoutChats, layoutCityFilter,
                                                layoutEmptyState, layoutHome, layoutJobPagination, layoutJobs,
                                                cardMatches, layoutNotifications, layoutProfile, layoutWorkers,
                                                notificationBadge, rvApplications, rvActivityApplications,
                                                rvWorkers, rvChats, rvContactRequests, rvActivityContactRequests,
                                                rvHomeJobs, rvCityResults, rvJobs, rvNotifications,
                                                shimmerWorkers, shimmerHome, shimmerJobs, spinnerWorkerSort,
                                                spinnerJobSort, swipeRefresh, toolbar, toolbarContainer,
                                                tvActiveCount, tvAppliedCount, tvApprovedCount, tvWorkersFilter,
                                                tvWorkersPage, tvChatsCount, tvCompletedCount, tvEarnings,
                                                tvMatchesCount, tvPendingCount, tvRating, tvRequestsCount,
                                                tvSavedCount, tvCityCount, tvGreeting, tvHomeSubtitle,
                                                tvJobsCount, tvJobsPage, tvJobsFilter, tvLastUpdated,
                                                tvLocationHint, tvActivityEmpty, tvWorkersEmpty, tvChatsEmpty,
                                                tvContactEmpty, tvHomeEmpty, tvMatchesEmpty, tvNotificationsEmpty,
                                                tvJobsEmpty, tvSearchHint, tvCredits, tvEmail, tvAvatarInitials,
                                                tvJoined, tvName, tvPhone, tvSkills, tvProfileTitle,
                                                tvToolbarAvatar, tvUserRole, tvWelcome, tvWorkersCount,
                                                tvWorkersTitle);
                                        CoordinatorLayout root = binding.root;
                                        return root;
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName returns the package:type/entry form of the id, so the thrown
        // message names the layout entry that the inflated view lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Nulling the field after super lets the old view tree be collected while the fragment
        // instance lives on. Coroutines in the view lifecycle scope end with that lifecycle, but
        // any other code that reaches binding after this point finds null.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a loaded user nothing else on resume runs: no dashboard refresh, no hire or
        // contact request loads, and no button pulse.
        if (getUserViewModel().user.getValue() == null) {
            return;
        }
        // The dashboard is refreshed here only when it has no value yet. onViewCreated always refreshes, so
        // this covers a return to a fragment that already had its view.
        if (getDashboardViewModel().requestsState.getValue() == null) {
            getDashboardViewModel().refresh();
        }
        // Hire requests and contact requests are reloaded on every resume that has a user, whether
        // or not the dashboard refresh above ran.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHireRequests(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadContactRequests(this, null));
        // The pulse comes last and its exceptions are caught and dropped, so by the time it can
        // fail both request loads have already been launched.
        try {
            WorkerDashboardBinding current = binding;
            if (current != null) {
                // short pulse on the floating action button
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(current.fab,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0F, 1.08F, 1.0F),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0F, 1.08F, 1.0F));
                // Each cycle lasts 700 ms, and setRepeatCount(2) adds two repeats after the first
                // run. The button therefore grows to 1.08 times its size and back three times,
                // about 2.1 seconds in all.
                animator.setDuration(700L);
                animator.setRepeatCount(2);
                animator.start();
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every adapter, listener and observer below is installed before this method ends by
        // showing the saved section and refreshing the dashboard. The loads those last calls start
        // therefore find their lists and observers already in place.
        InsetsHelper.applyTopInsets(binding.toolbarContainer);
        InsetsHelper.applyBottomInsets(binding.bottomNav);
        ExtendedFloatingActionButton fab = binding.fab;
        InsetsHelper.keepAboveBottomNav(fab, binding.bottomNav);
        binding.toolbarActionProfile.setOnClickListener(new WorkerDashboardClickListener(this, 22));
        binding.toolbarActionChats.setOnClickListener(new WorkerDashboardClickListener(this, 23));
        binding.toolbarActionNotifications.setOnClickListener(new WorkerDashboardClickListener(this, 0));
        // The cast is guarded because getMenu may return a Menu that is not a MenuBuilder. In that
        // case the icons keep their default visibility, and any exception in this block is
        // swallowed so setup continues.
        try {
            Menu menu = binding.toolbar.getMenu();
            MenuBuilder menuBuilder;
            if (menu instanceof MenuBuilder) {
                menuBuilder = (MenuBuilder) menu;
            } else {
                menuBuilder = null;
            }
            if (menuBuilder != null) {
                // show icons in the toolbar menu
                menuBuilder.setOptionalIconsVisible(true);
            }
        } catch (Exception e) {}
        binding.toolbar.setOnMenuItemClickListener(new WorkerDashboardMenuListener(this));
        // homeJobAdapter is built in the constructor without a listener, so the listener is
        // attached here. The adapter survives view rebuilds, and each setup replaces the previous
        // callback object.
        homeJobAdapter.listener = new WorkerDashboardCallbacks(this, 4);
        binding.rvHomeJobs.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvHomeJobs.setAdapter(homeJobAdapter);
        binding.rvJobs.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvJobs.setAdapter(jobAdapter);
        // appAdapter and activityAppAdapter are separate instances with separate callback triples.
        // rvApplications and rvActivityApplications can therefore show different lists and react
        // to clicks separately.
        appAdapter = new ItemAdapter(new WorkerDashboardCallbacks(this, 6), new WorkerDashboardCallbacks(this, 7),
                new WorkerDashboardCallbacks(this, 8));
        binding.rvApplications.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvApplications.setAdapter(appAdapter);
        activityAppAdapter = new ItemAdapter(new WorkerDashboardCallbacks(this, 9),
                new WorkerDashboardCallbacks(this, 10), new WorkerDashboardCallbacks(this, 11));
        binding.rvActivityApplications.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvActivityApplications.setAdapter(activityAppAdapter);
        contactRequestAdapter = new ContactRequestAdapter(new WorkerDashboardCallbacks(this, 12),
                new WorkerDashboardCallbacks(this, 13));
        binding.rvContactRequests.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvContactRequests.setAdapter(contactRequestAdapter);
        activityContactRequestAdapter = new ContactRequestAdapter(new WorkerDashboardCallbacks(this, 15),
                new WorkerDashboardCallbacks(this, 5));
        binding.rvActivityContactRequests.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvActivityContactRequests.setAdapter(activityContactRequestAdapter);
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvNotifications.setAdapter(notificationAdapter);
        binding.rvChats.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The role is set before the adapter is attached to rvChats, so the first bind already
        // sees it. roleAdapter reports the same value because it is the same object.
        chatAdapter.userRole = "employee";
        binding.rvChats.setAdapter(chatAdapter);
        binding.rvWorkers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvWorkers.setAdapter(workerAdapter);
        // One WorkerDashboardMenuListener class handles three kinds of input: toolbar menu clicks,
        // swipe-to-refresh and bottom navigation selection. Each is served by its own instance.
        binding.swipeRefresh.setOnRefreshListener(new WorkerDashboardMenuListener(this));
        binding.bottomNav.setOnItemSelectedListener(new WorkerDashboardMenuListener(this));
        binding.btnHomeJobs.setOnClickListener(new WorkerDashboardClickListener(this, 10));
        binding.btnHomeWorkers.setOnClickListener(new WorkerDashboardClickListener(this, 11));
        binding.fab.setOnClickListener(new WorkerDashboardClickListener(this, 12));
        binding.btnHomeActivity.setOnClickListener(new WorkerDashboardClickListener(this, 13));
        binding.btnHomeChats.setOnClickListener(new WorkerDashboardClickListener(this, 14));
        binding.btnPickCity.setOnClickListener(new WorkerDashboardClickListener(this, 15));
        binding.btnApplyCity.setOnClickListener(new WorkerDashboardClickListener(this, 16));
        binding.tvClearCity.setOnClickListener(new WorkerDashboardClickListener(this, 17));
        binding.tvCurrentCity.setOnClickListener(new WorkerDashboardClickListener(this, 1));
        binding.frameCityPicker.setOnClickListener(new WorkerDashboardClickListener(this, 2));
        binding.btnNearMe.setOnClickListener(new WorkerDashboardClickListener(this, 3));
        binding.btnClearSearch.setOnClickListener(new WorkerDashboardClickListener(this, 4));
        binding.etSearch.setOnEditorActionListener(new EditorActionListener(1, this));
        // The label list and the sort-key list in the indexOf call below must stay in the same
        // order, because a spinner row index is used as a key index. For example, row 3 "Rate:
        // High→Low" pairs with "rate_high".
        binding.spinnerJobSort.setOnItemSelectedListener(new WorkerSortSelectionListener(this, 0));
        Context jobSortContext = requireContext();
        List jobSortLabels = CollectionsKt.listOf(new String[]{"Nearest First", "Newest First", "Oldest First", "Rate: High\u2192Low",
                "Rate: Low\u2192High"});
        ArrayAdapter jobSortAdapter = new ArrayAdapter<>(jobSortContext, android.R.layout.simple_spinner_item, jobSortLabels);
        jobSortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerJobSort.setAdapter(jobSortAdapter);
        int jobSortIndex = CollectionsKt.listOf(new String[]{"nearest", "newest", "oldest", "rate_high", "rate_low"}).indexOf(jobSort);
        // Passing false turns off the animation of the jump. As a worked case, a jobSort of
        // "newest" gives indexOf 1, so row 1 "Newest First" is selected. Any key not in the list
        // gives -1 and falls back to row 0.
        binding.spinnerJobSort.setSelection(jobSortIndex < 0 ? 0 : jobSortIndex, false);
        binding.btnJobsPrev.setOnClickListener(new WorkerDashboardClickListener(this, 5));
        binding.btnJobsNext.setOnClickListener(new WorkerDashboardClickListener(this, 6));
        binding.spinnerWorkerSort.setOnItemSelectedListener(new WorkerSortSelectionListener(this, 1));
        Context workerSortContext = requireContext();
        List workerSortLabels = CollectionsKt.listOf(new String[]{"Nearest First", "Newest First", "Oldest First", "Rate: High\u2192Low",
                "Rate: Low\u2192High"});
        ArrayAdapter workerSortAdapter = new ArrayAdapter<>(workerSortContext, android.R.layout.simple_spinner_item, workerSortLabels);
        workerSortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerWorkerSort.setAdapter(workerSortAdapter);
        // Same pairing as the job spinner, applied to workerSort: "rate_low" gives index 4, so the
        // spinner opens on "Rate: Low→High".
        int workerSortIndex = CollectionsKt.listOf(new String[]{"nearest", "newest", "oldest", "rate_high", "rate_low"}).indexOf(workerSort);
        binding.spinnerWorkerSort.setSelection(workerSortIndex < 0 ? 0 : workerSortIndex, false);
        binding.btnWorkersPrev.setOnClickListener(new WorkerDashboardClickListener(this, 7));
        binding.btnWorkersNext.setOnClickListener(new WorkerDashboardClickListener(this, 8));
        // The chip order here (all, hourly, daily) must match payTypes, because both loops below
        // pair a chip with the payTypes entry at the same index. The order of the chips in the
        // layout does not matter.
        TextView[] chips = new TextView[3];
        chips[0] = binding.chipPayAll;
        chips[1] = binding.chipPayHourly;
        chips[2] = binding.chipPayDaily;
        List payChips = CollectionsKt.listOf(chips);
        List payTypes = CollectionsKt.listOf(new String[]{"all", "hourly", "daily"});
        Iterator iterator = payChips.iterator();
        int chipIndex = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = chipIndex + 1;
            // The negative-index check trips only after the counter wraps past Integer.MAX_VALUE.
            // With three chips the index only takes the values 0, 1 and 2.
            if (chipIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextView chip = (TextView) item;
            // Each listener receives its own index and chip together with both full lists, so
            // every chip and every pay key is available to it, not only its own.
            chip.setOnClickListener(new WorkerSkillChipClickListener(this, payTypes, chipIndex, payChips, chip));
            chipIndex = nextIndex;
        }
        int styleIndex = 0;
        for (Object item : payChips) {
            int nextIndex = styleIndex + 1;
            if (styleIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextView chip = (TextView) item;
            // Worked case: with selectedPayType "hourly", index 1 matches, so chipPayHourly gets
            // the selected background and text colour while chipPayAll and chipPayDaily get the
            // other pair. A value matching no key leaves all three unselected.
            boolean isSelected = Intrinsics.areEqual(payTypes.get(styleIndex), selectedPayType);
            chip.setBackgroundResource(isSelected ? 2131165324 : 2131165323);
            chip.setTextColor(getResources().getColor(isSelected ? 2131034932 : 2131034902, null));
            styleIndex = nextIndex;
        }
        // Both grids are built from the same categoryList, but each starts from its own selection
        // field. Those fields live on the fragment, so a chosen job or worker category is shown
        // again after the view is rebuilt.
        buildCategoryGrid(binding.gridJobCategories, categoryList, jobCategory, new WorkerDashboardCallbacks(this, 18));
        buildCategoryGrid(binding.gridWorkerCategories, categoryList, workerCategory, new WorkerDashboardCallbacks(this, 19));
        jobsTab = new FilterLabelBinder(binding.tvJobsFilter, "jobs", new WorkerDashboardTaskCallback(this, 0));
        workersTab = new FilterLabelBinder(binding.tvWorkersFilter, "workers", new WorkerDashboardTaskCallback(this, 1));
        binding.btnCopyDetails.setOnClickListener(new WorkerDashboardClickListener(this, 9));
        // A fresh, empty holder is made on each view setup and shared only with this
        // CallbackDispatcher, so whatever it carries between user updates starts empty after a
        // rebuild.
        Ref.ObjectRef userRef = new Ref.ObjectRef();
        AuthViewModel authViewModel = getUserViewModel();
        LifecycleOwner userOwner = getViewLifecycleOwner();
        CallbackDispatcher userCallback = new CallbackDispatcher(this, 6, userRef);
        CallbackObserver userObserver = new CallbackObserver(1, userCallback);
        // All three observers use getViewLifecycleOwner() as their owner, so their lifetime follows that owner rather
        // than the fragment's.
        authViewModel.user.observe(userOwner, userObserver);
        JobRequestViewModel notificationsViewModel = getDashboardViewModel();
        LifecycleOwner notificationsOwner = getViewLifecycleOwner();
        WorkerDashboardCallbacks notificationsCallback = new WorkerDashboardCallbacks(this, 16);
        CallbackObserver notificationsObserver = new CallbackObserver(1, notificationsCallback);
        // logout sets both observed states back to null. onResume calls refresh only when
        // requestsState is null.
        notificationsViewModel.statusState.observe(notificationsOwner, notificationsObserver);
        JobRequestViewModel summaryViewModel = getDashboardViewModel();
        LifecycleOwner summaryOwner = getViewLifecycleOwner();
        WorkerDashboardCallbacks summaryCallback = new WorkerDashboardCallbacks(this, 17);
        CallbackObserver summaryObserver = new CallbackObserver(1, summaryCallback);
        summaryViewModel.requestsState.observe(summaryOwner, summaryObserver);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLocationsTask(this, null));
        // The callback is registered with the view lifecycle owner, so the dispatcher removes it
        // when this view is destroyed. A rebuilt view therefore adds one new callback instead of
        // stacking them.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressHandler(2, this));
        // selectedNavId comes from the view model, so a rebuilt view opens on the last chosen
        // section. showSection sets the layouts before the bar's selected item is updated.
        showSection(getDashboardViewModel().selectedNavId);
        int selectedSection = getDashboardViewModel().selectedNavId;
        binding.bottomNav.setSelectedItemId(selectedSection);
        // The dashboard is refreshed on every view setup, no matter whether onResume already did so.
        getDashboardViewModel().refresh();
        // View.post puts the task on the UI thread's queue, so it runs after onViewCreated has
        // returned rather than inside it.
        view.post(new PostedTask(16, this));
        // A tapped system notification is handled like a tap on it in the notifications list.
        Notification opened = notifications.NotificationHelper.openedFrom(getArguments());
        if (opened != null) handleNotification(opened);
    }

    /**
     * With a user, the text has three lines: "ID: ", "Name: " and "Phone: " followed by the
     * values, and a null phone becomes "N/A". String concatenation writes a null id or name as the
     * word null. With no user, null itself is handed to ShareUtils.shareText.
     */
    public final void shareUserInfo() {
        User user = (User) getUserViewModel().user.getValue();
        String text;
        if (user != null) {
            String id = user.getId();
            String name = user.getName();
            String phone = user.getPhone();
            String shownPhone = phone == null ? "N/A" : phone;
            text = "ID: " + id + "\nName: " + name + "\nPhone: " + shownPhone;
        } else {
            text = null;
        }
        ShareUtils.shareText(requireContext(), text);
    }

    public final NorneNiaApi getApi() {
        return api;
    }

    public final AuthViewModel getUserViewModel() {
        // Each call goes through ViewModelLazy.getValue, which creates the view model once and
        // then returns the cached one. Calling these getters several times in one method makes no
        // new instances.
        return (AuthViewModel) userViewModel.getValue();
    }

    public final JobRequestViewModel getDashboardViewModel() {
        return (JobRequestViewModel) dashboardViewModel$delegate.getValue();
    }

    /**
     * approve and requestId go straight to HandleContactDecision in the view lifecycle scope. The outcome is
     * handled there, not here.
     */
    public final void handleContactDecision(String requestId, boolean approve) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleContactDecision(approve, this, requestId, null));
    }

    /**
     * workersLoadJob always holds the latest load. The one before is cancelled first, so a
     * slow older result is not tracked alongside the new one.
     */
    public final void loadWorkers(int page, String sort) {
        kotlinx.coroutines.Job previousJob = workersLoadJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // The sort is stored before the launch, so the index lookup in onViewCreated shows the
        // sort of the last requested load in a rebuilt spinner.
        workerSort = sort;
        // Only a first-page load resets workerPage and swaps the list for the shimmer. For later
        // pages this method leaves workerPage unchanged and keeps the current list on screen
        // during the load.
        if (page == 1) {
            workerPage = 1;
            binding.shimmerWorkers.startShimmer();
            binding.shimmerWorkers.setVisibility(View.VISIBLE);
            binding.rvWorkers.setVisibility(View.GONE);
            binding.tvWorkersEmpty.setVisibility(View.GONE);
        }
        workersLoadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkersLoader(page, this, sort, null));
    }

    /**
     * Uses the same cancel-then-launch scheme as loadWorkers, but cleans the query before it is
     * stored and sent.
     */
    public final void loadJobs(String query, String location, int page, String sort) {
        kotlinx.coroutines.Job previousJob = jobsLoadJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // jobSearchQuery keeps the value after FormValidators.sanitize and StringsKt.take with 60, not the
        // raw input. The same value goes to LoadJobs.
        String trimmedQuery = jobSearchQuery = StringsKt.take(FormValidators.sanitize(query), 60);
        // location and sort are stored as given. Only the query is cleaned and cut; for example, a
        // 75-character query keeps its first 60 characters after sanitize, and that shortened text
        // is both stored and sent.
        jobLocation = location;
        jobSort = sort;
        // As with workers, page 1 resets jobPage and shows the shimmer. Other pages leave jobPage
        // untouched here and keep rvJobs visible.
        if (page == 1) {
            jobPage = 1;
            binding.shimmerJobs.startShimmer();
            binding.shimmerJobs.setVisibility(View.VISIBLE);
            binding.rvJobs.setVisibility(View.GONE);
            binding.tvJobsEmpty.setVisibility(View.GONE);
        }
        jobsLoadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadJobs(page, this, trimmedQuery, location, sort, null));
    }

    /**
     * Unlike the job and worker loads, this launch is neither tracked nor cancelled. Two calls
     * close together, such as loadDashboardSummary and opening the notifications section, run two
     * LoadNotificationsTask coroutines side by side.
     */
    public final void loadNotifications() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotificationsTask(this, null));
    }

    /**
     * A null or blank photoUrl shows the initials, with null initials shown as empty text.
     */
    public final void showAvatar(String photoUrl, String initials) {
        // The text is cleared before Glide starts, so the initials do not sit under the photo. The
        // placeholder drawable shows while the image loads, and WorkerImageTarget is also handed
        // the initials. A photoUrl of only spaces counts as blank and takes the initials path.
        if (photoUrl != null && !StringsKt.isBlank(photoUrl)) {
            binding.tvToolbarAvatar.setText("");
            RequestBuilder request = Glide.with(this).load(photoUrl).transform(new CircleCrop()).placeholder(2131165309);
            request.into(new WorkerImageTarget(this, initials, 1));
        } else {
            String text = initials == null ? "" : initials;
            binding.tvToolbarAvatar.setText(text);
        }
    }

    /**
     * The polling service is stopped first. The view-model state is then cleared before LogoutTask
     * launches, so a later onResume or rebuilt view finds requestsState null and selectedNavId on
     * the id that showSection maps to layoutHome.
     */
    public final void logout() {
        Context context = requireContext();
        context.stopService(new Intent(context, NotificationPollingService.class));
        JobRequestViewModel viewModel = getDashboardViewModel();
        viewModel.statusState.setValue(null);
        viewModel.requestsState.setValue(null);
        viewModel.selectedNavId = 2131231273;
        viewModel.selectedIds.clear();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutTask(this, null));
    }

    /**
     * Both the bar and the stored id are set, so onViewCreated restores this section after the view is
     * rebuilt.
     */
    public final void selectNavItem(int itemId) {
        binding.bottomNav.setSelectedItemId(itemId);
        getDashboardViewModel().selectedNavId = itemId;
    }

    /**
     * Shows a banner for a notification and marks it read. Because it returns at once when binding
     * is null, a call after onDestroyView does nothing at all, not even the banner.
     */
    public final void handleNotification(Notification notification) {
        if (binding == null) {
            return;
        }
        WorkerDashboardTaskCallback action;
        String actionLabel;
        // The type test ignores case and runs before tabForType, so "Worker_Request" leads to hire
        // requests whatever tab that type maps to. A type matching none of the branches gets a
        // banner with a null action label and a null action.
        if (StringsKt.equals(notification.getType(), "worker_request", true)) {
            action = new WorkerDashboardTaskCallback(this, 2);
            actionLabel = "View hire requests";
        } else if (NotificationHelper.tabForType(notification.getType()) == InboxTab.CHATS) {
            action = new WorkerDashboardTaskCallback(this, 3);
            actionLabel = "Open chats";
        } else if (NotificationHelper.tabForType(notification.getType()) == InboxTab.REQUESTS) {
            action = new WorkerDashboardTaskCallback(this, 4);
            actionLabel = "Open activity";
        } else {
            action = null;
            actionLabel = null;
        }
        NotificationHelper.showNotificationBanner(requireContext(), notification, actionLabel, action);
        // A notification is marked read only when its id is neither null nor blank;
        // the banner is shown either way.
        String id = notification.getId();
        if (id != null) {
            if (StringsKt.isBlank(id)) {
                id = null;
            }
            if (id != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkNotificationReadAndRefreshTask(this, id, null));
            }
        }
    }

    /**
     * Rebuilds the grid from scratch on every call: all children are removed, then one card is
     * added per option, with the null "All" option first. Each spec uses Integer.MIN_VALUE,
     * GridLayout's UNDEFINED value, for row and column, so the grid places the cards in order
     * itself.
     */
    public final void buildCategoryGrid(GridLayout grid, List categories, String selectedCategory, Function1 onSelect) {
        grid.removeAllViews();
        Map icons = MapsKt.mapOf(new Pair("Construction", "\ud83c\udfd7\ufe0f"), new Pair("Events", "\ud83c\udfaa"),
                new Pair("Logistics", "\ud83d\ude9a"), new Pair("Food & Beverage", "\ud83c\udf7d\ufe0f"),
                new Pair("Office", "\ud83d\udda5\ufe0f"), new Pair("Cleaning", "\ud83e\uddf9"),
                new Pair("Security", "\ud83d\udee1\ufe0f"), new Pair("Driving", "\ud83d\ude97"),
                new Pair("Agriculture", "\ud83c\udf3e"), new Pair("Other", "\u2699\ufe0f"));
        // a leading null entry stands for "All"
        ArrayList options = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf((Object) null), categories);
        float density = getResources().getDisplayMetrics().density;
        // About five cards fit a row. A 1080 px wide screen at density 2.75 gives 1080 / 5 = 216,
        // minus (int)(8 × 2.75) = 22, so each card is 194 px wide. The 4 px margins on each side
        // are not part of this subtraction.
        int cardWidth = getResources().getDisplayMetrics().widthPixels / 5 - (int) (8 * density);
        for (String category : (ArrayList<String>) options) {
            // Intrinsics.areEqual treats two nulls as equal, so when selectedCategory is null the
            // "All" card is the selected one. A selectedCategory that is not in the list leaves
            // every card unselected.
            boolean isSelected = Intrinsics.areEqual(category, selectedCategory);
            String label = category == null ? "All" : category;
            String icon;
            if (category == null) {
                icon = "\ud83d\udd0d";
            } else {
                // A category missing from the icons map, such as one added only to categoryList,
                // gets the fallback icon instead of a null text.
                icon = (String) icons.get(category);
                if (icon == null) {
                    icon = "\ud83d\udccb";
                }
            }
            MaterialCardView card = new MaterialCardView(requireContext(), null);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(Integer.MIN_VALUE),
                    GridLayout.spec(Integer.MIN_VALUE));
            params.width = cardWidth;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each card is as tall as its icon and
            // label.
            params.height = -2;
            // These margins and the paddings below are raw pixel values, not density-scaled.
            // cardWidth, by contrast, subtracts a density-scaled gap.
            params.setMargins(4, 4, 4, 4);
            card.setLayoutParams(params);
            card.setRadius(card.getResources().getDimension(2131099735));
            card.setCardBackgroundColor(isSelected ? card.getResources().getColor(2131034891, null)
                    : card.getResources().getColor(2131034897, null));
            // Selection changes several things together: background colour, stroke width 2 instead
            // of 1, stroke colour, elevation 6 instead of 2, and the label colour set further
            // down.
            card.setStrokeWidth(isSelected ? 2 : 1);
            card.setStrokeColor(isSelected ? card.getResources().getColor(2131034890, null)
                    : card.getResources().getColor(2131034881, null));
            card.setElevation(isSelected ? 6.0F : 2.0F);
            card.setClickable(true);
            card.setFocusable(true);
            ColorStateList rippleColor = ColorStateList.valueOf(card.getResources().getColor(2131034933, null));
            card.setForeground(new RippleDrawable(rippleColor, null, null));
            LinearLayout content = new LinearLayout(requireContext());
            // The content is vertical and centred, so the icon sits above the
            // label.
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(android.view.Gravity.CENTER);
            content.setPadding(6, 8, 6, 8);
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView iconView = new TextView(requireContext());
            iconView.setText(icon);
            iconView.setTextSize(18.0F);
            iconView.setGravity(android.view.Gravity.CENTER);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconParams.bottomMargin = 3;
            iconView.setLayoutParams(iconParams);
            TextView labelView = new TextView(requireContext());
            labelView.setText(label);
            labelView.setTextSize(9.5F);
            labelView.setGravity(android.view.Gravity.CENTER);
            // One line with an ellipsis at the end keeps a long label such as "Food & Beverage"
            // within the card's fixed width instead of wrapping.
            labelView.setMaxLines(1);
            labelView.setEllipsize(TextUtils.TruncateAt.END);
            labelView.setTextColor(isSelected ? labelView.getResources().getColor(2131034893, null)
                    : labelView.getResources().getColor(2131034902, null));
            labelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            content.addView(iconView);
            content.addView(labelView);
            card.addView(content);
            // Besides its own option, the listener receives onSelect, the fragment, the grid and
            // the whole categories list. For the first card the option is null.
            card.setOnClickListener(new FilterOptionClickListener(onSelect, category, this, grid, categories, 1));
            grid.addView(card);
        }
    }

    public final void bindProfile() {
        // Reads the user already held in the view model. When there is none, it shows a loading
        // name, clears the email and asks loadUser to fetch the user; the remaining fields are
        // filled only on a later call made with a user present.
        User user = (User) getUserViewModel().user.getValue();
        String empty = "";
        if (user != null) {
            binding.tvName.setText(user.getName());
            binding.tvEmail.setText(user.getEmail());
            String phone = user.getPhone();
            // A missing phone, a missing or blank skills text, and a missing joined date all show
            // string resource 2131886290.
            if (phone == null) {
                phone = getString(2131886290);
            }
            binding.tvPhone.setText(phone);
            String skillsDisplay = user.getSkillsDisplay();
            if (StringsKt.isBlank(skillsDisplay)) {
                skillsDisplay = null;
            }
            if (skillsDisplay == null) {
                skillsDisplay = getString(2131886290);
            }
            binding.tvSkills.setText(skillsDisplay);
            // The credit points are passed as a format argument to a string resource, so that
            // resource's format decides how the number appears.
            String credits = getString(2131886155, user.getCreditPoints());
            binding.tvCredits.setText(credits);
            String joined = user.getJoined();
            if (joined == null) {
                joined = getString(2131886290);
            }
            binding.tvJoined.setText(joined);
            // The initials are written first and cleared again when a photo URL is present, so the
            // Glide target works on an empty view.
            binding.tvAvatarInitials.setText(user.getInitials());
            String profilePhotoUrl = user.getProfilePhotoUrl();
            String initials = user.getInitials();
            if (profilePhotoUrl != null && !StringsKt.isBlank(profilePhotoUrl)) {
                binding.tvAvatarInitials.setText("");
                RequestBuilder request = Glide.with(this).load(profilePhotoUrl).transform(new CircleCrop())
                        .placeholder(2131165309);
                request.into(new WorkerImageTarget(this, initials, 0));
            } else {
                // Only the no-photo path clears the background, so there the initials are drawn
                // without one.
                binding.tvAvatarInitials.setBackground(null);
                String text = initials != null ? initials : empty;
                binding.tvAvatarInitials.setText(text);
            }
            // The profile layout's click listener is set on every bind that has a user, and never
            // while the user is still loading.
            binding.layoutProfile.setOnClickListener(new WorkerDashboardClickListener(this, 21));
        } else {
            binding.tvName.setText("Loading\u2026");
            binding.tvEmail.setText("");
            getUserViewModel().loadUser();
        }
    }

    public final void showEmployerContactDialog(Application application) {
        // Approval is decided from three fields in turn, each lower-cased with Locale.ROOT:
        // contactStatus, then applicationStatus, then status. The first one equal to "approved"
        // decides. For example, contactStatus "Pending", applicationStatus null and status
        // "APPROVED" still count as approved. getStatus is lower-cased without a null check, so it
        // has to be non-null whenever the first two fields do not match.
        String contactStatus = application.getContactStatus();
        String shownEmail = null;
        String contactStatusLower;
        if (contactStatus != null) {
            contactStatusLower = contactStatus.toLowerCase(Locale.ROOT);
        } else {
            contactStatusLower = null;
        }
        // contact details are only shown once something has been approved
        int approved;
        if (!Intrinsics.areEqual(contactStatusLower, "approved")) {
            String applicationStatus = application.getApplicationStatus();
            String applicationStatusLower;
            if (applicationStatus != null) {
                applicationStatusLower = applicationStatus.toLowerCase(Locale.ROOT);
            } else {
                applicationStatusLower = null;
            }
            if (!Intrinsics.areEqual(applicationStatusLower, "approved")) {
                String statusLower = application.getStatus().toLowerCase(Locale.ROOT);
                if (!statusLower.equals("approved")) {
                    approved = 0;
                } else {
                    approved = 1;
                }
            } else {
                approved = 1;
            }
        } else {
            approved = 1;
        }
        // The name is shown whether or not the application is approved. It comes from the
        // application first, then the job's poster name, then a string resource when both are
        // null. A blank but non-null name is kept as it is.
        String employerName = application.getEmployerName();
        if (employerName == null) {
            Job job = application.getJob();
            if (job != null) {
                employerName = job.getPosterName();
            } else {
                employerName = null;
            }
            if (employerName == null) {
                employerName = getString(2131886158);
            }
        }
        String employerPhone;
        // Phone and email are read only when approved; otherwise they stay null, so neither
        // reaches the dialog. Each one prefers the application's value and falls back to the job
        // poster's value when that is null.
        if (approved != 0) {
            employerPhone = application.getEmployerPhone();
            if (employerPhone == null) {
                Job job = application.getJob();
                if (job != null) {
                    employerPhone = job.getPosterPhone();
                } else {
                    employerPhone = null;
                }
            }
        } else {
            employerPhone = null;
        }
        String employerEmail;
        if (approved != 0) {
            employerEmail = application.getEmployerEmail();
            if (employerEmail == null) {
                Job job = application.getJob();
                if (job != null) {
                    employerEmail = job.getPosterEmail();
                } else {
                    employerEmail = null;
                }
            }
        } else {
            employerEmail = null;
        }
        View dialogView = getLayoutInflater().inflate(2131427380, null);
        // The second argument is MaterialAlertDialogBuilder's theme override resource.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 2131952256);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout draw its own shape and
            // colour instead of the default dialog panel.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        ((TextView) dialogView.findViewById(2131231569)).setText(employerName);
        TextView phoneView = (TextView) dialogView.findViewById(2131231570);
        TextView emailView = (TextView) dialogView.findViewById(2131231567);
        View callButton = (TextView) dialogView.findViewById(2131230867);
        View emailButton = (TextView) dialogView.findViewById(2131230885);
        View lockedHint = dialogView.findViewById(2131231179);
        // When approved, a null or blank phone or email is shown as "Not available". Its call or
        // email button stays at whatever visibility the layout gives it.
        if (approved != 0) {
            String emailText = "Not available";
            String phoneText;
            // Worked case: a phone of only spaces is blank, so the field shows "Not available" and
            // the call button is left as it is. A non-blank email such as one from the job poster
            // is shown and gets its button.
            if (employerPhone != null) {
                if (!StringsKt.isBlank(employerPhone)) {
                    phoneText = employerPhone;
                } else {
                    phoneText = null;
                }
                if (phoneText == null) {
                    phoneText = "Not available";
                }
            } else {
                phoneText = "Not available";
            }
            phoneView.setText(phoneText);
            if (employerEmail != null) {
                if (!StringsKt.isBlank(employerEmail)) {
                    shownEmail = employerEmail;
                }
                if (shownEmail != null) {
                    emailText = shownEmail;
                }
            }
            emailView.setText(emailText);
            if (employerPhone != null && !StringsKt.isBlank(employerPhone)) {
                callButton.setVisibility(View.VISIBLE);
                // The phone and email buttons use one listener class, told apart by the last
                // argument: 0 for the phone and 1 for the email. Each listener also receives the
                // dialog and its own value.
                callButton.setOnClickListener(new ContactActionClickListener(dialog, this, employerPhone, 0));
            }
            if (employerEmail != null && !StringsKt.isBlank(employerEmail)) {
                emailButton.setVisibility(View.VISIBLE);
                emailButton.setOnClickListener(new ContactActionClickListener(dialog, this, employerEmail, 1));
            }
        } else {
            // Before approval, both fields show the same placeholder at half opacity, and
            // lockedHint is made visible only on this path. The call and email buttons keep the
            // layout's visibility and get no listeners.
            phoneView.setText("Visible after approval");
            phoneView.setAlpha(0.5F);
            emailView.setText("Visible after approval");
            emailView.setAlpha(0.5F);
            lockedHint.setVisibility(View.VISIBLE);
        }
        // The close view dismisses the dialog through DialogCloseListener. Because
        // setCancelable(true) was set, back or an outside tap also dismisses it.
        dialogView.findViewById(2131230875).setOnClickListener(new DialogCloseListener(dialog, 2));
        dialog.show();
    }

    /** The worker list's pagination bar; see updateWorkerPagination. */
    public final void updateAvailPagination() {
        updateWorkerPagination(this);
    }

    /** Shows the employer's contact details for an application; see showEmployerContactDialog. */
    public final void showContactDialog(Application application) {
        showEmployerContactDialog(application);
    }

    /** The binding while the view exists, else null. */
    public final WorkerDashboardBinding get_binding() {
        return binding;
    }

    /** Fills a category grid; see buildCategoryGrid. onSelect receives the chosen category, null for "All". */
    public final void populateCategoryGrid(GridLayout grid, List categories, String selectedCategory,
            Function1<? super String, Unit> onSelect) {
        buildCategoryGrid(grid, categories, selectedCategory, onSelect);
    }

    /** The edit button of the worker's availability post: opens the post form in edit mode. */
    public final void onEditClicked() {
        new WorkerDashboardClickListener(this, 24).onClick(binding.editButton);
    }

    /** The delete button of the worker's availability post: asks for confirmation first. */
    public final void onToggleAvailabilityClicked() {
        new WorkerDashboardClickListener(this, 25).onClick(binding.toggleButton);
    }

    /** The hire-request list adapter (requestAdapter), under the name the hire-request loader uses. */
    public final RequestAdapter getHireRequestAdapter() {
        return requestAdapter;
    }

    public final void setHireRequestAdapter(RequestAdapter adapter) {
        requestAdapter = adapter;
    }

    /** Reloads the notification list and its badge. */
    public final void loadDashboardSummary() {
        loadNotifications();
    }

    /**
     * Besides switching visibility, opening a section starts that section's loads. Calling this
     * again with the same id reloads chats, notifications, activity or profile data, while jobs
     * and workers load only when their lists are empty.
     */
    public final void showSection(int itemId) {
        // Each layout is VISIBLE only for its own id and GONE otherwise. An id not listed
        // here hides every section.
        binding.layoutHome.setVisibility(itemId == 2131231273 ? View.VISIBLE : View.GONE);
        binding.layoutJobs.setVisibility(itemId == 2131231276 ? View.VISIBLE : View.GONE);
        binding.layoutWorkers.setVisibility(itemId == 2131231280 ? View.VISIBLE : View.GONE);
        binding.layoutChats.setVisibility(itemId == 2131231270 ? View.VISIBLE : View.GONE);
        binding.layoutNotifications.setVisibility(itemId == 2131231278 ? View.VISIBLE : View.GONE);
        binding.layoutActivity.setVisibility(itemId == 2131231269 ? View.VISIBLE : View.GONE);
        binding.layoutProfile.setVisibility(itemId == 2131231279 ? View.VISIBLE : View.GONE);
        // The FAB is hidden for the ids that map to layoutChats, layoutNotifications and
        // layoutProfile. It is shown for every other id, including one that matches no section.
        binding.fab.setVisibility(itemId != 2131231270 && itemId != 2131231278 && itemId != 2131231279 ? View.VISIBLE : View.GONE);
        // ask for a location when the jobs or workers section opens without one
        if ((itemId == 2131231276 || itemId == 2131231280)
                && (LocationState.latitude == null || LocationState.longitude == null) && !LocationState.locationDenied) {
            // Either coordinate being null is enough to ask. Once locationDenied is true, opening
            // jobs or workers without coordinates no longer calls requestLocationPermissions.
            locationRequest.requestLocationPermissions();
        }
        // The first job load runs only while jobAdapter.getCurrentList() is empty. Coming back to the section
        // keeps the loaded page and filters.
        if (itemId == 2131231276 && jobAdapter.getCurrentList().isEmpty()) {
            loadJobs(jobSearchQuery, jobLocation, 1, jobSort);
        }
        if (itemId == 2131231280) {
            if (workerAdapter.getCurrentList().isEmpty()) {
                loadWorkers(1, workerSort);
            }
            // The unread badge count is fetched every time the workers section opens, even when
            // the worker list is already loaded.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUnreadBadgeCount(this, null));
        }
        if (itemId == 2131231270) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatsLoader(this, null));
        }
        if (itemId == 2131231278) {
            loadNotifications();
            // The badge is hidden right after the load is launched, not after it finishes, so it
            // disappears as soon as the section opens.
            binding.notificationBadge.setVisibility(View.GONE);
        }
        if (itemId == 2131231269) {
            // RefreshActivityTask is only launched here. The cached fill below runs at once on the
            // calling thread, so the last known applications are shown while that task is running.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshActivityTask(this, null));
            // The activity list is filled at once from the cached dashboard result when it is a
            // Success with applications. Otherwise it falls back to an empty list.
            Object state = getDashboardViewModel().requestsState.getValue();
            NetworkResult.Success success;
            if (state instanceof NetworkResult.Success) {
                success = (NetworkResult.Success) state;
            } else {
                success = null;
            }
            DashboardData data;
            List applications;
            if (success == null || (data = (DashboardData) success.getData()) == null
                    || (applications = data.getApplications()) == null) {
                // Worked case: a Success whose data holds two applications shows
                // rvActivityApplications and hides tvActivityEmpty. Any other state, null data or
                // null applications becomes an empty list, which shows tvActivityEmpty and hides
                // the list.
                applications = CollectionsKt.emptyList();
            }
            binding.tvActivityEmpty.setVisibility(applications.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rvActivityApplications.setVisibility(applications.isEmpty() ? View.GONE : View.VISIBLE);
            ListAdapter activityAdapter = activityAppAdapter;
            activityAdapter.submitList(applications);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactRequestsLoader(this, null));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HireRequestsLoader(this, null));
            // The refresh button's listener is set each time the activity section opens, replacing
            // the previous one. onViewCreated does not attach it.
            binding.btnActivityRefresh.setOnClickListener(new WorkerDashboardClickListener(this, 18));
        }
        if (itemId == 2131231279) {
            // bindProfile fills the fields from the cached user before LoadWorkerProfile is
            // launched.
            bindProfile();
            // The worker's own availability post is shown in the profile section.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWorkerProfile(this, null));
        }
    }
}
