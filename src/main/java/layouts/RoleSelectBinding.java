/*
 * Gives RoleSelectFragment typed access to the role screen's views: inflate builds the layout and
 * bind looks up each view once by id, so the fragment reads fields instead of searching the tree.
 * getRoot returns the ScrollView the fragment shows.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nornenia.app.R;

/**
 * View binding for fragment_role_select: the two role cards, the login link and the header parts
 * that RoleSelectFragment animates.
 */
public final class RoleSelectBinding {
    public final ScrollView rootView;
    public final TextView loginLink;
    public final CardView cardEmployer;
    public final CardView cardWorker;
    public final LinearLayout headerLayout;
    public final TextView tvHeading;
    public final TextView tvSubtitle;

    public RoleSelectBinding(ScrollView rootView, TextView loginLink, CardView cardEmployer, CardView cardWorker,
            LinearLayout headerLayout, TextView tvHeading, TextView tvSubtitle) {
        this.rootView = rootView;
        this.loginLink = loginLink;
        this.cardEmployer = cardEmployer;
        this.cardWorker = cardWorker;
        this.headerLayout = headerLayout;
        this.tvHeading = tvHeading;
        this.tvSubtitle = tvSubtitle;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static RoleSelectBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one and stays unattached.
        return inflate(inflater, null, false);
    }

    public static RoleSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back rather than the
        // parent, while parent still supplies layout params; with attachToParent true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_role_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoleSelectBinding bind(View root) {
        // The root must be a ScrollView or the cast throws; an id missing from the layout leaves
        // that field null.
        return new RoleSelectBinding((ScrollView) root,
                (TextView) root.findViewById(R.id.tv_login_link),
                (CardView) root.findViewById(R.id.card_employer),
                (CardView) root.findViewById(R.id.card_worker),
                (LinearLayout) root.findViewById(R.id.layout_header),
                (TextView) root.findViewById(R.id.tv_heading),
                (TextView) root.findViewById(R.id.tv_subtitle));
    }
}
