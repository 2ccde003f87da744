/*
 * Handles the worker dashboard's item clicks and result updates through one Function1, whose int
 * kind picks the branch that invoke runs. Each instance holds the dashboard fragment. On invoke it
 * casts the argument to the type that branch expects: a Job, Chat, Application, ContactRequest,
 * WorkerProfile, WorkerRequest, NetworkResult or category String. It then navigates through the
 * fragment's NavController, shows a toast, dialog or snackbar, hands off to a fragment method, or
 * rewrites views through the fragment's binding. The NetworkResult branches read and write state
 * shared with the fragment: its binding, its list adapters, and the dashboard view model's set of
 * notification ids already announced. The category branches set a filter field on the fragment
 * before they trigger a reload, so the reload sees the new value. Every branch returns Unit, so an
 * instance can be passed wherever a Kotlin one-argument lambda is expected.
 */
package app.worker.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.snackbar.Snackbar;

import app.adapters.ApplicationAdapter;
import app.binding.WorkerDashboardBinding;
import app.employer.coroutines.DashboardDialogClickListener;
import app.employer.coroutines.DialogDismissClickListener;
import app.jobs.ui.ButtonStyle;
import app.jobs.ui.JobRequestViewModel;
import app.phone.PhoneCallAction;
import app.dialogs.DialogUtils;

import com.nornenia.app.R;
import com.nornenia.app.data.api.NetworkResult;
import com.nornenia.app.data.models.Application;
import com.nornenia.app.data.models.Chat;
import com.nornenia.app.data.models.ContactRequest;
import com.nornenia.app.data.models.DashboardData;
import com.nornenia.app.data.models.HomeData;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.data.models.Notification;
import com.nornenia.app.data.models.User;
import com.nornenia.app.data.models.WorkerProfile;
import com.nornenia.app.data.models.WorkerRequest;
import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Callbacks and observers of the worker dashboard; {@code kind} selects which one this instance is.
 */
public final class WorkerDashboardCallbacks implements Function1 {
    /**
     * Selects the branch that invoke runs. Values 0 to 23 each have their own case, and any other
     * value falls to the default branch, which treats the argument as a worker category string.
     */
    public final int kind;
    /**
     * Fragment that every branch reads from and acts on. Branches that touch views go through its
     * binding with checkNotNull, so they throw if they run while the fragment has no view binding.
     */
    public final WorkerDashboardFragment fragment;


    /**
     * Stores the fragment and kind as given and does no range check on kind, because out-of-range
     * values are routed to the default branch.
     */
    public WorkerDashboardCallbacks(WorkerDashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The argument is cast without a type check, so an object of the wrong type for the current
     * kind throws ClassCastException. Branches that call checkNotNullParameter also throw on a
     * null argument, while the category branches accept null and store it.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WorkerDashboardFragment dashboard = this.fragment;
        switch (this.kind) {
            // Opens a job's detail screen unless the signed-in user posted that job. Navigation is
            // blocked only when both ids are known and equal. For example, user id "u1" and
            // postedBy "u1" show the warning toast, while a null postedBy, or a user not loaded
            // yet, still navigates.
            case 0: {
                Job job = (Job) obj;
                Intrinsics.checkNotNullParameter(job, "job");
                // The user LiveData may not hold a value yet, in which case userId stays null and
                // the own-post check cannot block.
                User userValue = (User) dashboard.getUserViewModel().user.getValue();
                String userId = userValue != null ? userValue.getId() : null;
                String postedBy = job.getPostedBy();
                if (userId == null || postedBy == null || !Intrinsics.areEqual(userId, postedBy)) {
                    String jobId = job.getId();
                    Intrinsics.checkNotNullParameter(jobId, "jobId");
                    // The jobId bundle key must match the argument name that the job detail
                    // destination reads.
                    NavController navController = NavHostFragment.findNavController(dashboard);
                    Bundle bundle = new Bundle();
                    bundle.putString("jobId", jobId);
                    // job details destination
                    navController.navigate(R.id.action_workerDashboardFragment_to_jobDetailFragment, bundle, null);
                } else {
                    Toast.makeText(dashboard.requireContext(), "⚠️ You cannot apply to your own post.", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            // Passes the notification to the fragment, which decides what tapping it does.
            case 1: {
                Notification notification = (Notification) obj;
                Intrinsics.checkNotNullParameter(notification, "notif");
                dashboard.handleNotification(notification);
                return Unit.INSTANCE;
            }
            // Opens a chat with the employer name and job title taken from the chat, with fixed
            // fallbacks when they are null. It then prefers the values from the dashboard
            // application linked to the same chat, if one is found.
            case 2: {
                Chat chat = (Chat) obj;
                Intrinsics.checkNotNullParameter(chat, "chat");
                String employerName = chat.getEmployerName();
                if (employerName == null) {
                    employerName = "Employer";
                }
                String jobTitle = chat.getJobTitle();
                if (jobTitle == null) {
                    String string = dashboard.getString(R.string.hiring_connection);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    jobTitle = string;
                }
                // Only a Success dashboard result is searched. While it is Loading, in Error or
                // unset, the names from the chat and its fallbacks are used as they are.
                NetworkResult networkResult = (NetworkResult) dashboard.getDashboardViewModel().dashboard.getValue();
                if (networkResult instanceof NetworkResult.Success) {
                    List applications = ((DashboardData) ((NetworkResult.Success) networkResult).getData()).getApplications();
                    // A null applications list is treated as empty, so the search ends with no
                    // match and the chat's own values are kept.
                    Iterator iterator = (applications == null ? CollectionsKt.emptyList() : applications).iterator();
                    Object match;
                    // Linear search for the first application whose chatId equals this chat's id.
                    // The first match wins, and match ends as null when the iterator runs out.
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        } else {
                            match = iterator.next();
                            if (Intrinsics.areEqual(((Application) match).getChatId(), chat.getId())) {
                                break;
                            }
                        }
                    }
                    Application application = (Application) match;
                    // Each job field overrides its value only when it is non-null. For example, a
                    // job whose title is "Plumbing" but whose posterName is null gives title
                    // "Plumbing" with the chat's employer name, or "Employer" if that was null
                    // too.
                    if (application != null) {
                        Job titleJob = application.getJob();
                        String title = titleJob != null ? titleJob.getTitle() : null;
                        if (title == null) {
                            title = jobTitle;
                        }
                        Job posterJob = application.getJob();
                        String posterName = posterJob != null ? posterJob.getPosterName() : null;
                        if (posterName == null) {
                            posterName = employerName;
                        }
                        jobTitle = title;
                        employerName = posterName;
                    }
                }
                String id = chat.getId();
                // jobDetails is the localized job label, a colon and the chosen title, so it
                // always reflects any override from the matched application.
                String jobDetails = dashboard.getString(R.string.job) + ": " + jobTitle;
                Intrinsics.checkNotNullParameter(id, "chatId");
                Intrinsics.checkNotNullParameter(jobDetails, "jobDetails");
                // The four bundle keys must match the argument names that the chat destination
                // reads. The typed WorkerDashboardToChatAction used elsewhere carries the same
                // four values.
                NavController navController = NavHostFragment.findNavController(dashboard);
                Bundle bundle = new Bundle();
                bundle.putString("chatId", id);
                bundle.putString("name", employerName);
                bundle.putString("jobTitle", jobTitle);
                bundle.putString("jobDetails", jobDetails);
                // chat destination
                navController.navigate(R.id.action_workerDashboardFragment_to_chatFragment, bundle, null);
                return Unit.INSTANCE;
            }
            // Shows a confirmation dialog for deleting the chat, naming the employer or "this
            // employer" when the chat has no employer name.
            case 3: {
                Chat chat = (Chat) obj;
                Intrinsics.checkNotNullParameter(chat, "chat");
                String employerName = chat.getEmployerName();
                if (employerName == null) {
                    employerName = "this employer";
                }
                // The layout is inflated with no parent because the dialog, not a container, hosts
                // the view.
                View viewInflate = dashboard.getLayoutInflater().inflate(R.layout.dialog_delete_chat, (ViewGroup) null);
                // Cancelable, so back or an outside tap closes the dialog with no action taken.
                AlertDialog alertDialogCreate = new AlertDialog.Builder(dashboard.requireContext(), R.style.CustomDialogTheme).setView(viewInflate).setCancelable(true).create();
                Window window = alertDialogCreate.getWindow();
                if (window != null) {
                    // Clears the window background so the inflated layout's own background and
                    // shape are what the user sees.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                ((TextView) viewInflate.findViewById(R.id.tvDeleteChatMessage)).setText("Delete your conversation with " + employerName + "?");
                // The cancel button gets a listener built from the dialog alone. The confirm
                // button's listener also gets the fragment and the chat, so it has what it needs
                // to act on this chat once pressed.
                viewInflate.findViewById(R.id.btnCancelDelete).setOnClickListener(new DialogDismissClickListener(alertDialogCreate, 2));
                viewInflate.findViewById(R.id.btnConfirmDelete).setOnClickListener(new DashboardDialogClickListener(alertDialogCreate, dashboard, chat, 3));
                alertDialogCreate.show();
                return Unit.INSTANCE;
            }
            // Opens the job detail screen directly, with no own-post check, unlike the branch that
            // compares the poster with the current user.
            case 4: {
                Job job = (Job) obj;
                Intrinsics.checkNotNullParameter(job, "job");
                String jobId = job.getId();
                Intrinsics.checkNotNullParameter(jobId, "jobId");
                NavController navController = NavHostFragment.findNavController(dashboard);
                Bundle bundle = new Bundle();
                bundle.putString("jobId", jobId);
                navController.navigate(R.id.action_workerDashboardFragment_to_jobDetailFragment, bundle, null);
                return Unit.INSTANCE;
            }
            // Passes the request's application id to the fragment's contact decision handler with
            // false.
            case 5: {
                ContactRequest contactRequest = (ContactRequest) obj;
                Intrinsics.checkNotNullParameter(contactRequest, "req");
                dashboard.handleContactDecision(contactRequest.getAppId(), false);
                return Unit.INSTANCE;
            }
            // Opens the chat for an application only when its status or its contact status equals
            // "approved" ignoring case. Locale.ROOT keeps the lowercasing independent of the
            // device language. For example, status "Pending" with contact status "APPROVED"
            // passes, while "Pending" with a null contact status shows the toast and returns.
            case 6: {
                Application application = (Application) obj;
                Intrinsics.checkNotNullParameter(application, "app");
                String statusLower = application.getStatus().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(statusLower, "toLowerCase(...)");
                if (!statusLower.equals("approved")) {
                    String contactStatus = application.getContactStatus();
                    String contactStatusLower;
                    // A null contact status stays null, and areEqual with "approved" is then
                    // false, so the gate only passes through the main status.
                    if (contactStatus != null) {
                        contactStatusLower = contactStatus.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(contactStatusLower, "toLowerCase(...)");
                    } else {
                        contactStatusLower = null;
                    }
                    if (!Intrinsics.areEqual(contactStatusLower, "approved")) {
                        Toast.makeText(dashboard.requireContext(), "Chat available after application approval", Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }
                }
                // A chat id that is null, empty or only whitespace means the chat is not created
                // yet, so the user gets a retry toast instead of navigation.
                String chatId = application.getChatId();
                if (chatId != null && !StringsKt.isBlank(chatId)) {
                    // The title falls back to the localized job label and the poster name to the
                    // localized employer label, so the chat screen never receives null for either.
                    Job titleJob = application.getJob();
                    String title = titleJob != null ? titleJob.getTitle() : null;
                    if (title == null) {
                        String string = dashboard.getString(R.string.job);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        title = string;
                    }
                    Job posterJob = application.getJob();
                    String posterName = posterJob != null ? posterJob.getPosterName() : null;
                    if (posterName == null) {
                        String string = dashboard.getString(R.string.employer);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        posterName = string;
                    }
                    String jobDetails = dashboard.getString(R.string.job) + ": " + title;
                    Intrinsics.checkNotNullParameter(jobDetails, "jobDetails");
                    // Uses the typed direction object with the chat id, name, title and detail
                    // line, in the same order as its constructor.
                    NavHostFragment.findNavController(dashboard).navigate(new WorkerDashboardToChatAction(chatId, posterName, title, jobDetails));
                } else {
                    Toast.makeText(dashboard.requireContext(), "Chat session not ready yet, please try again shortly", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Application application = (Application) obj;
                Intrinsics.checkNotNullParameter(application, "app");
                String jobId = application.getJobId();
                Intrinsics.checkNotNullParameter(jobId, "jobId");
                NavController navController = NavHostFragment.findNavController(dashboard);
                Bundle bundle = new Bundle();
                bundle.putString("jobId", jobId);
                navController.navigate(R.id.action_workerDashboardFragment_to_jobDetailFragment, bundle, null);
                return Unit.INSTANCE;
            }
            case 8: {
                Application application = (Application) obj;
                Intrinsics.checkNotNullParameter(application, "app");
                dashboard.showContactDialog(application);
                return Unit.INSTANCE;
            }
            // Same approval gate, chat id check and navigation as kind 6, for a second place where
            // applications are listed.
            case 9: {
                Application application = (Application) obj;
                Intrinsics.checkNotNullParameter(application, "app");
                // Status is lowercased with Locale.ROOT so "APPROVED" and "Approved" both pass.
                String statusLower = application.getStatus().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(statusLower, "toLowerCase(...)");
                if (!statusLower.equals("approved")) {
                    String contactStatus = application.getContactStatus();
                    String contactStatusLower;
                    if (contactStatus != null) {
                        contactStatusLower = contactStatus.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(contactStatusLower, "toLowerCase(...)");
                    } else {
                        contactStatusLower = null;
                    }
                    if (!Intrinsics.areEqual(contactStatusLower, "approved")) {
                        Toast.makeText(dashboard.requireContext(), "Chat available after application approval", Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }
                }
                // Blank or null chat ids lead to the retry toast rather than navigation.
                String chatId = application.getChatId();
                if (chatId != null && !StringsKt.isBlank(chatId)) {
                    Job titleJob = application.getJob();
                    String title = titleJob != null ? titleJob.getTitle() : null;
                    if (title == null) {
                        String string = dashboard.getString(R.string.job);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        title = string;
                    }
                    Job posterJob = application.getJob();
                    String posterName = posterJob != null ? posterJob.getPosterName() : null;
                    if (posterName == null) {
                        String string = dashboard.getString(R.string.employer);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        posterName = string;
                    }
                    // The detail line is the localized job label and the title after its fallback.
                    String jobDetails = dashboard.getString(R.string.job) + ": " + title;
                    Intrinsics.checkNotNullParameter(jobDetails, "jobDetails");
                    NavHostFragment.findNavController(dashboard).navigate(new WorkerDashboardToChatAction(chatId, posterName, title, jobDetails));
                } else {
                    Toast.makeText(dashboard.requireContext(), "Chat session not ready yet, please try again shortly", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            // Opens job details using the application's jobId rather than a Job object, so it
            // works even when the application carries no embedded job.
            case 10: {
                Application application = (Application) obj;
                Intrinsics.checkNotNullParameter(application, "app");
                String jobId = application.getJobId();
                Intrinsics.checkNotNullParameter(jobId, "jobId");
                NavController navController = NavHostFragment.findNavController(dashboard);
                Bundle bundle = new Bundle();
                bundle.putString("jobId", jobId);
                navController.navigate(R.id.action_workerDashboardFragment_to_jobDetailFragment, bundle, null);
                return Unit.INSTANCE;
            }
            // Lets the fragment show the contact dialog for this application.
            case 11: {
                Application application = (Application) obj;
                Intrinsics.checkNotNullParameter(application, "app");
                dashboard.showContactDialog(application);
                return Unit.INSTANCE;
            }
            // Passes the request's application id to the fragment's contact decision handler with
            // true.
            case 12: {
                ContactRequest contactRequest = (ContactRequest) obj;
                Intrinsics.checkNotNullParameter(contactRequest, "req");
                dashboard.handleContactDecision(contactRequest.getAppId(), true);
                return Unit.INSTANCE;
            }
            // Passes the request's application id to the fragment's contact decision handler with
            // false.
            case 13: {
                ContactRequest contactRequest = (ContactRequest) obj;
                Intrinsics.checkNotNullParameter(contactRequest, "req");
                dashboard.handleContactDecision(contactRequest.getAppId(), false);
                return Unit.INSTANCE;
            }
            // Opens a worker profile. The workerId bundle key must match the argument name that
            // the profile destination reads.
            case 14: {
                WorkerProfile workerProfile = (WorkerProfile) obj;
                Intrinsics.checkNotNullParameter(workerProfile, "worker");
                NavController navController = NavHostFragment.findNavController(dashboard);
                String workerId = workerProfile.getId();
                Intrinsics.checkNotNullParameter(workerId, "workerId");
                Bundle bundle = new Bundle();
                bundle.putString("workerId", workerId);
                // worker details destination
                navController.navigate(R.id.action_workerDashboardFragment_to_workerProfileFragment, bundle, null);
                return Unit.INSTANCE;
            }
            // Passes the request's application id to the fragment's contact decision handler with
            // true.
            case 15: {
                ContactRequest contactRequest = (ContactRequest) obj;
                Intrinsics.checkNotNullParameter(contactRequest, "req");
                dashboard.handleContactDecision(contactRequest.getAppId(), true);
                return Unit.INSTANCE;
            }
            // Applies the home data result to the featured jobs area and the three site-wide stat
            // labels.
            case 16: {
                NetworkResult networkResult = (NetworkResult) obj;
                WorkerDashboardBinding binding;
                // Loading and null results change nothing here, so the list and stats from the
                // last Success stay on screen until the next result.
                if (networkResult instanceof NetworkResult.Success) {
                    NetworkResult.Success success = (NetworkResult.Success) networkResult;
                    List<Job> featuredJobs = ((HomeData) success.getData()).getFeaturedJobs();
                    // A null featured list is treated as empty. The "no jobs" text and the list
                    // are then shown mutually exclusively.
                    if (featuredJobs == null) {
                        featuredJobs = CollectionsKt.emptyList();
                    }
                    // The adapter receives the possibly substituted empty list, so a null list
                    // from the server clears any rows shown before.
                    dashboard.homeJobAdapter.submitList((List) featuredJobs);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvNoJobs.setVisibility(featuredJobs.isEmpty() ? View.VISIBLE : View.GONE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.rvFeaturedJobs.setVisibility(!featuredJobs.isEmpty() ? View.VISIBLE : View.GONE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    // Each stat is formatted through its own string resource with one integer
                    // argument. getStats is read without a null check, so a Success always needs
                    // stats present.
                    binding.tvTotalJobs.setText(dashboard.getString(R.string.stat_total_jobs, Integer.valueOf(((HomeData) success.getData()).getStats().getTotalJobs())));
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvTotalWorkers.setText(dashboard.getString(R.string.stat_total_workers, Integer.valueOf(((HomeData) success.getData()).getStats().getTotalWorkers())));
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvTotalHires.setText(dashboard.getString(R.string.stat_hires_made, Integer.valueOf(((HomeData) success.getData()).getStats().getTotalHires())));
                } else if (networkResult instanceof NetworkResult.Error) {
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvNoJobs.setVisibility(View.VISIBLE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.rvFeaturedJobs.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            // Applies the dashboard result: loading indicators, error state, profile header,
            // application lists, the notification dot and a snackbar for the first new
            // notification.
            case 17: {
                NetworkResult networkResult = (NetworkResult) obj;
                WorkerDashboardBinding binding;
                // The skeleton shimmer and loading view appear only when no pull-to-refresh is
                // running and the overview is not already visible. A refresh or a reload therefore
                // keeps the current content on screen instead of swapping it for the skeleton.
                if (networkResult instanceof NetworkResult.Loading) {
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    if (!binding.swipeRefresh.isRefreshing()) {
                        binding = dashboard.binding;
                        Intrinsics.checkNotNull(binding);
                        if (binding.overviewContent.getVisibility() != View.VISIBLE) {
                            binding = dashboard.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.shimmerHome.startShimmer();
                            binding = dashboard.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.loadingView.setVisibility(View.VISIBLE);
                            binding = dashboard.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.overviewContent.setVisibility(View.GONE);
                        }
                    }
                    // The error layout is hidden on every Loading, so a retry clears the previous
                    // error message at once.
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.errorLayout.setVisibility(View.GONE);
                } else if (networkResult instanceof NetworkResult.Success) {
                    // Success stops the refresh spinner and shimmer, so both end no matter which
                    // one started the load.
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.swipeRefresh.setRefreshing(false);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.shimmerHome.stopShimmer();
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.loadingView.setVisibility(View.GONE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.errorLayout.setVisibility(View.GONE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    // The overview is made visible only when the overview tab is selected, so a
                    // result arriving while another tab is shown does not cover that tab's
                    // content.
                    if (binding.bottomNav.getSelectedItemId() == R.id.nav_overview) {
                        binding = dashboard.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.overviewContent.setVisibility(View.VISIBLE);
                    }
                    DashboardData dashboardData = (DashboardData) ((NetworkResult.Success) networkResult).getData();
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvGreeting.setText(dashboard.getString(R.string.greeting));
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvUserName.setText(dashboardData.getUser().getName());
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    // Credits prefer the dashboard-level value and fall back to the user's own
                    // count. For example, a null creditPoints with the user holding 40 shows 40
                    // through the count format.
                    Integer creditPoints = dashboardData.getCreditPoints();
                    binding.tvCredits.setText(dashboard.getString(R.string.count_format, Integer.valueOf(creditPoints != null ? creditPoints.intValue() : dashboardData.getUser().getCreditPoints())));
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    // The rating is formatted to one decimal in the device locale, and a missing
                    // rating shows as 0.0. For example, 4.25 rounds half-up to "4.3", and in a
                    // locale with a decimal comma it shows as "4,3".
                    Locale locale = Locale.getDefault();
                    Double workerRating = dashboardData.getWorkerRating();
                    String ratingText = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(workerRating != null ? workerRating.doubleValue() : 0.0d)}, 1));
                    binding.tvRating.setText(ratingText);
                    dashboard.showAvatar(dashboardData.getUser().getProfilePhotoUrl(), dashboardData.getUser().getInitials());
                    // A null applications list becomes empty, so the counts show 0 and the
                    // empty-state texts appear.
                    List<Application> applications = dashboardData.getApplications();
                    List<Application> applicationList = applications == null ? CollectionsKt.emptyList() : applications;
                    // Counts the applications whose status is "approved" ignoring case. For
                    // example, "Approved", "pending" and "APPROVED" give 2. The check after the
                    // increment throws ArithmeticException if the count ever wraps past
                    // Integer.MAX_VALUE to a negative value.
                    int approvedCount = 0;
                    for (Application application : applicationList) {
                        String appStatus = application.getStatus().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(appStatus, "toLowerCase(...)");
                        if (appStatus.equals("approved") && ++approvedCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    // Both the applied count and the total applications label show the full list
                    // size, not the approved count.
                    binding.tvAppliedCount.setText(dashboard.getString(R.string.count_format, Integer.valueOf(applicationList.size())));
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvApprovedCount.setText(dashboard.getString(R.string.count_format, Integer.valueOf(approvedCount)));
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvTotalApplications.setText(dashboard.getString(R.string.count_format, Integer.valueOf(applicationList.size())));
                    // Both adapters are lateinit-style fields, so reading one before the fragment
                    // assigns it throws UninitializedPropertyAccessException instead of passing
                    // null on.
                    ApplicationAdapter applicationAdapter = dashboard.appAdapter;
                    if (applicationAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
                        throw null;
                    }
                    applicationAdapter.submitList(applicationList);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvNoApplications.setVisibility(applicationList.isEmpty() ? View.VISIBLE : View.GONE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.rvApplications.setVisibility(!applicationList.isEmpty() ? View.VISIBLE : View.GONE);
                    ApplicationAdapter activityAdapter = dashboard.activityAppAdapter;
                    if (activityAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityAppAdapter");
                        throw null;
                    }
                    activityAdapter.submitList(applicationList);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    // The activity section's empty text and list visibility are updated only while
                    // that section is visible, but its adapter always gets the new list, so the
                    // rows are ready when the section opens.
                    if (binding.activitySection.getVisibility() == View.VISIBLE) {
                        binding = dashboard.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.tvNoActivity.setVisibility(applicationList.isEmpty() ? View.VISIBLE : View.GONE);
                        binding = dashboard.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.rvActivity.setVisibility(!applicationList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                    List<Notification> notifications = dashboardData.getNotifications();
                    if (notifications == null) {
                        notifications = CollectionsKt.emptyList();
                    }
                    // Collects unread notifications. The red dot shows when at least one is
                    // unread, whether or not it was announced before.
                    ArrayList<Notification> unreadNotifications = new ArrayList<>();
                    for (Notification notification : notifications) {
                        if (notification.isUnread()) {
                            unreadNotifications.add(notification);
                        }
                    }
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.notificationDot.setVisibility(!unreadNotifications.isEmpty() ? View.VISIBLE : View.GONE);
                    // unread notifications not announced yet
                    ArrayList<Notification> newNotifications = new ArrayList<>();
                    for (Notification notification : unreadNotifications) {
                        JobRequestViewModel dashboardViewModel = dashboard.getDashboardViewModel();
                        String notificationId = notification.getId();
                        // A notification with a null id always counts as new and can never be
                        // recorded, so it is announced again on every Success update.
                        if (notificationId == null || !dashboardViewModel.selectedIds.contains(notificationId)) {
                            newNotifications.add(notification);
                        }
                    }
                    // Ids are recorded after the new list is built. Later Success updates for the
                    // same notifications then find them in the view model's set and skip the
                    // snackbar, and the set survives as long as that view model does.
                    for (Notification notification : newNotifications) {
                        JobRequestViewModel dashboardViewModel = dashboard.getDashboardViewModel();
                        String notificationId = notification.getId();
                        if (notificationId != null) {
                            dashboardViewModel.selectedIds.add(notificationId);
                        }
                    }
                    // Only the first new notification in list order gets a snackbar. Any others in
                    // the same update are still recorded as seen without being shown.
                    Notification latestNotification = (Notification) CollectionsKt.firstOrNull(newNotifications);
                    if (latestNotification != null) {
                        // The type is lowercased with Locale.ROOT before matching. A null type, or
                        // one not listed in the switch, leaves emoji null, and the default icon is
                        // used.
                        String notificationType = null;
                        String type = latestNotification.getType();
                        if (type != null) {
                            notificationType = type.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(notificationType, "toLowerCase(...)");
                        }
                        String emoji = null;
                        if (notificationType != null) {
                            switch (notificationType) {
                                case "application":
                                    emoji = "\ud83d\udce9";
                                    break;
                                case "application_update":
                                    emoji = "\ud83d\udccb";
                                    break;
                                case "contact_approved":
                                    emoji = "✅";
                                    break;
                                case "contact_denied":
                                    emoji = "❌";
                                    break;
                                case "contact_request":
                                    emoji = "\ud83d\udcde";
                                    break;
                                case "chat":
                                    emoji = "\ud83d\udcac";
                                    break;
                                case "credits":
                                    emoji = "\ud83d\udcb0";
                                    break;
                                case "credit":
                                    emoji = "\ud83d\udcb0";
                                    break;
                                case "job_review":
                                    emoji = "\ud83d\udcdd";
                                    break;
                                case "job_submitted":
                                    emoji = "\ud83d\udcdd";
                                    break;
                                case "new_applicant":
                                    emoji = "\ud83d\udce9";
                                    break;
                                case "rating":
                                    emoji = "⭐";
                                    break;
                                case "worker_request":
                                    emoji = "\ud83d\udc77";
                                    break;
                                case "welcome":
                                    emoji = "\ud83c\udf89";
                                    break;
                            }
                        }
                        String icon = emoji != null ? emoji : "\ud83d\udd14";
                        binding = dashboard.binding;
                        Intrinsics.checkNotNull(binding);
                        String snackbarText = icon + " " + latestNotification.getMessage();
                        // The snackbar is anchored on the binding root with long duration. Its
                        // View action uses an ActionListener of kind 19 built with the fragment.
                        Snackbar snackbar = Snackbar.make(binding.root, snackbarText, Snackbar.LENGTH_LONG);
                        snackbar.setAction("View", new ActionListener(dashboard, 19));
                        snackbar.show();
                    }
                } else if (networkResult instanceof NetworkResult.Error) {
                    // Error stops all loading indicators, hides the overview and shows the error
                    // layout with the result's message.
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.swipeRefresh.setRefreshing(false);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.shimmerHome.stopShimmer();
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.loadingView.setVisibility(View.GONE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.overviewContent.setVisibility(View.GONE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvErrorMessage.setText(((NetworkResult.Error) networkResult).getMessage());
                    binding = dashboard.binding;
                    Intrinsics.checkNotNull(binding);
                    // The retry listener is set again on every Error result, replacing any
                    // listener set before.
                    binding.btnRetry.setOnClickListener(new ActionListener(dashboard, 20));
                } else if (networkResult != null) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            // Stores the chosen job category, which may be null, then reloads jobs from page 1. It
            // keeps the current search query, pay type and sort, so changing the category restarts
            // paging but keeps the other filters.
            case 18: {
                String category = (String) obj;
                dashboard.jobCategory = category;
                dashboard.loadJobs(dashboard.jobSearchQuery, dashboard.selectedPayType, 1, dashboard.jobSort);
                return Unit.INSTANCE;
            }
            // Stores the chosen worker category, which may be null, then reloads workers from page
            // 1 with the current worker sort.
            case 19: {
                String category = (String) obj;
                dashboard.workerCategory = category;
                dashboard.loadWorkers(1, dashboard.workerSort);
                return Unit.INSTANCE;
            }
            // Opens the chat for a worker request only when its chat id is non-blank. Otherwise
            // nothing happens and no message is shown.
            case 20: {
                WorkerRequest workerRequest = (WorkerRequest) obj;
                String chatId = workerRequest.getChatId();
                if (chatId != null && !StringsKt.isBlank(chatId)) {
                    String requestChatId = workerRequest.getChatId();
                    String employerName = workerRequest.getEmployerName();
                    if (employerName == null) {
                        employerName = "Employer";
                    }
                    // The title argument falls back to the hiring connection string, but
                    // jobDetails receives the raw job title, or an empty string when it is null.
                    String jobTitle = workerRequest.getJobTitle();
                    if (jobTitle == null) {
                        String string = dashboard.getString(R.string.hiring_connection);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        jobTitle = string;
                    }
                    String jobDetails = workerRequest.getJobTitle();
                    if (jobDetails == null) {
                        jobDetails = "";
                    }
                    Intrinsics.checkNotNullParameter(requestChatId, "chatId");
                    NavHostFragment.findNavController(dashboard).navigate(new WorkerDashboardToChatAction(requestChatId, employerName, jobTitle, jobDetails));
                }
                return Unit.INSTANCE;
            }
            // Shows a summary dialog for a worker request. Its status is mapped ignoring case:
            // "approved" and "rejected" get their own texts, and any other value, such as
            // "pending", shows the awaiting-approval text.
            case 21: {
                WorkerRequest workerRequest = (WorkerRequest) obj;
                String status = workerRequest.getStatus().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(status, "toLowerCase(...)");
                String statusText = status.equals("approved") ? "Approved by admin - you can chat with the employer." : status.equals("rejected") ? "Not approved / revoked by admin." : "Awaiting admin approval.";
                Context context = dashboard.requireContext();
                String employerName = workerRequest.getEmployerName();
                // The title names the employer, or uses "employer" when the name is null.
                String title = "Hire request from ".concat(employerName == null ? "employer" : employerName);
                String bookingSummary = workerRequest.getBookingSummary();
                // A blank booking summary is replaced with a placeholder, so the dialog body never
                // starts empty.
                if (StringsKt.isBlank(bookingSummary)) {
                    bookingSummary = "No details provided.";
                }
                // The admin note is added on its own line only when it is non-null and not blank;
                // otherwise noteText stays empty.
                String adminNote = workerRequest.getAdminNote();
                String noteText = "";
                if (adminNote != null) {
                    if (StringsKt.isBlank(adminNote)) {
                        adminNote = null;
                    }
                    if (adminNote != null) {
                        noteText = "\nAdmin note: ".concat(adminNote);
                    }
                }
                // The body is the booking summary, a blank line, the status text and the optional
                // admin note, shown with a single OK button.
                DialogUtils.showDialog$default(context, "\ud83d\udc77", title, bookingSummary + "\n\n" + statusText + noteText, "OK", null, null, null, 224);
                return Unit.INSTANCE;
            }
            // Shows the employer's contact details for a worker request. A null or blank phone or
            // email is normalized to null, which shows as "Not available".
            case 22: {
                WorkerRequest workerRequest = (WorkerRequest) obj;
                String employerPhone = workerRequest.getEmployerPhone();
                if (employerPhone == null || StringsKt.isBlank(employerPhone)) {
                    employerPhone = null;
                }
                String employerEmail = workerRequest.getEmployerEmail();
                if (employerEmail == null || StringsKt.isBlank(employerEmail)) {
                    employerEmail = null;
                }
                Context context = dashboard.requireContext();
                String employerName = workerRequest.getEmployerName();
                if (employerName == null) {
                    employerName = "Employer";
                }
                String contactText = "Phone: " + (employerPhone != null ? employerPhone : "Not available") + "\nEmail: " + (employerEmail != null ? employerEmail : "Not available");
                // The Call button label is set only when a phone number exists. With no phone the
                // label is null, so no call label is given to the dialog.
                String callLabel = employerPhone != null ? "Call" : null;
                // PhoneCallAction receives the normalized phone, which may be null, together with
                // the fragment that it can use to act when the dialog's call button is used.
                DialogUtils.showDialog$default(context, "\ud83d\udcde", employerName, contactText, null, callLabel, ButtonStyle.INFO, new PhoneCallAction(employerPhone, dashboard), 16);
                return Unit.INSTANCE;
            }
            // Same as kind 18: stores the job category, then reloads jobs from page 1 with the
            // current query, pay type and sort.
            case 23: {
                String category = (String) obj;
                dashboard.jobCategory = category;
                dashboard.loadJobs(dashboard.jobSearchQuery, dashboard.selectedPayType, 1, dashboard.jobSort);
                return Unit.INSTANCE;
            }
            // Any kind not listed above lands here, storing the worker category and reloading
            // workers from page 1 with the current sort.
            default: {
                String category = (String) obj;
                dashboard.workerCategory = category;
                dashboard.loadWorkers(1, dashboard.workerSort);
                return Unit.INSTANCE;
            }
        }
    }
}
