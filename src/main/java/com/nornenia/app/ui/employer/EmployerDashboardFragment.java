/*
 * Runs the employer's main screen. A single MainBinding holds every section, and showSection makes
 * exactly one of them visible, chosen through the bottom navigation, the toolbar and taps on
 * notifications. The constructor connects each adapter to a DashboardHandler whose number picks
 * the reaction, and onViewCreated attaches listeners, observers and the first loads. Network work
 * runs as coroutines in the view's lifecycle scope through launch, and the helper tasks read and
 * write the public fields (filters, pages, lists) that the list methods set before each load.
 * binding is valid only between onCreateView and onDestroyView, so code that can run later checks
 * it for null.
 */
package com.nornenia.app.ui.employer;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.applicants.ApplicantsSectionBinding;
import app.auth2.AuthViewModel;
import app.auth2.BaseHiltFragment;
import app.binding.MainBinding;
import app.compat.PendingRequest;
import app.employer.coroutines.ActivityViewModelFactorySupplier;
import app.employer.coroutines.ApplicantActionHandler;
import app.employer.coroutines.CallbackObserver;
import app.employer.coroutines.CheckAndShowPromptKt;
import app.employer.coroutines.ContactActionListener;
import app.employer.coroutines.DashboardActionClickListener;
import app.employer.coroutines.DashboardFilterClickListener;
import app.employer.coroutines.DashboardHandler;
import app.employer.coroutines.EmployerDashboardListener;
import app.employer.coroutines.FilterChipClickListener;
import app.employer.coroutines.FilterOptionClickListener;
import app.employer.coroutines.LoadApplicantsCoroutine;
import app.employer.coroutines.LoadFeaturedWorkersCoroutineKt;
import app.employer.coroutines.LoadJobsPageKt;
import app.employer.coroutines.LoadLocationsTaskKt;
import app.employer.coroutines.LoadUnreadBadgeContinuation;
import app.employer.coroutines.LoadWorkersTaskKt;
import app.employer.coroutines.MarkAllReadContinuation;
import app.employer.coroutines.MarkReadAndRefreshContinuation;
import app.employer.coroutines.MergeChatsCoroutineKt;
import app.employer.coroutines.PingWrapperContinuation;
import app.employer.coroutines.SearchEditorActionListener;
import app.employer.coroutines.SubmitNewJobCoroutine;
import app.employer.coroutines.UpdateJobCountsTaskKt;
import app.employer.coroutines.UpdateLocationWrapperContinuation;
import app.employer.coroutines.UpdateNotificationsTaskKt;
import app.jobs.ui.ApplicationListAdapter;
import app.jobs.ui.ChatWorkerAdapter;
import app.jobs.ui.FeedAdapter;
import app.jobs.ui.FormValidators;
import app.jobs.ui.ItemAdapter;
import app.jobs.ui.JobAdapter;
import app.jobs.ui.JobRequestViewModel;
import app.jobs.ui.LocationResolver;
import app.jobs.ui.RequestAdapter;
import app.location.LocationState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import app.contact.ContactDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nornenia.app.R;
import com.nornenia.app.data.api.JobApplicant;
import com.nornenia.app.data.api.MySubmission;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.data.models.Notification;
import com.nornenia.app.data.models.User;

import dagger.hilt.android.AndroidEntryPoint;

import filters.FilterLabelBinder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dashboard screen for employers; its sections are switched by the bottom navigation: home
 * (summary, hire requests sent, quick post), workers (categories and the newest workers, then the
 * searchable list), jobs, my jobs with their applicants, and notifications. Chats open from the
 * toolbar.
 */
@AndroidEntryPoint
public final class EmployerDashboardFragment extends BaseHiltFragment {
    /**
     * The coroutine helpers read this field through getApi.
     */
    public NorneNiaApi api;
    /**
     * Non-null only while the view exists, because onDestroyView clears it.
     */
    public MainBinding binding;
    /**
     * The near-me toggles built in onViewCreated. Each one flips the shared LocationState.nearMe
     * and then reloads its own list, so the mode changes for both tabs at once.
     */
    public FilterLabelBinder jobsTab;
    public FilterLabelBinder workersTab;
    public final ViewModelLazy jobViewModelLazy;
    public final ViewModelLazy profileViewModelLazy;
    /** Builds the LocationResolver on first use; it needs a context. */
    public final Lazy locationResolver;
    /** Asks for the location permissions; EmployerDashboardListener gets the result. */
    public final ActivityResultLauncher permissionLauncher;
    /** Location permission and last fix for the searchable lists. */
    public final PendingRequest locationRequest;
    /**
     * Each adapter is created once with the fragment and kept across view rebuilds, so its current
     * list survives until it is replaced.
     */
    public final RequestAdapter requestAdapter;
    public final FeedAdapter notifAdapter;
    public final FeedAdapter jobCardAdapter;
    public final FeedAdapter workerAdapter;
    public final ChatWorkerAdapter featuredWorkerAdapter;
    public final ItemAdapter chatAdapter;
    public final JobAdapter myJobsAdapter;
    /**
     * Read by buildChipRow, populateCategoryGrid and the quick-post dropdown. Replacing the list
     * redraws no view that is already built, which is why showTab rebuilds the jobs chip row each
     * time.
     */
    public List<String> categories;
    public List<String> cities;
    /**
     * renderMyJobs merges these two lists, and both start empty.
     */
    public List<Job> extraJobs;
    public List<MySubmission> mySubmissions;
    /**
     * The current filters of the jobs list. loadJobs writes them before each load, so the page
     * buttons, the sort spinner and a location update all repeat the last query.
     */
    public String jobSearchQuery;
    public String jobCategoryFilter;
    public String jobSort;
    /** Pay basis filter of the jobs list: "all", "daily" or "hourly". */
    public String jobBasisFilter;
    /**
     * loadJobs sets jobPage only when it loads page 1; for any other page the value here stays as
     * it was.
     */
    public int jobPage;
    public int jobTotalPages;
    public String workerSearchQuery;
    public String workerCategoryFilter;
    public String workerSort;
    public int workerPage;
    public int workerTotalPages;
    /**
     * The latest load of each list. A new load cancels the previous one first, so only the newest
     * request keeps running.
     */
    public kotlinx.coroutines.Job jobsLoadJob;
    public kotlinx.coroutines.Job workersLoadJob;

    public EmployerDashboardFragment() {
        super(3);
        // Both view models belong to the activity, so PostJobFragment and the dashboard share the
        // job view model (the tab to show after a post) and the user.
        jobViewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(JobRequestViewModel.class),
                new ActivityViewModelFactorySupplier(this, 0), new ActivityViewModelFactorySupplier(this, 2),
                new ActivityViewModelFactorySupplier(this, 1));
        profileViewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(AuthViewModel.class),
                new ActivityViewModelFactorySupplier(this, 3), new ActivityViewModelFactorySupplier(this, 5),
                new ActivityViewModelFactorySupplier(this, 4));
        // Lazy because requireContext throws until the fragment is attached, and the constructor
        // runs before that happens.
        locationResolver = LazyKt.lazy(() -> new LocationResolver(requireContext()));
        // registerForActivityResult must run before the fragment is created, which is why the
        // launcher is made in the constructor; registering later throws.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new EmployerDashboardListener(this));
        // After a fix (or a refusal) the new position is sent to the server and the visible
        // searchable list reloads.
        locationRequest = new PendingRequest(this, () -> {
            onLocationUpdated();
            return Unit.INSTANCE;
        });
        // Each DashboardHandler number picks one reaction, and a number is reused wherever the
        // same reaction is needed: 2 and 5 serve the category grids here and in
        // onJobCategorySelected and onWorkerCategorySelected.
        requestAdapter = new RequestAdapter(new DashboardHandler(this, 6), new DashboardHandler(this, 10),
                new DashboardHandler(this, 11));
        // One FeedAdapter class serves three lists, with a different first argument and handler
        // for each.
        notifAdapter = new FeedAdapter(2, (Function1) new DashboardHandler(this, 15));
        jobCardAdapter = new FeedAdapter(1, (Function1) new DashboardHandler(this, 12));
        workerAdapter = new FeedAdapter(3, (Function1) new DashboardHandler(this, 13));
        featuredWorkerAdapter = new ChatWorkerAdapter(new DashboardHandler(this, 14));
        chatAdapter = new ItemAdapter(new DashboardHandler(this, 0), new DashboardHandler(this, 1));
        myJobsAdapter = new JobAdapter(new DashboardHandler(this, 9), new DashboardHandler(this, 16),
                new DashboardHandler(this, 7), new DashboardHandler(this, 8), new DashboardHandler(this, 17));
        // Replaced by the server's lists once they load.
        categories = CollectionsKt.listOf("Construction", "Events", "Logistics", "Food & Beverage", "Office",
                "Cleaning", "Security", "Driving", "Agriculture", "Other");
        cities = CollectionsKt.listOf("Ernakulam", "Kochi", "Aluva", "Angamaly", "Thrissur", "Kottayam",
                "Trivandrum", "Calicut", "Palakkad", "Kannur");
        extraJobs = CollectionsKt.emptyList();
        mySubmissions = CollectionsKt.emptyList();
        jobSearchQuery = "";
        // "nearest" is the first spinner key, so both spinners start on their first entry.
        jobSort = "nearest";
        jobBasisFilter = "all";
        // With one page in total, updateJobPagination disables both buttons and hides the bar.
        jobPage = 1;
        jobTotalPages = 1;
        workerSearchQuery = "";
        workerSort = "nearest";
        workerPage = 1;
        workerTotalPages = 1;
    }

    public final NorneNiaApi getApi() {
        return api;
    }

    /** The binding while the view exists, else null (Kotlin callers read it as _binding). */
    public final MainBinding get_binding() {
        return binding;
    }

    // DashboardHandler's names for the list filters above.
    public final String getSelectedJobCategory() {
        return jobCategoryFilter;
    }

    public final void setSelectedJobCategory(String category) {
        jobCategoryFilter = category;
    }

    public final String getSelectedWorkerCategory() {
        return workerCategoryFilter;
    }

    public final void setSelectedWorkerCategory(String category) {
        workerCategoryFilter = category;
    }

    /**
     * Reads the same field as getSelectedJobCategory, and getWorkerCategory below matches
     * getSelectedWorkerCategory in the same way.
     */
    public final String getJobCategory() {
        return jobCategoryFilter;
    }

    public final String getWorkerCategory() {
        return workerCategoryFilter;
    }

    public final String getJobSortOrder() {
        return jobSort;
    }

    public final String getWorkerSortOrder() {
        return workerSort;
    }

    public final JobRequestViewModel getJobViewModel() {
        // The view model is resolved on the first call and cached by the lazy after that.
        return (JobRequestViewModel) jobViewModelLazy.getValue();
    }

    public final AuthViewModel getProfileViewModel() {
        return (AuthViewModel) profileViewModelLazy.getValue();
    }

    /** Starts block in the view's lifecycle scope, so it stops with the view. */
    public final kotlinx.coroutines.Job launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // getViewLifecycleOwner throws when there is no view, so launch may only be called between
        // onCreateView and onDestroyView. The returned Job is what lets loadJobs and
        // loadWorkerList cancel an earlier load.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to container.
        binding = MainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment, which can outlive its view on the back stack, does not hold on
        // to the destroyed views; every later use has to check for null.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener object takes menu clicks, pull-to-refresh and bottom-nav selection; the
        // constructor made a separate one for the permission result.
        EmployerDashboardListener listener = new EmployerDashboardListener(this);
        binding.toolbar.inflateMenu(R.menu.menu_employer_dashboard);
        binding.toolbar.setOnMenuItemClickListener(listener);
        binding.swipeRefresh.setOnRefreshListener(listener);
        binding.bottomNav.setOnItemSelectedListener(listener);
        binding.toolbarActionChats.setOnClickListener(v -> showChats());
        // Going through selectTab also stores the tab and moves the bottom-nav selection.
        binding.toolbarActionNotifications.setOnClickListener(v -> selectTab(R.id.nav_notifications));
        binding.toolbarActionProfile.setOnClickListener(v -> showUserInfo());
        binding.toolbarActionMessages.setOnClickListener(
                v -> NavHostFragment.findNavController(this).navigate(R.id.messagesFragment));

        binding.rvRequests.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvRequests.setAdapter(requestAdapter);
        // Featured workers scroll sideways; every other list is vertical.
        binding.featuredList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.featuredList.setAdapter(featuredWorkerAdapter);
        binding.rvJobs.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvJobs.setAdapter(jobCardAdapter);
        binding.rvWorkers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvWorkers.setAdapter(workerAdapter);
        binding.rvMyJobs.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvMyJobs.setAdapter(myJobsAdapter);
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvNotifications.setAdapter(notifAdapter);
        binding.rvChats.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Chat rows name the other side as seen by an employer.
        chatAdapter.userRole = "employer";
        binding.rvChats.setAdapter(chatAdapter);

        // Quick post form
        binding.categoryDropdown.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_spinner, categories));
        // The dropdowns are filled from the built-in categories and cities present when the view
        // is built.
        binding.locationDropdown.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_spinner, cities));
        binding.payBasisDropdown.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_spinner, FormValidators.frequencies));
        // "daily" is preset with filtering off, so the dropdown still offers every entry.
        binding.payBasisDropdown.setText("daily", false);
        // The first tap creates the LocationResolver; DashboardHandler case 4 is the callback it
        // receives.
        binding.btnUseLocation.setOnClickListener(v -> ((LocationResolver) locationResolver.getValue())
                .requestLocationWithPermission(permissionLauncher, (Function1) new DashboardHandler(this, 4)));
        binding.postButton.setOnClickListener(v -> submitQuickPost());
        binding.btnPostJob.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.postJobFragment));
        // Both the home button and the floating button open the post-job screen.
        binding.fab.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.postJobFragment));
        binding.btnBrowseWorkers.setOnClickListener(v -> selectTab(R.id.nav_workers));
        binding.btnBrowseJobs.setOnClickListener(v -> selectTab(R.id.nav_jobs));
        binding.btnRetry.setOnClickListener(v -> loadDashboard());

        // Jobs list
        binding.jobSearchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        // Clearing the job search reloads page 1 at once with the current category and sort, while
        // clearing the worker search below only resets the stored query.
        binding.btnClearJobSearch.setOnClickListener(v -> {
            binding.jobSearchInput.setText("");
            loadJobs("", jobCategoryFilter, 1, jobSort);
        });
        binding.chipBasisAll.setOnClickListener(v -> selectJobBasis("all"));
        binding.chipBasisDaily.setOnClickListener(v -> selectJobBasis("daily"));
        binding.chipBasisHourly.setOnClickListener(v -> selectJobBasis("hourly"));
        // Called once here so the chips show jobBasisFilter before any tap.
        styleBasisChips();
        setUpSortSpinner(binding.spinnerJobSort, true);
        // The page comes from jobPage, and updateJobPagination disables each button at its end of
        // the range.
        binding.btnJobsPrev.setOnClickListener(v -> loadJobsPage(jobPage - 1));
        binding.btnJobsNext.setOnClickListener(v -> loadJobsPage(jobPage + 1));
        // The toggle flips the shared nearMe flag, so the workers tab sees the new mode too, and
        // then reloads page 1 of jobs with the other filters kept.
        jobsTab = new FilterLabelBinder(binding.tvJobsFilter, "jobs", () -> {
            LocationState.nearMe ^= true;
            loadJobs(jobSearchQuery, jobCategoryFilter, 1, jobSort);
            return Unit.INSTANCE;
        });

        // Workers
        binding.workerSearchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        binding.btnClearWorkerSearch.setOnClickListener(v -> {
            binding.workerSearchInput.setText("");
            workerSearchQuery = "";
        });
        // Reads the search box at the moment of the tap rather than workerSearchQuery, so text
        // typed without pressing the editor action is used.
        binding.btnViewAllWorkers.setOnClickListener(v -> loadWorkerList(binding.workerSearchInput.getText().toString(),
                workerCategoryFilter, 1, workerSort));
        // showTab hides the list section first, so the loadWorkers it calls loads the featured
        // workers and not the list.
        binding.btnBackToWorkers.setOnClickListener(v -> showTab(R.id.nav_workers));
        setUpSortSpinner(binding.spinnerWorkerSort, false);
        binding.btnWorkersPrev.setOnClickListener(v -> loadWorkerPage(workerPage - 1));
        binding.btnWorkersNext.setOnClickListener(v -> loadWorkerPage(workerPage + 1));
        workersTab = new FilterLabelBinder(binding.tvWorkersFilter, "workers", () -> {
            LocationState.nearMe ^= true;
            loadWorkers();
            return Unit.INSTANCE;
        });

        // Both grids and chip rows are built from categories as they are at this moment.
        populateCategoryGrid(binding.jobCategoryGrid, categories, jobCategoryFilter, new DashboardHandler(this, 2));
        populateCategoryGrid(binding.workerCategoryGrid, categories, workerCategoryFilter, new DashboardHandler(this, 5));
        // Mode 1 makes this row filter jobs, and mode 0 makes the worker row filter workers.
        buildChipRow(binding.jobChipRow, jobCategoryFilter, 1);
        buildChipRow(binding.workerChipRow, workerCategoryFilter, 0);

        // Notifications
        binding.btnMarkAllRead.setOnClickListener(v -> launch(new MarkAllReadContinuation(this)));
        binding.btnClearNotifications.setOnClickListener(v -> confirmClearNotifications());

        // Both observers are tied to the view lifecycle, so they stop with the view and the next
        // onViewCreated adds fresh ones without doubling up.
        getJobViewModel().dashboard.observe(getViewLifecycleOwner(),
                new CallbackObserver(3, new DashboardHandler(this, 3)));
        getProfileViewModel().user.observe(getViewLifecycleOwner(), new CallbackObserver(2, user -> {
            showGreeting((User) user);
            return Unit.INSTANCE;
        }));

        // The task is a suspend function that takes the continuation last, so it fits the (scope,
        // continuation) block that launch expects.
        launch((scope, c) -> LoadLocationsTaskKt.loadLocationsTask(this, c));
        launch(new PingWrapperContinuation(this));
        // The tab left open (or the one PostJobFragment asked for) is shown again.
        int tab = getJobViewModel().selectedNavId;
        showTab(tab);
        binding.bottomNav.setSelectedItemId(tab);
        // The dashboard and my jobs load on every view creation, whichever tab is shown.
        loadDashboard();
        loadSubmissions();
        // A tapped system notification is handled like a tap on it in the notifications list.
        Notification opened = notifications.NotificationHelper.openedFrom(getArguments());
        // A null result leaves the screen on the restored tab.
        if (opened != null) onNotificationClicked(opened);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check keeps launch from asking for a view lifecycle when no view exists.
        if (binding != null) {
            launch(new LoadUnreadBadgeContinuation(this));
        }
    }

    /** Selects a bottom-nav tab (which shows its section) and remembers it. */
    public final void selectTab(int itemId) {
        // Stored in the shared view model first, so onViewCreated restores this tab after a
        // rebuild.
        getJobViewModel().selectedNavId = itemId;
        binding.bottomNav.setSelectedItemId(itemId);
        showTab(itemId);
    }

    /** Shows the section of a bottom-nav tab and loads what it shows when it is still empty. */
    public final void showTab(int itemId) {
        // Unknown ids fall back to the home section, and R.id.tabJobs opens my jobs. The worker
        // list and chats sections have no tab of their own.
        showSection(itemId == R.id.nav_overview ? binding.dashboardSection
                : itemId == R.id.nav_workers ? binding.workersSection
                : itemId == R.id.nav_jobs ? binding.jobsSection
                : itemId == R.id.tabJobs ? binding.myJobsSection
                : itemId == R.id.nav_notifications ? binding.notificationsSection
                : binding.dashboardSection);
        // The post button leads to the post-job screen from every tab but notifications.
        binding.fab.setVisibility(itemId == R.id.nav_notifications ? View.GONE : View.VISIBLE);
        if (itemId == R.id.nav_jobs) {
            // The chips follow the categories the server sent since the view was built.
            buildChipRow(binding.jobChipRow, jobCategoryFilter, 1);
            requestLocationIfNeeded();
            // Jobs load only while the list is empty, so coming back to the tab keeps the page and
            // filters already shown.
            if (jobCardAdapter.getCurrentList().isEmpty()) {
                loadJobs(jobSearchQuery, jobCategoryFilter, 1, jobSort);
            }
        } else if (itemId == R.id.nav_workers) {
            // Workers reload on every visit, unlike jobs.
            loadWorkers();
        } else if (itemId == R.id.tabJobs) {
            loadSubmissions();
        } else if (itemId == R.id.nav_notifications) {
            loadNotifications();
            // Opening notifications hides the dot that marks new ones.
            binding.vNotificationDot.setVisibility(View.GONE);
        }
    }

    private void showSection(View section) {
        // Every section must be listed here; one left out would stay visible next to the chosen
        // one.
        View[] sections = {binding.dashboardSection, binding.jobsSection, binding.workersSection,
                binding.workerListSection, binding.myJobsSection, binding.notificationsSection, binding.chatsSection};
        for (View s : sections) {
            s.setVisibility(s == section ? View.VISIBLE : View.GONE);
        }
    }

    public final void showChats() {
        showSection(binding.chatsSection);
        // Chats have no tab, so the bottom-nav selection stays as it was, and mergeChats reloads
        // the list every time the section opens.
        launch((scope, c) -> MergeChatsCoroutineKt.mergeChats(this, c));
    }

    /**
     * Reloads the dashboard summary (header, hire requests, notifications) through the view model,
     * and the chats list when it is open.
     */
    public final void loadDashboard() {
        // The results come back through the dashboard observer set up in onViewCreated
        // (DashboardHandler case 3), not through this call.
        getJobViewModel().refreshRequests();
        // This can run from a callback after the view is gone, and then only the view model
        // refreshes, since launch would throw without a view.
        if (binding != null && binding.chatsSection.getVisibility() == View.VISIBLE) {
            launch((scope, c) -> MergeChatsCoroutineKt.mergeChats(this, c));
        }
    }

    public final void loadNotifications() {
        launch((scope, c) -> UpdateNotificationsTaskKt.updateNotificationsTask(this, c));
        // Opening notifications also reloads my jobs.
        loadSubmissions();
    }

    /** Reloads my jobs, my pending submissions and their counts. */
    public final void loadSubmissions() {
        launch((scope, c) -> UpdateJobCountsTaskKt.updateJobCountsTask(this, c));
    }

    /**
     * Jobs list: stores the filters, then loads the page. Page 1 replaces the list and shows the
     * shimmer until the result arrives.
     */
    public final void loadJobs(String query, String category, int page, String sort) {
        if (jobsLoadJob != null) {
            jobsLoadJob.cancel(null);
        }
        // Null becomes "", and surrounding spaces are dropped, so " cook " searches for "cook".
        jobSearchQuery = query == null ? "" : query.trim();
        jobCategoryFilter = category;
        jobSort = sort;
        // Later pages keep the current rows on screen and skip the shimmer.
        if (page == 1) {
            jobPage = 1;
            binding.shimmerJobs.startShimmer();
            binding.shimmerJobs.setVisibility(View.VISIBLE);
            binding.rvJobs.setVisibility(View.GONE);
            binding.tvJobsEmpty.setVisibility(View.GONE);
        }
        // The lambda captures these copies, so a filter changed after this call does not alter the
        // request already started.
        String q = jobSearchQuery;
        String basis = jobBasisFilter;
        jobsLoadJob = launch((scope, c) -> LoadJobsPageKt.loadJobsPage(this, page, sort, q, basis, c));
    }

    private void loadJobsPage(int page) {
        loadJobs(jobSearchQuery, jobCategoryFilter, page, jobSort);
    }

    /** Workers tab: the category grid and the newest workers. */
    public final void loadWorkers() {
        // While the searchable list is open, a visit reloads page 1 of the list instead of the
        // overview.
        if (binding.workerListSection.getVisibility() == View.VISIBLE) {
            loadWorkerList(workerSearchQuery, workerCategoryFilter, 1, workerSort);
            return;
        }
        binding.featuredShimmer.startShimmer();
        binding.featuredShimmer.setVisibility(View.VISIBLE);
        binding.featuredEmpty.setVisibility(View.GONE);
        launch((scope, c) -> LoadFeaturedWorkersCoroutineKt.loadFeaturedWorkers(this, c));
        launch(new LoadUnreadBadgeContinuation(this));
    }

    /** Searchable worker list: stores the filters, shows the list section and loads the page. */
    public final void loadWorkerList(String query, String category, int page, String sort) {
        if (workersLoadJob != null) {
            workersLoadJob.cancel(null);
        }
        workerSearchQuery = query == null ? "" : query.trim();
        workerCategoryFilter = category;
        workerSort = sort;
        // Showing the section, rebuilding the chips and asking for a location happen only on
        // entering the list; paging or re-sorting inside it skips all three.
        if (binding.workerListSection.getVisibility() != View.VISIBLE) {
            buildChipRow(binding.workerChipRow, category, 0);
            showSection(binding.workerListSection);
            requestLocationIfNeeded();
        }
        // A null category means all workers.
        binding.tvWorkersTitle.setText(category == null ? "All workers" : category);
        // Page 1 hides the old rows and the empty state until the task fills them, and the worker
        // list has no shimmer.
        if (page == 1) {
            workerPage = 1;
            binding.rvWorkers.setVisibility(View.GONE);
            binding.workersEmptyState.setVisibility(View.GONE);
        }
        String q = workerSearchQuery;
        workersLoadJob = launch((scope, c) -> LoadWorkersTaskKt.loadWorkersTask(this, page, sort, q, category, "", c));
    }

    private void loadWorkerPage(int page) {
        loadWorkerList(workerSearchQuery, workerCategoryFilter, page, workerSort);
    }

    public final void onJobCategorySelected(String category) {
        // Runs the same handler as the jobs grid, so the reaction to a chosen category lives in
        // one place.
        new DashboardHandler(this, 2).invoke(category);
    }

    public final void onWorkerCategorySelected(String category) {
        new DashboardHandler(this, 5).invoke(category);
    }

    /**
     * Prev is enabled above page 1 and Next below the last page; the bar is hidden when there is
     * only one page.
     */
    public final void updateJobPagination() {
        // With jobPage 2 and jobTotalPages 3, both buttons are enabled and the label reads "Page 2
        // / 3"; on page 3, Next is disabled.
        binding.btnJobsPrev.setEnabled(jobPage > 1);
        binding.btnJobsNext.setEnabled(jobPage < jobTotalPages);
        binding.tvJobsPage.setText("Page " + jobPage + " / " + jobTotalPages);
        binding.jobPagination.setVisibility(jobTotalPages <= 1 ? View.GONE : View.VISIBLE);
    }

    public final void updateWorkerPagination() {
        binding.btnWorkersPrev.setEnabled(workerPage > 1);
        binding.btnWorkersNext.setEnabled(workerPage < workerTotalPages);
        binding.tvWorkersPage.setText("Page " + workerPage + " / " + workerTotalPages);
        binding.workerPagination.setVisibility(workerTotalPages <= 1 ? View.GONE : View.VISIBLE);
    }

    private void selectJobBasis(String basis) {
        // A new basis reloads page 1 with the other filters kept.
        jobBasisFilter = basis;
        styleBasisChips();
        loadJobs(jobSearchQuery, jobCategoryFilter, 1, jobSort);
    }

    private void styleBasisChips() {
        binding.chipBasisAll.setChecked(jobBasisFilter.equals("all"));
        binding.chipBasisDaily.setChecked(jobBasisFilter.equals("daily"));
        binding.chipBasisHourly.setChecked(jobBasisFilter.equals("hourly"));
    }

    /** Sort spinner of the jobs (or workers) list; labels and keys are matched by position. */
    private void setUpSortSpinner(android.widget.Spinner spinner, boolean jobs) {
        List<String> labels = CollectionsKt.listOf("Nearest First", "Newest First", "Oldest First",
                "Rate: High\u2192Low", "Rate: Low\u2192High");
        // Labels and keys must stay the same length and in the same order, because spinner
        // position i maps to keys[i]; position 3, for example, is "rate_high".
        List<String> keys = CollectionsKt.listOf("nearest", "newest", "oldest", "rate_high", "rate_low");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A stored sort that is not among the keys gives -1, which max turns into the first entry.
        // The selection is set before the listener is attached.
        int index = keys.indexOf(jobs ? jobSort : workerSort);
        spinner.setSelection(Math.max(index, 0), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String key = keys.get(position);
                // A reported selection equal to the current sort, such as the spinner's first
                // report, starts no load.
                if (jobs && !key.equals(jobSort)) {
                    loadJobs(jobSearchQuery, jobCategoryFilter, 1, key);
                } else if (!jobs && !key.equals(workerSort)) {
                    loadWorkerList(workerSearchQuery, workerCategoryFilter, 1, key);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** A row of category chips ("All" first); mode 0 filters the worker list, 1 the jobs list. */
    private void buildChipRow(LinearLayout row, String selected, int mode) {
        // Old chips are removed first, so the row can be rebuilt whenever categories changes.
        row.removeAllViews();
        Map<TextView, String> chips = new LinkedHashMap<>();
        List<String> values = new ArrayList<>();
        // null is the "All" entry, and TextUtils.equals matches it against a null selection.
        values.add(null);
        values.addAll(categories);
        // Sizes are in dp and scaled by density, so 12 dp on a screen with density 2 is 24 px.
        float density = getResources().getDisplayMetrics().density;
        for (String value : values) {
            TextView chip = new TextView(requireContext());
            chip.setText(value == null ? "All" : value);
            chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd((int) (6 * density));
            chip.setLayoutParams(params);
            boolean isSelected = TextUtils.equals(value, selected);
            chip.setBackgroundResource(isSelected ? R.drawable.bg_chip_selected : R.drawable.bg_chip);
            chip.setTextColor(getResources().getColor(isSelected ? R.color.white : R.color.text_secondary, null));
            chips.put(chip, value);
            row.addView(chip);
        }
        // Listeners are attached after the loop because each one receives the finished map of
        // every chip, which LinkedHashMap keeps in row order.
        for (Map.Entry<TextView, String> entry : chips.entrySet()) {
            entry.getKey().setOnClickListener(new FilterChipClickListener(this, entry.getValue(), chips, entry.getKey(), mode));
        }
    }

    /**
     * Fills a grid with one card per category ("All" first); the selected one is highlighted and
     * a tap calls onSelect and redraws the grid.
     */
    public final void populateCategoryGrid(GridLayout grid, List categories, String selectedCategory, Function1 onSelect) {
        grid.removeAllViews();
        List<String> options = new ArrayList<>();
        options.add(null);
        options.addAll(categories);
        float density = getResources().getDisplayMetrics().density;
        // Each card is a fifth of the screen width minus 8 dp: on a 1080 px screen with density 3
        // that is 1080 / 5 - 24 = 192 px.
        int cardWidth = getResources().getDisplayMetrics().widthPixels / 5 - (int) (8 * density);
        for (String category : options) {
            boolean isSelected = TextUtils.equals(category, selectedCategory);
            MaterialCardView card = new MaterialCardView(requireContext(), null);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED));
            params.width = cardWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The margins and the label padding below are raw pixels, not dp.
            params.setMargins(4, 4, 4, 4);
            card.setLayoutParams(params);
            card.setCardBackgroundColor(getResources().getColor(isSelected ? R.color.primary_light : R.color.surface_card, null));
            card.setStrokeWidth(isSelected ? 2 : 1);
            card.setStrokeColor(getResources().getColor(isSelected ? R.color.primary : R.color.card_stroke, null));
            card.setClickable(true);
            card.setFocusable(true);
            // The ripple gives touch feedback over the card.
            card.setForeground(new RippleDrawable(ColorStateList.valueOf(getResources().getColor(R.color.ripple, null)), null, null));
            TextView label = new TextView(requireContext());
            label.setText(category == null ? "All" : category);
            label.setTextSize(10f);
            label.setGravity(android.view.Gravity.CENTER);
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setPadding(6, 12, 6, 12);
            label.setTextColor(getResources().getColor(isSelected ? R.color.accent : R.color.text_secondary, null));
            card.addView(label);
            card.setOnClickListener(new FilterOptionClickListener(onSelect, category, this, grid, categories, 0));
            grid.addView(card);
        }
    }

    /** My jobs: live jobs first, then submissions still waiting for (or refused by) the admin. */
    public final void renderMyJobs() {
        // A copy, so the submissions appended below leave extraJobs unchanged.
        List<Job> items = new ArrayList<>(extraJobs);
        for (MySubmission submission : mySubmissions) {
            // Approved submissions are left out of this part of the list.
            if (!"approved".equals(submission.getApprovalStatus())) {
                // Each remaining submission becomes a Job whose id is "sub_" plus its own id and
                // whose title carries the status, so title "Cook" with status "pending" shows
                // "Cook (pending)".
                items.add(new Job(null, "sub_" + submission.getId(), submission.getTitle() + " (" + submission.getApprovalStatus() + ")",
                        submission.getCategory(), submission.getLocation(), submission.getRate(), submission.getPayBasis(),
                        submission.getSlots(), 0, null, submission.getApprovalStatus(), false, null, null,
                        submission.getSubmittedDate(), null, null, null, null, null, null, null, false, null, null, null));
            }
        }
        myJobsAdapter.submitList(items);
        // The empty text shows only when neither live jobs nor submissions remain.
        binding.tvMyJobsEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the applicants sheet of one job. The sheet is rebuilt each time, so calling this
     * again after a decision shows the new statuses.
     */
    public final void showWorkerSheet(String jobId, String title) {
        ContactDialog dialog = new ContactDialog(requireContext());
        ApplicantsSectionBinding sheet = ApplicantsSectionBinding.inflate(getLayoutInflater(), null, false);
        dialog.setContentView(sheet.getRoot());
        sheet.noteInput.setText(title);
        // The holder starts empty, the loader stores the fetched applicants in it, and both filter
        // buttons read it, so switching filter needs no new request.
        Ref.ObjectRef applicants = new Ref.ObjectRef();
        ApplicationListAdapter adapter = new ApplicationListAdapter(
                new ApplicantActionHandler(this, jobId, sheet, dialog, 0),
                new ApplicantActionHandler(this, jobId, sheet, dialog, 1),
                new ApplicantActionHandler(this, sheet, dialog, jobId),
                new DashboardHandler(this, 18));
        sheet.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        sheet.list.setAdapter(adapter);
        sheet.filterAll.setOnClickListener(new DashboardFilterClickListener(applicants, adapter, sheet, 0));
        sheet.filterPending.setOnClickListener(new DashboardFilterClickListener(applicants, adapter, sheet, 1));
        sheet.closeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Loading starts after show, so the sheet appears at once and fills in when the request
        // returns.
        LoadApplicantsCoroutine loader = new LoadApplicantsCoroutine(this, jobId, sheet, adapter, applicants);
        launch((scope, c) -> loader.run(c));
    }

    /** Shows the applicants in ref that match filter ("all", or "pending" only). */
    public static final void updateApplicantList(Ref.ObjectRef ref, ApplicationListAdapter adapter, ApplicantsSectionBinding binding, String filter) {
        // Before loading finishes, ref holds null, and the empty state shows.
        List all = (List) ref.element;
        List<Object> shown = new ArrayList<>();
        if (all != null) {
            for (Object item : all) {
                String status = ((JobApplicant) item).getApplicationStatus();
                // "all" is compared exactly, and any other filter matches statuses without case,
                // so "pending" matches "Pending".
                if (filter.equals("all") || filter.equalsIgnoreCase(status)) {
                    shown.add(item);
                }
            }
        }
        adapter.submitList(shown);
        // container is the empty state, shown when nothing matches.
        binding.container.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Worker contact details with call and e-mail buttons for the values that are there. */
    public final void showContactDialog(String name, String phone, String email) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_employer_contact, null);
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_Passion_Dialog)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the layout's own background show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A blank value counts as missing, the same as null.
        boolean hasPhone = phone != null && !phone.trim().isEmpty();
        boolean hasEmail = email != null && !email.trim().isEmpty();
        ((TextView) dialogView.findViewById(R.id.tv_contact_name)).setText(name);
        ((TextView) dialogView.findViewById(R.id.tv_contact_phone)).setText(hasPhone ? phone : "Not available");
        ((TextView) dialogView.findViewById(R.id.tv_contact_email)).setText(hasEmail ? email : "Not available");
        View callButton = dialogView.findViewById(R.id.btn_call);
        View emailButton = dialogView.findViewById(R.id.btn_email);
        callButton.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        emailButton.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
        if (hasPhone) {
            // The listeners get the dialog and the value; 0 and 1 pick the two actions in
            // ContactActionListener.
            callButton.setOnClickListener(new ContactActionListener(dialog, this, phone, 0));
        }
        if (hasEmail) {
            emailButton.setOnClickListener(new ContactActionListener(dialog, this, email, 1));
        }
        dialogView.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The signed-in employer's details, with a share button. */
    public final void showUserInfo() {
        User user = getProfileViewModel().user.getValue();
        // With no user loaded yet, a load is requested and the user has to tap again once it
        // arrives.
        if (user == null) {
            getProfileViewModel().loadUser();
            Toast.makeText(requireContext(), "Loading your details…", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing phone shows "N/A", and the company line is left out entirely when there is no
        // company.
        String phone = user.getPhone() == null ? "N/A" : user.getPhone();
        String company = user.getCompany() == null ? "" : "\nCompany: " + user.getCompany();
        String text = "ID: " + user.getId() + "\nName: " + user.getName() + company + "\nPhone: " + phone
                + "\nEmail: " + user.getEmail();
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("My details")
                .setMessage(text)
                .setPositiveButton("OK", null)
                .setNeutralButton("Share", (d, which) -> {
                    // Share sends the same text as plain text through the system chooser.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(intent, "Share via"));
                })
                .show();
    }

    private void showGreeting(User user) {
        // The user observer can fire before a user has loaded or after the view is gone.
        if (binding == null || user == null) {
            return;
        }
        binding.tvGreeting.setText("Welcome back, " + user.getName());
        // The company name is written only while the field is empty, so a value already shown
        // stays.
        if (binding.tvCompanyName.getText().length() == 0) {
            binding.tvCompanyName.setText(user.getCompany() != null ? user.getCompany() : user.getName());
        }
        loadAvatar(user.getProfilePhotoUrl(), user.getInitials());
    }

    /** Toolbar avatar: the photo when there is one, else the initials. */
    public final void loadAvatar(String photoUrl, String initials) {
        TextView avatar = binding.tvAvatarInitials;
        // The initials show first and stay when there is no photo or the photo fails to load.
        avatar.setText(initials == null ? "" : initials);
        if (photoUrl == null || photoUrl.trim().isEmpty()) {
            // Clearing the background removes an earlier photo.
            avatar.setBackground(null);
            return;
        }
        // Glide.with(this) ties the request to the fragment's lifecycle; on success the initials
        // are cleared and the round photo becomes the background.
        Glide.with(this).load(photoUrl).transform(new CircleCrop())
                .into(new CustomViewTarget<TextView, android.graphics.drawable.Drawable>(avatar) {
                    @Override
                    public void onResourceReady(android.graphics.drawable.Drawable resource, Transition transition) {
                        avatar.setText("");
                        avatar.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
    }

    /** Marks the notification read and opens the section it is about. */
    public final void onNotificationClicked(Notification notification) {
        String id = notification.getId();
        // A blank id is not sent to the server, but the screen still switches.
        if (id != null && !id.trim().isEmpty()) {
            launch(new MarkReadAndRefreshContinuation(this, id));
        }
        // The type is lower-cased, so "Chat" and "CHAT" act alike; other types only mark the
        // notification read.
        String type = notification.getType() == null ? "" : notification.getType().toLowerCase(Locale.ROOT);
        if (type.equals("chat")) {
            showChats();
        } else if (type.equals("application") || type.equals("new_applicant") || type.equals("job_submitted")
                || type.equals("job_review")) {
            selectTab(R.id.tabJobs);
        } else if (type.startsWith("contact") || type.equals("worker_request")) {
            // Any type that begins with "contact" opens the home tab.
            selectTab(R.id.nav_overview);
        }
    }

    private void confirmClearNotifications() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_clear_notifications, null);
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_Passion_Dialog)
                .setView(dialogView)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        // The confirm button receives the dialog and action 0 of DashboardActionClickListener.
        dialogView.findViewById(R.id.btn_confirm_clear).setOnClickListener(new DashboardActionClickListener(dialog, 0, this));
        dialog.show();
    }

    /** Quick post on the home tab: validated like the post-job screen, then sent without a photo. */
    private void submitQuickPost() {
        String title = text(binding.inputTitle);
        String category = text(binding.categoryDropdown);
        String location = text(binding.locationDropdown);
        String payBasis = FormValidators.normalizeFrequency(text(binding.payBasisDropdown));
        String rateText = text(binding.inputRate);
        String slotsText = text(binding.inputSlots);
        String skills = text(binding.inputSkills);
        String description = text(binding.inputDescription);
        // Every field is validated and its error set before the combined check, so all problems
        // show at once and not just the first.
        String error = FormValidators.validateLengthRange(3, 80, title, "Job title");
        binding.tilTitle.setError(error);
        String categoryError = FormValidators.validateLengthRangeDefault(0, 12, category, "Category");
        binding.tilCategory.setError(categoryError);
        String locationError = FormValidators.validateLengthRangeDefault(0, 12, location, "Location");
        binding.tilLocation.setError(locationError);
        String rateError = FormValidators.validateRate(rateText);
        binding.tilRate.setError(rateError);
        String slotsError = FormValidators.validateSlots(slotsText);
        binding.tilSlots.setError(slotsError);
        String skillsError = FormValidators.validateSkills(skills, false);
        binding.tilSkills.setError(skillsError);
        String descriptionError = FormValidators.validateMaxLengthDefault(0, 12, description, "Description");
        binding.tilDescription.setError(descriptionError);
        // A null parsed rate also stops the post.
        Double rate = FormValidators.parseRate(rateText);
        if (error != null || categoryError != null || locationError != null || rateError != null || slotsError != null
                || skillsError != null || descriptionError != null || rate == null) {
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot send the same
        // job again.
        binding.postErrorText.setVisibility(View.VISIBLE);
        binding.postErrorText.setText("");
        binding.postButton.setEnabled(false);
        // slots goes as raw text, while rate goes as the parsed number.
        SubmitNewJobCoroutine task = new SubmitNewJobCoroutine(this, title, category, location, payBasis, rate,
                slotsText, skills, description);
        launch((scope, c) -> task.run(c));
    }

    private static String text(TextView view) {
        CharSequence text = view.getText();
        // Null text becomes "" and the text is trimmed, so a field of only spaces validates as
        // empty.
        return text == null ? "" : text.toString().trim();
    }

    /** Asks for a location once when none is known and the user has not refused it. */
    private void requestLocationIfNeeded() {
        // Once refused, locationDenied stays true in the shared state, and this method no longer
        // asks.
        if ((LocationState.latitude == null || LocationState.longitude == null) && !LocationState.locationDenied) {
            locationRequest.requestLocationPermissions();
        }
    }

    /** A new fix is sent to the server, and the visible searchable list reloads with it. */
    private void onLocationUpdated() {
        Double latitude = LocationState.latitude;
        Double longitude = LocationState.longitude;
        if (latitude != null && longitude != null) {
            // The upload is skipped when either coordinate is null, for example after a refusal,
            // but the visible list still reloads.
            launch(new UpdateLocationWrapperContinuation(this, latitude, longitude));
        }
        // The location callback can arrive after the view has been destroyed.
        if (binding == null) {
            return;
        }
        // Only the jobs list or the worker list reloads; other sections are left alone.
        if (binding.jobsSection.getVisibility() == View.VISIBLE) {
            loadJobs(jobSearchQuery, jobCategoryFilter, 1, jobSort);
        } else if (binding.workerListSection.getVisibility() == View.VISIBLE) {
            loadWorkerList(workerSearchQuery, workerCategoryFilter, 1, workerSort);
        }
    }

    /**
     * Stops the polling service, then logs out and returns to the login screen.
     */
    public final void logout() {
        Context context = requireContext();
        // The service is stopped before the logout coroutine starts.
        context.stopService(new Intent(context, com.nornenia.app.ui.shared.NotificationPollingService.class));
        // The tab and the selection are reset in the shared view model, so the next sign-in starts
        // on the home tab with nothing selected.
        getJobViewModel().selectedNavId = R.id.nav_overview;
        getJobViewModel().selectedIds.clear();
        launch((scope, c) -> CheckAndShowPromptKt.logoutAndOpenLogin(this, c));
    }
}
