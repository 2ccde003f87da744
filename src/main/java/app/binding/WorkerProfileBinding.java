/*
 * Gives the worker profile screen typed references to every view in its layout, so they are looked
 * up only once. inflate builds the view hierarchy and passes its root to bind. bind finds each of
 * the 26 required ids, stops at the first one that is absent, casts the results and hands them to
 * the constructor. The constructor stores them in final fields and fills three more fields with
 * views it already holds, so two names can reach one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.nornenia.app.R;

/**
 * View binding of fragment_worker_profile (built by WorkerProfileFragment.onCreateView).
 */
public final class WorkerProfileBinding {
    /**
     * This is always the view passed to bind, cast to CoordinatorLayout, and getRoot returns this
     * same object.
     */
    public final CoordinatorLayout root;
    public final MaterialCardView bottomBar;
    /** The bottom bar again, under the name the profile screen pads it by. */
    public final MaterialCardView avatarImage;
    public final Button btnCallWorker;
    /** btn_hire: "Request to Hire". */
    public final AppCompatButton hireButton;
    /** btn_request_contact. */
    public final Button contactButton;
    /** btn_submit_rating. */
    public final AppCompatButton submitButton;
    /** Same view as submitButton (the name WorkerProfileFragment sets its click listener by). */
    public final AppCompatButton editBtn;
    public final TextView btnViewDocument;
    public final MaterialCardView cardContact;
    public final MaterialCardView cardDocument;
    public final MaterialCardView cardRating;
    public final ChipGroup chipGroupSkills;
    /** et_review: rating comment. */
    public final EditText commentInput;
    /** Same view as commentInput (ProfileClickListener's name). */
    public final EditText reviewInput;
    public final ShapeableImageView ivWorkerPhoto;
    public final RatingBar ratingBar;
    public final LinearLayout rowEmail;
    public final LinearLayout rowName;
    public final LinearLayout rowPhone;
    public final Toolbar toolbar;
    public final TextView tvCategory;
    public final TextView tvContactEmail;
    public final TextView tvContactName;
    public final TextView tvContactStatus;
    public final TextView tvDocument;
    public final TextView tvLocation;
    public final TextView tvRate;
    public final TextView tvWorkerName;
    public final TextView tvWorkerPhone;

    /**
     * Takes 27 views and sets 30 fields. avatarImage, editBtn and reviewInput get bottomBar,
     * submitButton and commentInput, so a listener or text set through either name acts on the
     * same view. The parameter order must match the casts in bind.
     */
    public WorkerProfileBinding(CoordinatorLayout root, MaterialCardView bottomBar, Button btnCallWorker, AppCompatButton hireButton, Button contactButton, AppCompatButton submitButton, TextView btnViewDocument, MaterialCardView cardContact, MaterialCardView cardDocument, MaterialCardView cardRating, ChipGroup chipGroupSkills, EditText commentInput, ShapeableImageView ivWorkerPhoto, RatingBar ratingBar, LinearLayout rowEmail, LinearLayout rowName, LinearLayout rowPhone, Toolbar toolbar, TextView tvCategory, TextView tvContactEmail, TextView tvContactName, TextView tvContactStatus, TextView tvDocument, TextView tvLocation, TextView tvRate, TextView tvWorkerName, TextView tvWorkerPhone) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.avatarImage = bottomBar;
        this.btnCallWorker = btnCallWorker;
        this.hireButton = hireButton;
        this.contactButton = contactButton;
        this.submitButton = submitButton;
        this.editBtn = submitButton;
        this.btnViewDocument = btnViewDocument;
        this.cardContact = cardContact;
        this.cardDocument = cardDocument;
        this.cardRating = cardRating;
        this.chipGroupSkills = chipGroupSkills;
        this.commentInput = commentInput;
        this.reviewInput = commentInput;
        this.ivWorkerPhoto = ivWorkerPhoto;
        this.ratingBar = ratingBar;
        this.rowEmail = rowEmail;
        this.rowName = rowName;
        this.rowPhone = rowPhone;
        this.toolbar = toolbar;
        this.tvCategory = tvCategory;
        this.tvContactEmail = tvContactEmail;
        this.tvContactName = tvContactName;
        this.tvContactStatus = tvContactStatus;
        this.tvDocument = tvDocument;
        this.tvLocation = tvLocation;
        this.tvRate = tvRate;
        this.tvWorkerName = tvWorkerName;
        this.tvWorkerPhone = tvWorkerPhone;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach the result to anything.
     */
    public static WorkerProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, so bind receives the inflated root rather than the
     * parent. When attachToParent is true, the root is added afterwards, and that needs a non-null
     * parent.
     */
    public static WorkerProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_worker_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkerProfileBinding bind(View rootView) {
        // Each id's position here is the index its view gets in v and decides the cast it receives
        // below. For example, rating_bar_worker sits at index 12 and becomes the RatingBar, so
        // inserting an id shifts every later cast.
        int[] ids = {R.id.bottom_bar, R.id.btn_call_worker, R.id.btn_hire, R.id.btn_request_contact, R.id.btn_submit_rating,
                R.id.btn_view_document, R.id.card_contact, R.id.card_document, R.id.card_rating, R.id.chip_group_skills,
                R.id.et_review, R.id.iv_worker_photo, R.id.rating_bar_worker, R.id.row_email, R.id.row_name, R.id.row_phone,
                R.id.toolbar, R.id.tv_category, R.id.tv_contact_email, R.id.tv_contact_name, R.id.tv_contact_status,
                R.id.tv_document, R.id.tv_location, R.id.tv_rate, R.id.tv_worker_name, R.id.tv_worker_phone};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById also matches the root itself, so an id anywhere in the inflated tree is
            // found. The first id that is not found stops the loop with a NullPointerException
            // naming its full resource name, and the ids after it are never looked up.
            v[i] = rootView.findViewById(ids[i]);
            if (v[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts run only after all 26 lookups have succeeded. A failure here is therefore a
        // ClassCastException from a view whose type is not the one expected, including a root that
        // is not a CoordinatorLayout.
        return new WorkerProfileBinding((CoordinatorLayout) rootView, (MaterialCardView) v[0], (Button) v[1], (AppCompatButton) v[2], (Button) v[3], (AppCompatButton) v[4],
                (TextView) v[5], (MaterialCardView) v[6], (MaterialCardView) v[7], (MaterialCardView) v[8], (ChipGroup) v[9],
                (EditText) v[10], (ShapeableImageView) v[11], (RatingBar) v[12], (LinearLayout) v[13], (LinearLayout) v[14], (LinearLayout) v[15],
                (Toolbar) v[16], (TextView) v[17], (TextView) v[18], (TextView) v[19], (TextView) v[20],
                (TextView) v[21], (TextView) v[22], (TextView) v[23], (TextView) v[24], (TextView) v[25]);
    }
}
