/*
 * Binds the views of one nearby-job card. inflate creates item_nearby_job, and bind finds nine
 * child views one after another, stopping at the first one that is missing. In that case it throws
 * a NullPointerException naming exactly that id. Only when all nine exist does bind build the
 * binding, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nornenia.app.R;

/**
 * View binding of item_nearby_job, one job card of a job feed (FeedAdapter view type 1).
 */
public final class NearbyJobItemBinding implements ViewBinding {
    /**
     * Item root. bind casts the inflated root to MaterialCardView.
     */
    public final MaterialCardView root;
    /**
     * bind finds this view as a ShapeableImageView but stores it under the wider ImageView type.
     */
    public final ImageView image;
    public final TextView imagePlaceholder;
    public final TextView appliedBadge;
    public final TextView title;
    public final TextView category;
    /**
     * distance holds the tv_location view, price holds tv_rate and payBasis holds tv_pay_basis.
     */
    public final TextView distance;
    public final TextView price;
    public final TextView payBasis;
    public final TextView date;

    public NearbyJobItemBinding(MaterialCardView root, ImageView image, TextView imagePlaceholder, TextView appliedBadge, TextView title, TextView category, TextView distance, TextView price, TextView payBasis, TextView date) {
        this.root = root;
        this.image = image;
        this.imagePlaceholder = imagePlaceholder;
        this.appliedBadge = appliedBadge;
        this.title = title;
        this.category = category;
        this.distance = distance;
        this.price = price;
        this.payBasis = payBasis;
        this.date = date;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * There is no single-argument inflate, so a parent must always be given. For a RecyclerView
     * item, attachToParent must be false, because the RecyclerView adds item views itself.
     */
    public static NearbyJobItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_nearby_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set just before each lookup, and only the null check of that same lookup can end the
     * chain. The throw below therefore reports the first missing view. For example, if
     * tv_job_title is absent, the image, placeholder and badge lookups pass, id becomes
     * tv_job_title, title is null, and control drops straight to the throw.
     */
    public static NearbyJobItemBinding bind(View rootView) {
        int id = R.id.iv_job_image;
        // findChildViewById searches the root's children, not the root itself. Its generic result
        // is cast on assignment, so any view at iv_job_image that is not a ShapeableImageView
        // throws ClassCastException.
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.tv_image_placeholder;
            TextView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (imagePlaceholder != null) {
                id = R.id.tv_applied_badge;
                TextView appliedBadge = ViewBindings.findChildViewById(rootView, id);
                if (appliedBadge != null) {
                    id = R.id.tv_job_title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.tv_category;
                        TextView category = ViewBindings.findChildViewById(rootView, id);
                        if (category != null) {
                            id = R.id.tv_location;
                            TextView distance = ViewBindings.findChildViewById(rootView, id);
                            if (distance != null) {
                                id = R.id.tv_rate;
                                TextView price = ViewBindings.findChildViewById(rootView, id);
                                if (price != null) {
                                    id = R.id.tv_pay_basis;
                                    TextView payBasis = ViewBindings.findChildViewById(rootView, id);
                                    if (payBasis != null) {
                                        id = R.id.tv_job_date;
                                        TextView date = ViewBindings.findChildViewById(rootView, id);
                                        if (date != null) {
                                            return new NearbyJobItemBinding((MaterialCardView) rootView, image, imagePlaceholder, appliedBadge, title, category, distance, price, payBasis, date);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, because the success path returns from inside
        // the innermost if.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
