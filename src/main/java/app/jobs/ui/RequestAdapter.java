/*
 * Shows worker requests in a RecyclerView, grouped under category headers. submitList sorts the
 * requests, groups them by category, orders the groups and flattens them into items as a
 * HeaderItem followed by its RequestItems. getItemViewType maps these to types 0 and 1,
 * onCreateViewHolder builds a SimpleTextViewHolder or a RequestViewHolder, and onBindViewHolder
 * styles the header or fills the request row. Taps on a row reach the three callbacks through
 * RequestClickListener.
 */
package app.jobs.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.nornenia.app.R;
import com.nornenia.app.data.models.WorkerRequest;

import app.util.DateUtilsKt;
import app.binding.ThemeStyleHolder;
import app.sorting.SortComparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RequestAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped row's WorkerRequest, and only when that request has a non-blank chat id.
     */
    public final Function1 onChatClick;
    public final Function1 onDetailClick;
    /**
     * Receives the WorkerRequest from the view button, which is shown only for approved requests.
     */
    public final Function1 onViewClick;
    /**
     * The flattened rows built by submitList, each a HeaderItem or a RequestItem; adapter
     * positions are indexes into this list.
     */
    public final ArrayList items = new ArrayList();

    public RequestAdapter(Function1 onChatClick, Function1 onDetailClick, Function1 onViewClick) {
        this.onChatClick = onChatClick;
        this.onDetailClick = onDetailClick;
        this.onViewClick = onViewClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem listItem = (ListItem) this.items.get(position);
        if (listItem instanceof HeaderItem) {
            return 0;
        }
        if (listItem instanceof RequestItem) {
            return 1;
        }
        // Any other ListItem subtype has no view type and fails here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItem listItem = (ListItem) this.items.get(position);
        if (listItem instanceof HeaderItem) {
            SimpleTextViewHolder simpleTextViewHolder = (SimpleTextViewHolder) viewHolder;
            HeaderItem headerItem = (HeaderItem) listItem;
            Intrinsics.checkNotNullParameter(headerItem, "header");
            String upperCase = headerItem.category.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            TextView textView = simpleTextViewHolder.textView;
            textView.setText(upperCase);
            textView.setTextSize(11.0f);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextColor(Color.parseColor("#059669"));
            View view = simpleTextViewHolder.itemView;
            // Padding is given in dp and converted with the screen density. At density 2.0 it is
            // 24 px left and right, 28 px top and 8 px bottom. The int cast truncates, so at
            // density 1.75 the 14 dp top becomes 24 px rather than 24.5.
            textView.setPadding((int) (view.getResources().getDisplayMetrics().density * 12), (int) (view.getResources().getDisplayMetrics().density * 14), (int) (12 * view.getResources().getDisplayMetrics().density), (int) (view.getResources().getDisplayMetrics().density * 4));
            textView.setLetterSpacing(0.08f);
            return;
        }
        if (!(listItem instanceof RequestItem)) {
            throw new NoWhenBranchMatchedException();
        }
        RequestViewHolder requestViewHolder = (RequestViewHolder) viewHolder;
        WorkerRequest workerRequest = ((RequestItem) listItem).request;
        Intrinsics.checkNotNullParameter(workerRequest, "request");
        ThemeStyleHolder themeStyleHolder = requestViewHolder.binding;
        TextView textView2 = (TextView) themeStyleHolder.surfaceColor;
        String jobTitle = workerRequest.getJobTitle();
        // A blank job title counts as missing and falls back to "General Work". A null worker name
        // becomes "Worker", but a blank name is shown as is.
        if (jobTitle != null && StringsKt.isBlank(jobTitle)) {
            jobTitle = null;
        }
        if (jobTitle == null) {
            jobTitle = "General Work";
        }
        textView2.setText(jobTitle);
        String workerName = workerRequest.getWorkerName();
        if (workerName == null) {
            workerName = "Worker";
        }
        ((TextView) themeStyleHolder.hintColor).setText(workerName);
        // The status is upper-cased without a null check, so it must be non-null. Its color is the
        // second value of DateUtilsKt.statusStyle, and Color.parseColor throws on a string it
        // cannot parse.
        String upperCase2 = workerRequest.getStatus().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        TextView textView3 = (TextView) themeStyleHolder.textColor;
        textView3.setText(upperCase2);
        textView3.setTextColor(Color.parseColor((String) DateUtilsKt.statusStyle(workerRequest.getStatus()).getSecond()));
        String requestedDate = workerRequest.getRequestedDate();
        // If the date is null, or formatDate returns null, the text becomes empty, so a reused row
        // does not keep the previous date.
        if (requestedDate == null || (requestedDate = DateUtilsKt.formatDate(requestedDate)) == null) {
            requestedDate = "";
        }
        ((TextView) themeStyleHolder.paint).setText(requestedDate);
        String workerImage = workerRequest.getWorkerImage();
        if (workerImage != null && StringsKt.isBlank(workerImage)) {
            workerImage = null;
        }
        ShapeableImageView shapeableImageView = (ShapeableImageView) themeStyleHolder.accentColor;
        // Without an image, any Glide load still pending for this reused view is cancelled first,
        // so an earlier row's picture cannot arrive later and replace the placeholder.
        if (workerImage == null || StringsKt.isBlank(workerImage)) {
            Glide.with(shapeableImageView).clear(shapeableImageView);
            shapeableImageView.setImageResource(R.drawable.ic_person);
        } else {
            RequestManager requestManager = Glide.with(shapeableImageView);
            // The placeholder and the error image are both ic_person, so a failed load looks like
            // a missing image. Successful loads are circle-cropped and cross-faded in.
            requestManager.load(workerImage).placeholder(R.drawable.ic_person).error(R.drawable.ic_person).circleCrop().transition(DrawableTransitionOptions.withCrossFade()).into(shapeableImageView);
        }
        boolean statusApproved = Intrinsics.areEqual(workerRequest.getStatus().toLowerCase(Locale.ROOT), "approved");
        String contactStatus = workerRequest.getContactStatus();
        // A request counts as approved when either its status or its contact status equals
        // "approved", ignoring case. A null contact status does not count. The view button is
        // visible only in that case and GONE otherwise.
        boolean approved = statusApproved | Intrinsics.areEqual(contactStatus != null ? contactStatus.toLowerCase(Locale.ROOT) : null, "approved");
        View viewButton = (TextView) themeStyleHolder.secondaryColor;
        viewButton.setVisibility(approved ? 0 : 8);
        RequestAdapter requestAdapter = requestViewHolder.adapter;
        // Each bind attaches new listeners that hold this row's request, so a recycled view always
        // reports the request it now shows. The view button uses kind 0, the whole row kind 1 and
        // the backgroundColor view kind 2.
        viewButton.setOnClickListener(new RequestClickListener(requestAdapter, workerRequest, 0));
        RequestClickListener requestClickListener = new RequestClickListener(workerRequest, requestAdapter);
        ((LinearLayout) themeStyleHolder.primaryColor).setOnClickListener(requestClickListener);
        RequestClickListener requestClickListener2 = new RequestClickListener(requestAdapter, workerRequest, 2);
        ((TextView) themeStyleHolder.backgroundColor).setOnClickListener(requestClickListener2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType != 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_request, viewGroup, false);
            // missingId tracks the id being checked, so the exception names the first missing view.
            int missingId = R.id.hintView;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.hintView);
            if (textView != null) {
                missingId = R.id.iconView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.iconView);
                if (textView2 != null) {
                    missingId = R.id.leadingIcon;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.leadingIcon);
                    if (shapeableImageView != null) {
                        missingId = R.id.menuButton;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.menuButton);
                        if (textView3 != null) {
                            missingId = R.id.message_badge;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.message_badge);
                            if (textView4 != null) {
                                missingId = R.id.nameField;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.nameField) != null) {
                                    missingId = R.id.normalText;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.normalText);
                                    if (textView6 != null) {
                                        missingId = R.id.spinnerView;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.spinnerView);
                                        if (textView7 != null) {
                                            return new RequestViewHolder(this, new ThemeStyleHolder((LinearLayout) inflate, textView, textView2, shapeableImageView, textView3, textView4, textView6, textView7));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        return new SimpleTextViewHolder(viewGroup);
    }

    /**
     * The given list is only read, and items is rebuilt from scratch; a null or blank category is
     * grouped under "Other". Example: A ("Plumbing"), B (" ") and C (null) give the groups
     * Plumbing [A] and Other [B, C]. That makes five rows, a header with A and a header with B and
     * C, with the groups in the order SortComparator(4) gives.
     */
    public final void submitList(List list) {
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        arrayList.clear();
        // Requests are appended in sorted order, and LinkedHashMap keeps each group's list in that
        // order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object request : CollectionsKt.sortedWith(list, new SortComparator(5))) {
            String category = ((WorkerRequest) request).getCategory();
            if (category != null && StringsKt.isBlank(category)) {
                category = null;
            }
            if (category == null) {
                category = "Other";
            }
            Object group = linkedHashMap.get(category);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(category, group);
            }
            ((List) group).add(request);
        }
        // The comparator orders only the groups; rows inside a group keep the order from the first
        // sort.
        Iterator it = CollectionsKt.sortedWith(linkedHashMap.entrySet(), new SortComparator(4)).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String categoryName = (String) entry.getKey();
            List list2 = (List) entry.getValue();
            arrayList.add(new HeaderItem(categoryName));
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                arrayList.add(new RequestItem((WorkerRequest) it2.next()));
            }
        }
        // Old rows are reported as removed and new ones as inserted, both from position 0, with no
        // diff; with an empty list only the removal has an effect.
        notifyItemRangeRemoved(0, size);
        notifyItemRangeInserted(0, arrayList.size());
    }
}
