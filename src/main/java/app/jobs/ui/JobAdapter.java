/*
 * Shows a list of jobs as cards in a RecyclerView. onCreateViewHolder inflates the item layout,
 * finds each required child view and packs them into a JobCardBinding inside an ImageViewHolder,
 * throwing if any one is absent. onBindViewHolder fills that binding from one Job: texts with
 * defaults for nulls, a status label and color, applicant and slot counts, a Glide image, and
 * click listeners. A job whose id starts with "sub_" gets a reduced card with a message and a
 * single whole-card listener; any other job gets the action buttons. Items are diffed by
 * ModelDiffCallback mode 8.
 */
package app.jobs.ui;

import com.nornenia.app.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.JobCardBinding;
import app.employer.coroutines.DashboardHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nornenia.app.data.models.Job;

import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The five handlers come from the caller; bound cards reach them through JobClickListener and
 * JobTagClickListener, which are given this adapter.
 */
public final class JobAdapter extends androidx.recyclerview.widget.ListAdapter {
    public final DashboardHandler onJobClick;
    public final DashboardHandler onApplicantsClick;
    public final DashboardHandler onEditClick;
    public final DashboardHandler onPauseClick;
    public final DashboardHandler onShareClick;
    /** The handlers under the names JobClickListener calls: item, action, secondary action, overflow. */
    public final DashboardHandler onItemClick;
    public final DashboardHandler onActionClick;
    public final DashboardHandler onSecondaryActionClick;
    public final DashboardHandler onOverflowClick;

    public JobAdapter(DashboardHandler onJobClick, DashboardHandler onApplicantsClick, DashboardHandler onEditClick, DashboardHandler onPauseClick, DashboardHandler onShareClick) {
        // Mode 8 makes the list diff Job items by id for identity and by equals for content.
        super(new ModelDiffCallback(8));
        this.onJobClick = onJobClick;
        this.onApplicantsClick = onApplicantsClick;
        this.onEditClick = onEditClick;
        this.onPauseClick = onPauseClick;
        this.onShareClick = onShareClick;
        // The four alias fields hold the same handler objects as onJobClick, onEditClick,
        // onPauseClick and onShareClick; onApplicantsClick has no alias.
        this.onItemClick = onJobClick;
        this.onActionClick = onEditClick;
        this.onSecondaryActionClick = onPauseClick;
        this.onOverflowClick = onShareClick;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_job, parent, false);
        // missingId always holds the id being looked up next, so when a lookup returns null the
        // error names exactly that view; for example, a layout without tv_slots throws with
        // tv_slots in the message.
        int missingId = R.id.btn_view_job;
        MaterialButton viewButton = (MaterialButton) view.findViewById(R.id.btn_view_job);
        if (viewButton != null) {
            missingId = R.id.btn_edit_job;
            MaterialButton editButton = (MaterialButton) view.findViewById(R.id.btn_edit_job);
            if (editButton != null) {
                missingId = R.id.btn_applicants;
                MaterialButton applicantsButton = (MaterialButton) view.findViewById(R.id.btn_applicants);
                if (applicantsButton != null) {
                    missingId = R.id.btn_pause_job;
                    MaterialButton pauseButton = (MaterialButton) view.findViewById(R.id.btn_pause_job);
                    if (pauseButton != null) {
                        missingId = R.id.card_job_actions;
                        MaterialCardView actionCard = (MaterialCardView) view.findViewById(R.id.card_job_actions);
                        if (actionCard != null) {
                            missingId = R.id.iv_job_image;
                            ShapeableImageView imageView = (ShapeableImageView) view.findViewById(R.id.iv_job_image);
                            if (imageView != null) {
                                missingId = R.id.layout_status_row;
                                LinearLayout statusRow = (LinearLayout) view.findViewById(R.id.layout_status_row);
                                if (statusRow != null) {
                                    missingId = R.id.tv_approved;
                                    TextView approvedText = (TextView) view.findViewById(R.id.tv_approved);
                                    if (approvedText != null) {
                                        missingId = R.id.tv_category;
                                        TextView categoryText = (TextView) view.findViewById(R.id.tv_category);
                                        if (categoryText != null) {
                                            missingId = R.id.tv_job_status;
                                            TextView statusText = (TextView) view.findViewById(R.id.tv_job_status);
                                            if (statusText != null) {
                                                missingId = R.id.tv_job_title;
                                                TextView titleText = (TextView) view.findViewById(R.id.tv_job_title);
                                                if (titleText != null) {
                                                    missingId = R.id.tv_location;
                                                    TextView locationText = (TextView) view.findViewById(R.id.tv_location);
                                                    if (locationText != null) {
                                                        missingId = R.id.tv_pending;
                                                        TextView pendingText = (TextView) view.findViewById(R.id.tv_pending);
                                                        if (pendingText != null) {
                                                            missingId = R.id.tv_rate;
                                                            TextView priceText = (TextView) view.findViewById(R.id.tv_rate);
                                                            if (priceText != null) {
                                                                missingId = R.id.tv_slots;
                                                                TextView slotsText = (TextView) view.findViewById(R.id.tv_slots);
                                                                if (slotsText != null) {
                                                                    missingId = R.id.tv_submission_message;
                                                                    TextView messageText = (TextView) view.findViewById(
                                                                            R.id.tv_submission_message);
                                                                    if (messageText != null) {
                                                                        missingId = R.id.tv_total;
                                                                        TextView totalText = (TextView) view.findViewById(
                                                                                R.id.tv_total);
                                                                        if (totalText != null) {
                                                                            // The layout's root must be a MaterialCardView or
                                                                            // this cast throws.
                                                                            MaterialCardView root = (MaterialCardView) view;
                                                                            JobCardBinding binding = new JobCardBinding(root, viewButton,
                                                                                    editButton, applicantsButton, pauseButton, actionCard,
                                                                                    imageView, statusRow, approvedText, categoryText,
                                                                                    statusText, titleText, locationText, pendingText,
                                                                                    priceText, slotsText, messageText, totalText);
                                                                            // onBindViewHolder casts every holder back to
                                                                            // ImageViewHolder and its binding to JobCardBinding,
                                                                            // so the two methods must keep agreeing on these
                                                                            // types.
                                                                            return new ImageViewHolder(binding);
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
        // Reached only when some lookup above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        // Holders from any other adapter fail this cast.
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        Job job = (Job)this.getItem(position);
        JobCardBinding binding = (JobCardBinding) holder.binding;
        Context context = binding.root.getContext();
        String title = job.getTitle();
        binding.titleText.setText(title);
        String category = job.getCategory();
        // A null category shows as "General"; the same local is then reused for the location,
        // where null shows as empty text.
        if (category == null) {
            category = "General";
        }

        binding.categoryText.setText(category);
        category = job.getLocation();
        if (category == null) {
            category = "";
        }

        binding.locationText.setText(category);
        Double rateValue = job.getRate();
        int slots = 1;
        // The rate is truncated toward zero, so 450.75 shows as 450, and a null rate shows as 0;
        // slots starts at 1 so a missing slot count reads as one slot.
        int rate = rateValue != null ? (int)(double)rateValue : 0;
        String payText = job.getPayBasis();
        // A rate of 450 with pay basis "hour" gives the currency sign followed by "450/hour"; a
        // null basis gives "450/day" after the sign.
        String priceText = "\u20b9" + rate + "/" + (payText != null ? payText : "day");
        TextView priceView = binding.priceText;
        priceView.setText(priceText);
        String status = job.getStatus();
        if (status != null) {
            category = status.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(category, "toLowerCase(...)");
        } else {
            category = null;
        }

        // Status "Active" lowercases to "active" and shows "LIVE"; "paused" shows "PAUSED"; a null
        // status shows "PENDING". The status local is reassigned inside this expression.
        String statusText = Intrinsics.areEqual(category, "active") ? "LIVE" : ((status = job.getStatus()) != null ? status.toUpperCase(Locale.ROOT) : null) != null ? status.toUpperCase(Locale.ROOT) : "PENDING";
        TextView statusView = binding.statusText;
        statusView.setText(statusText);
        // The status is read and lowercased again here so the color below uses the same comparison
        // as the label.
        status = job.getStatus();
        if (status != null) {
            category = status.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(category, "toLowerCase(...)");
        } else {
            category = null;
        }

        // Active and rejected each get their own color; any other status, null included, gets a
        // third.
        int statusColor = Intrinsics.areEqual(category, "active") ? Color.parseColor("#22D07A") : (Intrinsics.areEqual(category, "rejected") ? Color.parseColor("#FF6B6B") : Color.parseColor("#FFA040"));
        statusView.setTextColor(statusColor);
        Number count = job.getTotalApplicants();
        // Each missing count displays as 0.
        int totalApplicants = count != null ? count.intValue() : 0;
        count = job.getPendingApplicants();
        int pendingApplicants = count != null ? count.intValue() : 0;
        count = job.getApprovedApplicants();
        int approvedApplicants = count != null ? count.intValue() : 0;
        count = job.getFilled();
        int filled = count != null ? count.intValue() : 0;
        TextView totalView = binding.totalText;
        String totalValue = String.valueOf(totalApplicants);
        totalView.setText(totalValue);
        TextView pendingView = binding.pendingText;
        String pendingValue = String.valueOf(pendingApplicants);
        pendingView.setText(pendingValue);
        TextView approvedView = binding.approvedText;
        String approvedValue = String.valueOf(approvedApplicants);
        approvedView.setText(approvedValue);
        count = job.getSlots();
        if (count != null) {
            slots = count.intValue();
        }

        // With 2 filled and 5 slots the text is "2/5"; with a null slot count it is "2/1".
        String slotsText = filled + "/" + slots;
        TextView slotsView = binding.slotsText;
        slotsView.setText(slotsText);
        String imageUrl = job.getDisplayImageUrl();
        ShapeableImageView imageView = binding.imageView;
        // A null URL, or one the check rejects, gets the fixed drawable R.drawable.ic_job_image_fallback. The image
        // stays visible in both cases.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // The placeholder drawable shows while loading and on load failure; the loaded image
            // fades in and is center-cropped.
            RequestBuilder glideLoader = Glide.with(context).load(imageUrl).placeholder(R.drawable.img_job_placeholder).error(R.drawable.img_job_placeholder).transition(DrawableTransitionOptions.withCrossFade()).centerCrop();
            glideLoader.into(imageView);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // A recycled card may still be loading another job's image, which would replace this one.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.ic_job_image_fallback);
        }

        // Ids prefixed with "sub_" mark submissions still awaiting admin review
        boolean isPlaceholder = StringsKt.startsWith(job.getId(), "sub_", false);
        // Both states are set on every bind because holders are recycled: a card last bound as a
        // submission must get its action card and status row back, and the reverse.
        binding.actionCard.setVisibility(isPlaceholder ? View.GONE : View.VISIBLE);
        binding.statusRow.setVisibility(isPlaceholder ? View.GONE : View.VISIBLE);
        TextView messageView = binding.messageText;
        messageView.setVisibility(isPlaceholder ? View.VISIBLE : View.GONE);
        View view = binding.root;
        if (isPlaceholder) {
            status = job.getStatus();
            if (status != null) {
                category = status.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(category, "toLowerCase(...)");
            } else {
                category = null;
            }

            // A rejected submission gets the rejection text and color; any other status, null
            // included, gets the waiting text and color.
            String message = Intrinsics.areEqual(category, "rejected") ? "❌ Rejected by admin — tap to see the reason" : "⏳ Waiting for admin approval. It goes live once approved.";
            int color = Intrinsics.areEqual(category, "rejected") ? Color.parseColor("#FF6B6B") : Color.parseColor("#FFA040");
            messageView.setText(message);
            messageView.setTextColor(color);
            Double rate2 = job.getRate();
            // A null, zero or negative rate shows a dash instead of the price built above; a
            // positive rate keeps that price text.
            if (!((rate2 != null ? rate2.doubleValue() : 0.0) > 0.0)) {
                priceText = "—";
            }

            priceView.setText(priceText);
            // For a submission the whole card gets one listener and the action buttons get none
            // here, since their container is hidden.
            JobClickListener listener = new JobClickListener(this, job, 0);
            view.setOnClickListener(listener);
        } else {
            // The root's listener is replaced in both branches, so a recycled card never keeps the
            // other kind's click behavior.
            JobTagClickListener tagListener = new JobTagClickListener(holder, job, this, 0);
            binding.pauseButton.setOnClickListener(tagListener);
            // Which button gets which mode is set only here; the local names do not match the
            // buttons, so go by the setOnClickListener target. Swapping modes changes what a
            // button does.
            JobClickListener editListener = new JobClickListener(this, job, 1);
            binding.applicantsButton.setOnClickListener(editListener);
            JobClickListener pauseListener = new JobClickListener(this, job, 2);
            binding.editButton.setOnClickListener(pauseListener);
            JobClickListener shareListener = new JobClickListener(this, job, 3);
            binding.viewButton.setOnClickListener(shareListener);
            JobTagClickListener tagListener2 = new JobTagClickListener(holder, job, this, 1);
            view.setOnClickListener(tagListener2);
        }

    }
}
