/*
 * Backs a RecyclerView that shows either job application cards or chat cards, with items fetched
 * through the parent adapter's getItem. The constructor chosen fixes the list kind and its diff
 * callback. onCreateViewHolder then inflates and checks the matching card layout, and
 * onBindViewHolder fills each card from its model. Binding applies fallbacks for missing or blank
 * text and wires click listeners that carry the adapter and the item. The two Function1 callbacks
 * are stored on the adapter, which is handed to every listener it creates.
 */
package app.jobs.ui;

import com.nornenia.app.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ItemCardBinding;
import app.employer.coroutines.DashboardActionClickListener;
import app.util.DateUtilsKt;
import app.views.ItemBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nornenia.app.data.models.Application;
import com.nornenia.app.data.models.Chat;
import com.nornenia.app.data.models.Job;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * One adapter class serves two lists. kind is fixed by the constructor used, and it picks both the
 * holder type built in onCreateViewHolder and the binding done in onBindViewHolder.
 */
public final class ItemAdapter extends app.adapters.ApplicationAdapter {
    // 0 lists job applications, 1 lists chats
    public final int kind;
    /**
     * Kept for the listeners that receive this adapter, and never called directly in this class.
     */
    public final Function1 onItemClick;
    public final Function1 onActionClick;
    // A third callback for applications, the viewer's role for chats
    public Object userRole;

    /**
     * Builds the application list (kind 0). The third callback is stored in userRole, which this
     * class reads only in the chat branch.
     */
    public ItemAdapter(Function1 onItemClick, Function1 onActionClick, Function1 callback) {
        super(new ModelDiffCallback(1));
        this.kind = 0;
        this.onItemClick = onItemClick;
        this.onActionClick = onActionClick;
        this.userRole = callback;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The holder and item casts rely on kind matching what onCreateViewHolder built. Kind 0
        // expects ApplicationCardViewHolder with Application items; any other kind expects
        // ChatCardViewHolder with Chat items.
        switch (this.kind) {
            case 0: {
                ApplicationCardViewHolder viewHolder = (ApplicationCardViewHolder) holder;
                Application application = (Application) getItem(position);
                ItemCardBinding binding = viewHolder.binding;
                // Taken from the card view and used below for the string resource and for image
                // loading.
                Context context = ((MaterialCardView) binding.card).getContext();
                Job embeddedJob = application.getJob();
                String jobTitle = application.getJobTitle();
                // The application's own job title wins over the embedded job's title. A title
                // that is blank counts as missing and shows "Job Application".
                String title = jobTitle == null ? embeddedJob != null ? embeddedJob.getTitle() : null : jobTitle;
                String shownTitle = title != null ? (StringsKt.isBlank(title) ? null : title) : null;
                if (shownTitle == null) {
                    shownTitle = "Job Application";
                }
                ((TextView) binding.jobTitle).setText(shownTitle);
                String company = application.getEmployerName();
                // Uses the same precedence as the title: the application's employer name first,
                // then the job's poster name. A blank result shows as empty text rather than a
                // placeholder.
                String name = company == null ? embeddedJob != null ? embeddedJob.getPosterName() : null : company;
                String shownName = name != null ? (StringsKt.isBlank(name) ? null : name) : null;
                if (shownName == null) {
                    shownName = "";
                }
                ((TextView) binding.employerName).setText(shownName);
                // The application-specific status is preferred, falling back to the general
                // status.
                String status = application.getApplicationStatus();
                if (status == null) {
                    status = application.getStatus();
                }
                String upperCase = status.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                TextView textView = (TextView) binding.status;
                textView.setText(upperCase);
                // statusStyle returns a pair whose second value is parsed as a color string, so it
                // must be in a form Color.parseColor accepts, such as #RRGGBB.
                textView.setTextColor(Color.parseColor((String) DateUtilsKt.statusStyle(status).getSecond()));
                // A missing applied date shows as N/A inside the applied_prefix string.
                String formatted = application.getAppliedDate() != null ? DateUtilsKt.formatDate(application.getAppliedDate()) : "N/A";
                ((TextView) binding.appliedDate).setText(context.getString(R.string.applied_prefix, formatted));
                String lowercase = status.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
                boolean statusApproved = lowercase.equals("approved");
                String contactStatus = application.getContactStatus();
                String contactLowercase;
                if (contactStatus != null) {
                    contactLowercase = contactStatus.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(contactLowercase, "toLowerCase(...)");
                } else {
                    contactLowercase = null;
                }
                boolean contactStatusApproved = Intrinsics.areEqual(contactLowercase, "approved");
                // Either an approved application status or an approved contact status is enough to
                // show the two extra buttons, and both comparisons ignore case. For example,
                // status PENDING with contact status Approved still shows them; otherwise they are
                // set to GONE (8).
                boolean shouldShowButtons = statusApproved || contactStatusApproved;
                ((MaterialButton) binding.firstApprovedButton).setVisibility(shouldShowButtons ? 0 : 8);
                ((MaterialButton) binding.secondApprovedButton).setVisibility(shouldShowButtons ? 0 : 8);
                String imageUrl = embeddedJob != null ? embeddedJob.getDisplayImageUrl() : null;
                ImageView badge = (ImageView) binding.jobImage;
                // Without a usable image URL the image view is removed from the layout. Otherwise
                // Glide loads it center-cropped, showing the placeholder while it loads and when
                // loading fails.
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    badge.setVisibility(8);
                } else {
                    badge.setVisibility(0);
                    Glide.with(context).load(imageUrl).placeholder(R.drawable.ic_job_placeholder).error(R.drawable.ic_job_placeholder).centerCrop().into(badge);
                }
                // Each listener carries the same application and a distinct code from 0 to 3, for
                // the primary button, the two approved-only buttons and the whole card. Listeners
                // are rebuilt on every bind, so a recycled card never keeps the previous item's
                // application.
                ApplicationClickListener applicationClickListener = new ApplicationClickListener(this, application, 0);
                ((MaterialButton) binding.primaryButton).setOnClickListener(applicationClickListener);
                ApplicationClickListener applicationClickListener2 = new ApplicationClickListener(this, application, 1);
                ((MaterialButton) binding.firstApprovedButton).setOnClickListener(applicationClickListener2);
                ApplicationClickListener applicationClickListener3 = new ApplicationClickListener(this, application, 2);
                ((MaterialButton) binding.secondApprovedButton).setOnClickListener(applicationClickListener3);
                ApplicationClickListener applicationClickListener4 = new ApplicationClickListener(this, application, 3);
                ((MaterialCardView) binding.card).setOnClickListener(applicationClickListener4);
                return;
            }
            default: {
                ChatCardViewHolder chatHolder = (ChatCardViewHolder) holder;
                Chat chat = (Chat) getItem(position);
                ItemBinding chatBinding = chatHolder.binding;
                String chatTitle = chat.getJobTitle();
                // A blank chat title counts as missing, just like a null one.
                if (chatTitle != null && StringsKt.isBlank(chatTitle)) {
                    chatTitle = null;
                }
                if (chatTitle == null) {
                    chatTitle = "Hiring Connection";
                }
                chatBinding.title.setText(chatTitle);
                chatBinding.title.setVisibility(0);
                // The name depends on the viewer's role. An employee sees the employer name first,
                // an employer sees the worker name first, and any other role tries employer then
                // worker. Each side falls back to the other's name, and only when both are null
                // does it show Employer, Worker or Chat respectively.
                String chatName = Intrinsics.areEqual((String) this.userRole, "employee") ? chat.getEmployerName() == null ? chat.getWorkerName() == null ? "Employer" : chat.getWorkerName() : chat.getEmployerName() : Intrinsics.areEqual((String) this.userRole, "employer") ? chat.getWorkerName() == null ? chat.getEmployerName() == null ? "Worker" : chat.getEmployerName() : chat.getWorkerName() : chat.getEmployerName() == null ? chat.getWorkerName() == null ? "Chat" : chat.getWorkerName() : chat.getEmployerName();
                chatBinding.name.setText(chatName);
                // Initials from the first two words of the name
                Iterable parts = CollectionsKt.take(StringsKt.split(chatName, new String[]{" "}, false, 0), 2);
                ArrayList arrayList = new ArrayList();
                Iterator it = parts.iterator();
                while (true) {
                    Character ch = null;
                    if (!it.hasNext()) {
                        break;
                    }
                    Character firstChar = StringsKt.firstOrNull((String) it.next());
                    if (firstChar != null) {
                        ch = Character.valueOf(Character.toUpperCase(firstChar.charValue()));
                    }
                    if (ch != null) {
                        arrayList.add(ch);
                    }
                }
                // Example: "Ana Maria Lopez" gives "AM", and a single word gives one letter. Empty
                // pieces from repeated spaces have no first character and are skipped. A limit of
                // -1 means the result is never truncated.
                String initials = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
                TextView initialsView = chatBinding.initials;
                initialsView.setText(initials);
                String lastMessage = chat.getLastMessage();
                // A blank or missing last message shows an invitation text instead.
                String preview = lastMessage != null ? (StringsKt.isBlank(lastMessage) ? null : lastMessage) : null;
                if (preview == null) {
                    preview = "Tap to start conversation";
                }
                chatBinding.preview.setText(preview);
                String lastDate = chat.getLastDate();
                // Without a last date the time text is set empty, so a recycled card does not keep
                // an old time.
                String formatRelative = lastDate != null ? DateUtilsKt.formatRelative(lastDate) : null;
                if (formatRelative == null) {
                    formatRelative = "";
                }
                chatBinding.time.setText(formatRelative);
                TextView unreadView = chatBinding.unread;
                // The badge shows only for a positive count, and the number is capped at 99, so
                // 150 unread shows "99". With no unread messages the text is left as it was, since
                // the view is hidden.
                unreadView.setVisibility(chat.getUnread() > 0 ? 0 : 8);
                if (chat.getUnread() > 0) {
                    int unread = chat.getUnread();
                    if (unread > 99) {
                        unread = 99;
                    }
                    unreadView.setText(String.valueOf(unread));
                }
                // The tap and long-press listeners are rebuilt on every bind with this adapter and
                // the current chat.
                DashboardActionClickListener dashboardActionClickListener = new DashboardActionClickListener(this, 1, chat);
                View view = chatBinding.card;
                view.setOnClickListener(dashboardActionClickListener);
                view.setOnLongClickListener(new ChatLongClickListener(this, chat));
                return;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: the layout depends only on kind, so every row in one adapter uses
        // the same card type.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "p");
                // Inflated with attachToRoot false because the RecyclerView attaches the item view
                // itself.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application, parent, false);
                // missingId tracks the id being looked up, so the exception below names the first
                // child the layout lacks.
                int missingId = R.id.btn_call;
                MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btn_call);
                if (materialButton != null) {
                    missingId = R.id.btn_chat;
                    MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btn_chat);
                    if (materialButton2 != null) {
                        missingId = R.id.btn_view_details;
                        MaterialButton materialButton3 = (MaterialButton) inflate.findViewById(R.id.btn_view_details);
                        if (materialButton3 != null) {
                            missingId = R.id.iv_application_job;
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_application_job);
                            if (imageView != null) {
                                missingId = R.id.tv_date;
                                TextView textView = (TextView) inflate.findViewById(R.id.tv_date);
                                if (textView != null) {
                                    missingId = R.id.tv_employer_name;
                                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_employer_name);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_job_title;
                                        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_job_title);
                                        if (textView3 != null) {
                                            missingId = R.id.tv_status;
                                            TextView textView4 = (TextView) inflate.findViewById(R.id.tv_status);
                                            if (textView4 != null) {
                                                // The root view is cast to MaterialCardView, so
                                                // item_application must have a card as its root.
                                                ItemCardBinding binding = new ItemCardBinding((MaterialCardView) inflate, materialButton, materialButton2, materialButton3, imageView, textView, textView2, textView3, textView4);
                                                return new ApplicationCardViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null. getResourceName turns the tracked id into
                // a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "p");
                // The chat layout is checked the same way, in the order date, initials, title,
                // last message, name and unread.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
                int missingId = R.id.tv_date;
                TextView textView6 = (TextView) inflate.findViewById(R.id.tv_date);
                if (textView6 != null) {
                    missingId = R.id.tv_initials;
                    TextView textView7 = (TextView) inflate.findViewById(R.id.tv_initials);
                    if (textView7 != null) {
                        missingId = R.id.tv_job_title;
                        TextView textView8 = (TextView) inflate.findViewById(R.id.tv_job_title);
                        if (textView8 != null) {
                            missingId = R.id.tv_last_message;
                            TextView textView9 = (TextView) inflate.findViewById(R.id.tv_last_message);
                            if (textView9 != null) {
                                missingId = R.id.tv_chat_name;
                                TextView textView10 = (TextView) inflate.findViewById(R.id.tv_chat_name);
                                if (textView10 != null) {
                                    missingId = R.id.tv_unread;
                                    TextView textView11 = (TextView) inflate.findViewById(R.id.tv_unread);
                                    if (textView11 != null) {
                                        // As with applications, the root of item_chat must be a
                                        // MaterialCardView.
                                        MaterialCardView card = (MaterialCardView) inflate;
                                        ItemBinding chatBinding = new ItemBinding();
                                        chatBinding.card = card;
                                        chatBinding.time = textView6;
                                        chatBinding.initials = textView7;
                                        chatBinding.title = textView8;
                                        chatBinding.preview = textView9;
                                        chatBinding.name = textView10;
                                        chatBinding.unread = textView11;
                                        return new ChatCardViewHolder(chatBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Builds the chat list (kind 1) with its own diff callback. userRole starts empty, so names
     * use the generic employer-then-worker fallback until a role is assigned.
     */
    public ItemAdapter(Function1 onItemClick, Function1 onActionClick) {
        super(new ModelDiffCallback(2));
        this.kind = 1;
        this.onItemClick = onItemClick;
        this.onActionClick = onActionClick;
        this.userRole = "";
    }
}
