/*
 * Builds list cards in one of two forms. Applicant cards show name, initials, date, skills and
 * status, plus approve, reject, chat and contact buttons. Contact-request cards show employer,
 * job, company, date and either accept and reject buttons or a coloured status label.
 * onCreateViewHolder inflates a layout and resolves each required child view, and throws with the
 * resource name of the first one it cannot find. onBindViewHolder then fills those views from
 * getItem(position). Button clicks reach the callbacks either through lambdas calling onApprove
 * and onReject or through listener objects that receive this adapter and the item.
 */
package app.jobs.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nornenia.app.R;
import com.nornenia.app.data.api.JobApplicant;
import com.nornenia.app.data.models.ContactRequest;

import app.binding.ApplicantCardBinding;
import app.binding.ThemeStyleHolder;
import app.employer.coroutines.ApplicantActionHandler;
import app.employer.coroutines.DashboardHandler;
import app.util.DateUtilsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter with two modes fixed at construction: variant 0 binds JobApplicant items to
 * applicant cards, variant 1 binds ContactRequest items. Both onBindViewHolder and
 * onCreateViewHolder switch on variant, so the submitted items and the created holders must match
 * the mode or the casts in onBindViewHolder throw
 * ClassCastException.
 */
public class ApplicationListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /** Item type: 0 binds job applicants, 1 binds contact requests. */
    public final int variant;
    /**
     * In contact-request mode these are the two functions given to the first constructor. In
     * applicant mode they are the third handler and the dashboard handler.
     */
    public final Function1 onPrimaryAction;
    public final Function1 onSecondaryAction;
    /** onPrimaryAction and onSecondaryAction under the names the applicant row's listener reads. */
    public final Function1 onApplicantAction;
    public final Function1 onApplicantClick;
    /** Applicant mode: approve (hire) and reject a pending application; null in contact-request mode. */
    public final Function1 onApprove;
    public final Function1 onReject;

    /**
     * Contact-request mode uses variant 1. onApprove and onReject stay null, and only the
     * applicant branch of onBindViewHolder reads them.
     */
    public ApplicationListAdapter(Function1 onPrimaryAction, Function1 onSecondaryAction) {
        super(new ModelDiffCallback(4));
        this.variant = 1;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onApplicantAction = this.onPrimaryAction;
        this.onApplicantClick = this.onSecondaryAction;
        this.onApprove = null;
        this.onReject = null;
    }

    /**
     * Applicant mode uses variant 0. The handlers are stored in Function1 fields, so each handler
     * type is used here as a Function1.
     */
    public ApplicationListAdapter(ApplicantActionHandler onApprove, ApplicantActionHandler onReject, ApplicantActionHandler onPrimaryAction, DashboardHandler dashboardHandler) {
        super(new ModelDiffCallback(0));
        this.variant = 0;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = dashboardHandler;
        this.onApplicantAction = this.onPrimaryAction;
        this.onApplicantClick = this.onSecondaryAction;
        this.onApprove = onApprove;
        this.onReject = onReject;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // Only variant 0 takes the applicant branch. Any other value binds as a contact request.
        switch (this.variant) {
            case 0:
                LayoutBindingHolder layoutBindingHolder = (LayoutBindingHolder) baseViewHolder;
                JobApplicant jobApplicant = (JobApplicant) getItem(position);
                String workerName = jobApplicant.getWorkerName();
                String contactStatusLower = null;
                // A worker name that is blank, or a null one, falls back to "Worker". The name
                // view and the initials below always get non-null text.
                if (StringsKt.isBlank(workerName)) {
                    workerName = null;
                }
                if (workerName == null) {
                    workerName = "Worker";
                }
                ApplicantCardBinding applicantCardBinding = (ApplicantCardBinding) layoutBindingHolder.binding;
                applicantCardBinding.nameView.setText(workerName);
                // Each part that has a first character adds that character in upper case. Parts
                // yielding null are skipped, so the initials can have fewer letters than there are
                // parts.
                Iterable<String> take = CollectionsKt.take(StringsKt.split(workerName, new String[]{" "}, false, 0), 2);
                // Example: "ana maria lopez" splits into three parts and take keeps two, giving
                // "AM". "ana  maria" (two spaces) yields an empty middle part whose firstOrNull is
                // null, so the initials are just "A".
                ArrayList<Character> arrayList = new ArrayList<>();
                for (String part : take) {
                    Character first = StringsKt.firstOrNull(part);
                    Character upper = first != null ? Character.toUpperCase(first.charValue()) : null;
                    if (upper != null) {
                        arrayList.add(upper);
                    }
                }
                // Empty separator, prefix and postfix with limit -1 concatenate every collected
                // character with no truncation.
                applicantCardBinding.initialsView.setText(CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null));
                String appliedDate = jobApplicant.getAppliedDate();
                String skillsText = "";
                // formatDate only runs on a non-null date. A null date, or a null result from
                // formatDate, leaves the date view empty.
                String formattedDate = appliedDate != null ? DateUtilsKt.formatDate(appliedDate) : null;
                if (formattedDate == null) {
                    formattedDate = "";
                }
                applicantCardBinding.dateView.setText(formattedDate);
                List<String> skills = jobApplicant.getSkills();
                if (skills != null) {
                    // At most the first three skills are shown. For example ["a","b","c","d"]
                    // gives "a · b · c". A null skill list leaves the view empty.
                    skillsText = CollectionsKt.joinToString(CollectionsKt.take(skills, 3), " \u00b7 ", "", "", -1, "...", null);
                }
                applicantCardBinding.skillsView.setText(skillsText);
                // A null or blank status is treated as "pending", so such an item gets the approve
                // and reject buttons.
                String applicationStatus = jobApplicant.getApplicationStatus();
                if (StringsKt.isBlank(applicationStatus)) {
                    applicationStatus = null;
                }
                if (applicationStatus == null) {
                    applicationStatus = "pending";
                }
                Locale locale = Locale.ROOT;
                // Locale.ROOT makes lowercasing independent of the device language, so the
                // comparisons with "pending", "approved" and "rejected" behave the same
                // everywhere.
                String lowerCase = applicationStatus.toLowerCase(locale);
                String contactStatus = jobApplicant.getContactStatus();
                // contactStatusLower stays null when there is no contact status. areEqual then
                // treats it as unequal to "approved" and "requested".
                if (contactStatus != null) {
                    contactStatusLower = contactStatus.toLowerCase(locale);
                }
                // The style's second value goes to Color.parseColor, so statusStyle must return a
                // colour string that parseColor accepts. Otherwise binding throws
                // IllegalArgumentException.
                Pair style = DateUtilsKt.statusStyle(lowerCase);
                String upperCase = lowerCase.toUpperCase(locale);
                TextView textView = applicantCardBinding.statusView;
                textView.setText(upperCase);
                textView.setTextColor(Color.parseColor((String) style.getSecond()));
                lowerCase.equals("pending");
                boolean statusApproved = lowerCase.equals("approved");
                boolean contactApproved = Intrinsics.areEqual(contactStatusLower, "approved");
                // Chat is available if the contact is approved, the application is approved, or
                // the item's canChat flag is set. A contact counts as pending only when chat is
                // unavailable and the contact status is "requested".
                boolean canChat = contactApproved || statusApproved || jobApplicant.getCanChat();
                boolean contactPending = !canChat && Intrinsics.areEqual(contactStatusLower, "requested");
                LinearLayout linearLayout = applicantCardBinding.actionsLayout;
                // Holders are recycled, so every action view is reset on each bind. Otherwise an
                // earlier item's buttons would remain. The request and cancel buttons are always
                // hidden here, then shown again below for a pending application.
                linearLayout.setVisibility(0);
                applicantCardBinding.requestButton.setVisibility(8);
                applicantCardBinding.cancelButton.setVisibility(8);
                // Only a pending status shows these two buttons. The lambdas capture this bind's
                // item, so a recycled holder acts on its current applicant.
                if (lowerCase.equals("pending")) {
                    applicantCardBinding.requestButton.setVisibility(0);
                    applicantCardBinding.cancelButton.setVisibility(0);
                    applicantCardBinding.requestButton.setOnClickListener(v -> onApprove.invoke(jobApplicant));
                    applicantCardBinding.cancelButton.setOnClickListener(v -> onReject.invoke(jobApplicant));
                }
                // Checks run in order: rejected hides both chat and contact; otherwise chat wins
                // if canChat; otherwise a requested contact gets a disabled pending button;
                // otherwise contact is offered. Example: status "approved" with no contact status
                // gives canChat true, so only chat shows.
                View chatButton = applicantCardBinding.chatButton;
                MaterialButton contactButton = applicantCardBinding.contactButton;
                if (lowerCase.equals("rejected")) {
                    chatButton.setVisibility(8);
                    contactButton.setVisibility(8);
                } else if (canChat) {
                    chatButton.setVisibility(0);
                    contactButton.setVisibility(8);
                    chatButton.setOnClickListener(new JobApplicantClickListener(this, jobApplicant, 1));
                } else {
                    if (contactPending) {
                        chatButton.setVisibility(8);
                        contactButton.setVisibility(0);
                        // No listener is set in this case. The button is disabled, so a listener
                        // left from an earlier bind cannot fire.
                        contactButton.setEnabled(false);
                        contactButton.setText("\u23f3 Pending");
                    } else {
                        chatButton.setVisibility(8);
                        contactButton.setVisibility(0);
                        contactButton.setEnabled(true);
                        contactButton.setText("\ud83d\udcde Request Contact");
                        contactButton.setOnClickListener(new JobApplicantClickListener(this, jobApplicant, 0));
                    }
                }
                return;
            default:
                ContactRequestViewHolder contactRequestViewHolder = (ContactRequestViewHolder) baseViewHolder;
                ContactRequest contactRequest = (ContactRequest) getItem(position);
                ThemeStyleHolder binding = contactRequestViewHolder.binding;
                // The card root's context is used below to format the string resources.
                Context context = ((MaterialCardView) binding.primaryColor).getContext();
                String employerName = contactRequest.getEmployerName();
                // Only a null employer name falls back. A blank one is shown as is, unlike the job
                // title.
                if (employerName == null) {
                    employerName = "Employer";
                }
                ((TextView) binding.paint).setText(employerName);
                String jobTitle = contactRequest.getJobTitle();
                // A null job title, or a blank one, shows "General Work".
                if (jobTitle == null || StringsKt.isBlank(jobTitle)) {
                    jobTitle = "General Work";
                } else {
                    jobTitle = contactRequest.getJobTitle();
                }
                ((TextView) binding.textColor).setText(jobTitle);
                // A non-null company is shown through the at_company string. A null company shows
                // empty text.
                String employerCompany = contactRequest.getEmployerCompany();
                ((TextView) binding.backgroundColor).setText(employerCompany != null ? context.getString(R.string.at_company, employerCompany) : "");
                // A missing applied date, or one formatDate returns null for, shows as empty text, not "Applied: null".
                String appliedDate2 = DateUtilsKt.formatDate(contactRequest.getAppliedDate());
                ((TextView) binding.secondaryColor).setText(appliedDate2 != null ? context.getString(R.string.applied_prefix, appliedDate2) : "");
                // The accept and reject buttons show when the contact status is null, blank,
                // "pending" or "requested", in any letter case. Any other status hides them and
                // shows the label instead. Example: "Accepted" lowercases to "accepted", so the
                // buttons hide and the label reads "ACCEPTED".
                String contactStatus2 = contactRequest.getContactStatus();
                boolean showActions = true;
                if (contactStatus2 == null || StringsKt.isBlank(contactStatus2)) {
                    showActions = true;
                } else {
                    String lowerCase2 = contactRequest.getContactStatus().toLowerCase(Locale.ROOT);
                    if (!lowerCase2.equals("pending")) {
                        lowerCase2 = contactRequest.getContactStatus().toLowerCase(Locale.ROOT);
                        if (!lowerCase2.equals("requested")) {
                            showActions = false;
                        }
                    }
                }
                View acceptButton = (View) binding.accentColor;
                acceptButton.setVisibility(showActions ? 0 : 8);
                View rejectButton = (View) binding.surfaceColor;
                rejectButton.setVisibility(showActions ? 0 : 8);
                TextView textView2 = (TextView) binding.hintColor;
                if (!showActions) {
                    // As in the applicant branch, statusStyle's second value is passed to
                    // Color.parseColor and must be a colour string it accepts.
                    Pair statusStyle = DateUtilsKt.statusStyle(contactRequest.getContactStatus());
                    textView2.setVisibility(0);
                    String upperCase2 = contactRequest.getContactStatus().toUpperCase(Locale.ROOT);
                    textView2.setText(upperCase2);
                    textView2.setTextColor(Color.parseColor((String) statusStyle.getSecond()));
                } else {
                    textView2.setVisibility(8);
                }
                // Listeners are attached on every bind, even when the buttons are hidden, so a
                // recycled holder acts on the current request. Code 0 goes on the accept view and
                // 1 on the reject view.
                acceptButton.setOnClickListener(new ContactRequestClickListener(contactRequestViewHolder, this, contactRequest, 0));
                rejectButton.setOnClickListener(new ContactRequestClickListener(contactRequestViewHolder, this, contactRequest, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mirrors onBindViewHolder. Variant 0 inflates job_item_card for applicants, and any other
        // variant inflates item_contact_request.
        switch (this.variant) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_item_card, parent, false);
                // missingId records the id being looked up, so the exception below names the first
                // view that is missing from the layout.
                int missingId = R.id.accept_button;
                // Each lookup is nested inside the previous one's success, so the first null stops
                // the chain with missingId still naming that view.
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.accept_button);
                if (materialButton != null) {
                    missingId = R.id.cancelButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.cancelButton);
                    if (materialButton2 != null) {
                        missingId = R.id.contactButton;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.contactButton);
                        if (materialButton3 != null) {
                            missingId = R.id.chatButton;
                            MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.chatButton);
                            if (materialButton4 != null) {
                                missingId = R.id.actionsLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.actionsLayout);
                                if (linearLayout != null) {
                                    missingId = R.id.dateView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dateView);
                                    if (textView != null) {
                                        missingId = R.id.initialsView;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.initialsView);
                                        if (textView2 != null) {
                                            missingId = R.id.skillsView;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.skillsView);
                                            if (textView3 != null) {
                                                missingId = R.id.statusView;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.statusView);
                                                if (textView4 != null) {
                                                    missingId = R.id.nameView;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.nameView);
                                                    if (textView5 != null) {
                                                        // The inflated root is cast to MaterialCardView, so
                                                        // job_item_card's root must be one.
                                                        MaterialCardView materialCardView = (MaterialCardView) inflate;
                                                        return new LayoutBindingHolder(new ApplicantCardBinding(materialCardView, materialButton, materialButton2, materialButton3, materialButton4, linearLayout, textView, textView2, textView3, textView4, textView5));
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
                // getResourceName turns the numeric id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_request, parent, false);
                // Same pattern as the applicant layout: missingRequestId names the view whose
                // lookup failed.
                int missingRequestId = R.id.accept_button;
                MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.accept_button);
                if (materialButton5 != null) {
                    missingRequestId = R.id.reject_button;
                    MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.reject_button);
                    if (materialButton6 != null) {
                        missingRequestId = R.id.requestCompanyView;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.requestCompanyView);
                        if (textView6 != null) {
                            missingRequestId = R.id.requestDateView;
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.requestDateView);
                            if (textView7 != null) {
                                missingRequestId = R.id.requestEmployerView;
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.requestEmployerView);
                                if (textView8 != null) {
                                    missingRequestId = R.id.requestJobView;
                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.requestJobView);
                                    if (textView9 != null) {
                                        missingRequestId = R.id.statusView;
                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.statusView);
                                        if (textView10 != null) {
                                            // onBindViewHolder casts this holder's fields to
                                            // MaterialCardView, TextView and View, so the views
                                            // given here must satisfy those casts.
                                            ThemeStyleHolder themeStyleHolder = new ThemeStyleHolder((MaterialCardView) inflate2, materialButton5, materialButton6, textView6, textView7, textView8, textView9, textView10);
                                            return new ContactRequestViewHolder(themeStyleHolder);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingRequestId)));
        }
    }
}
