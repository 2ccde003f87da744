/*
 * Holds the views of the job detail screen, found in an inflated fragment_job_detail tree. inflate
 * creates the tree and hands its root to bind, which looks up 22 views by id and builds the
 * binding only when all of them were found. If any view is missing, the whole bind stops with a
 * NullPointerException that names a resource id, and no partial binding is returned. Three views
 * are stored a second time under other names, so each pair of fields always refers to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.nornenia.app.R;

/**
 * View binding of fragment_job_detail (built by JobDetailFragment.onCreateView).
 */
public final class JobDetailBinding {
    /**
     * fragment_job_detail's root. bind casts the inflated root to LinearLayout, so a layout with a
     * different root type throws ClassCastException.
     */
    public final LinearLayout root;
    /** btn_apply: apply / application state. */
    public final Button btnApply;
    /** Same view as btnApply (DeferredAction's name). */
    public final Button applyButton;
    /** btn_comments: opens the comments sheet. */
    public final Button btnSave;
    /** btn_request_employer_contact: sends a contact request. */
    public final Button btnContactRequest;
    /** btnContactRequest under the name the contact action uses. */
    public final Button contactButton;
    /** btn_revoke: withdraw the application. */
    public final Button btnRevoke;
    /** btn_submit_rating. */
    public final Button submitButton;
    /** Same view as submitButton (the name JobDetailFragment sets its click listener by). */
    public final Button txtShowMore;
    /** card_image: holds the job image. */
    public final MaterialCardView imageContainer;
    /** card_poster: poster name and contact state. */
    public final MaterialCardView posterContainer;
    /** card_rating: rating section. */
    public final MaterialCardView applicationSection;
    /**
     * chip_group_skills.
     */
    public final ChipGroup skillsGroup;
    /** et_review: rating comment. */
    public final EditText commentInput;
    /**
     * iv_job_image.
     */
    public final ImageView imageView;
    public final RatingBar ratingBar;
    public final Toolbar toolbar;
    /**
     * tv_category.
     */
    public final TextView categoryText;
    /** tv_contact_info: contact status, phone and email. */
    public final TextView btnContactRevoke;
    /**
     * tv_job_detail_extra.
     */
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView locationText;
    /**
     * tv_job_detail_extra2.
     */
    public final TextView posterNameText;
    /** tv_job_detail_extra3: notice shown on the poster's own job. */
    public final TextView ownerSection;
    /**
     * tv_rate.
     */
    public final TextView payText;
    /**
     * tv_slots_available.
     */
    public final TextView slotsText;

    /**
     * Takes 23 views and fills 26 fields: applyButton, contactButton and txtShowMore copy the
     * btnApply, btnContactRequest and submitButton references rather than holding separate views.
     * bind only ever passes non-null views, but a direct caller gets no such check, and a null
     * argument is stored as it is.
     */
    public JobDetailBinding(LinearLayout root, Button btnApply, Button btnSave, Button btnContactRequest, Button btnRevoke, Button submitButton, MaterialCardView imageContainer, MaterialCardView posterContainer, MaterialCardView applicationSection, ChipGroup skillsGroup, EditText commentInput, ImageView imageView, RatingBar ratingBar, Toolbar toolbar, TextView categoryText, TextView btnContactRevoke, TextView descriptionText, TextView titleText, TextView locationText, TextView posterNameText, TextView ownerSection, TextView payText, TextView slotsText) {
        this.root = root;
        this.btnApply = btnApply;
        this.applyButton = btnApply;
        this.btnSave = btnSave;
        this.btnContactRequest = btnContactRequest;
        this.contactButton = btnContactRequest;
        this.btnRevoke = btnRevoke;
        this.submitButton = submitButton;
        this.txtShowMore = submitButton;
        this.imageContainer = imageContainer;
        this.posterContainer = posterContainer;
        this.applicationSection = applicationSection;
        this.skillsGroup = skillsGroup;
        this.commentInput = commentInput;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.toolbar = toolbar;
        this.categoryText = categoryText;
        this.btnContactRevoke = btnContactRevoke;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.locationText = locationText;
        this.posterNameText = posterNameText;
        this.ownerSection = ownerSection;
        this.payText = payText;
        this.slotsText = slotsText;
    }

    /**
     * Returns the LinearLayout that bind cast. The binding holds no other root.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is not attached to anything and gets no layout params
     * from a parent. The caller must add it to a view tree itself.
     */
    public static JobDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    public static JobDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, and that root is what bind needs. Attaching, when asked for, is done by hand on
        // the next lines.
        View root = inflater.inflate(R.layout.fragment_job_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JobDetailBinding bind(View rootView) {
        // id is set before each lookup that can fail, so the exception at the end has a resource
        // to name. It starts at btn_apply because that lookup alone is checked before the others
        // run.
        int id = R.id.btn_apply;
        // findViewById on the root searches the root and its whole subtree and returns null when
        // no view has the id. The generic result is cast on assignment, so a view of another class
        // at this id throws ClassCastException.
        Button btnApply = rootView.findViewById(id);
        if (btnApply != null) {
            id = R.id.btn_comments;
            Button btnSave = rootView.findViewById(id);
            id = R.id.btn_request_employer_contact;
            Button btnContactRequest = rootView.findViewById(id);
            id = R.id.btn_revoke;
            Button btnRevoke = rootView.findViewById(id);
            id = R.id.btn_submit_rating;
            Button submitButton = rootView.findViewById(id);
            MaterialCardView imageContainer = rootView.findViewById(R.id.card_image);
            MaterialCardView posterContainer = rootView.findViewById(R.id.card_poster);
            MaterialCardView applicationSection = rootView.findViewById(R.id.card_rating);
            ChipGroup skillsGroup = rootView.findViewById(R.id.chip_group_skills);
            EditText commentInput = rootView.findViewById(R.id.et_review);
            ImageView imageView = rootView.findViewById(R.id.iv_job_image);
            RatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            TextView categoryText = rootView.findViewById(R.id.tv_category);
            TextView btnContactRevoke = rootView.findViewById(R.id.tv_contact_info);
            TextView descriptionText = rootView.findViewById(R.id.tv_job_detail_extra);
            TextView titleText = rootView.findViewById(R.id.tv_job_title);
            TextView locationText = rootView.findViewById(R.id.tv_location);
            TextView posterNameText = rootView.findViewById(R.id.tv_job_detail_extra2);
            TextView ownerSection = rootView.findViewById(R.id.tv_job_detail_extra3);
            TextView payText = rootView.findViewById(R.id.tv_rate);
            TextView slotsText = rootView.findViewById(R.id.tv_slots_available);
            // The remaining 21 lookups are tested together. If any one of them, for example
            // card_rating, is null, control falls through to the throw below and no binding is
            // built.
            if (btnSave != null && btnContactRequest != null && btnRevoke != null && submitButton != null
                    && imageContainer != null && posterContainer != null && applicationSection != null
                    && skillsGroup != null && commentInput != null && imageView != null && ratingBar != null
                    && toolbar != null && categoryText != null && btnContactRevoke != null && descriptionText != null
                    && titleText != null && locationText != null && posterNameText != null && ownerSection != null
                    && payText != null && slotsText != null) {
                // The root is cast only after every view has been found. A root that is not a
                // LinearLayout therefore throws ClassCastException here, not the missing-view
                // exception.
                return new JobDetailBinding((LinearLayout) rootView, btnApply, btnSave, btnContactRequest, btnRevoke, submitButton, imageContainer, posterContainer, applicationSection, skillsGroup, commentInput, imageView, ratingBar, toolbar, categoryText, btnContactRevoke, descriptionText, titleText, locationText, posterNameText, ownerSection, payText, slotsText);
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
