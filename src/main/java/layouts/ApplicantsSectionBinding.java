package layouts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The notification row binding (app.cards.ApplicantsSectionBinding, layout item_notification)
 * under the name FeedAdapter inflates it by; it is one and the same binding.
 */
public final class ApplicantsSectionBinding extends app.cards.ApplicantsSectionBinding {

    public ApplicantsSectionBinding(app.cards.ApplicantsSectionBinding binding) {
        super(binding.root, binding.card, binding.iconView, binding.messageView, binding.dateView, binding.unreadIndicator);
    }

    public static ApplicantsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ApplicantsSectionBinding(app.cards.ApplicantsSectionBinding.inflate(inflater, parent, attachToParent));
    }
}
