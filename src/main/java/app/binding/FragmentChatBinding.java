/*
 * Finds the fifteen views of the chat screen once and keeps them as final fields. inflate creates
 * the layout, optionally adds it to a parent, and passes it to bind. bind looks up every view in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Nothing is
 * looked up again after binding, so the fields always point into the view tree that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenia.app.R;

/**
 * View binding for fragment_chat, the chat screen. The field names are the ones ChatFragment uses:
 * toolbar is the header bar, contentPanel the input bar, searchField the message box and
 * searchButton the send button.
 */
public final class FragmentChatBinding {
    /**
     * The inflated layout root. bind casts it, so the layout's root must be a LinearLayout.
     */
    public final LinearLayout rootView;
    public final LinearLayout toolbar;
    public final ImageButton backButton;
    /**
     * Typed as a plain View, so the layout may use any view type under the logo id.
     */
    public final View logo;
    public final TextView tvChatTitle;
    public final TextView tvChatSubtitle;
    /**
     * Also a plain View, like logo, so any view type under online_indicator binds.
     */
    public final View onlineIndicator;
    public final TextView tvLastSeen;
    public final LinearLayout headerPanel;
    public final TextView tvAppliedCount;
    public final RecyclerView list;
    /**
     * Found under footer_panel. Despite the panel name it is bound as a TextView, so a view of
     * another type under that id fails the cast in bind.
     */
    public final TextView footerPanel;
    public final LinearLayout contentPanel;
    public final EditText searchField;
    public final ImageButton searchButton;

    public FragmentChatBinding(LinearLayout rootView, LinearLayout toolbar, ImageButton backButton, View logo,
            TextView tvChatTitle, TextView tvChatSubtitle, View onlineIndicator, TextView tvLastSeen,
            LinearLayout headerPanel, TextView tvAppliedCount, RecyclerView list, TextView footerPanel,
            LinearLayout contentPanel, EditText searchField, ImageButton searchButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.logo = logo;
        this.tvChatTitle = tvChatTitle;
        this.tvChatSubtitle = tvChatSubtitle;
        this.onlineIndicator = onlineIndicator;
        this.tvLastSeen = tvLastSeen;
        this.headerPanel = headerPanel;
        this.tvAppliedCount = tvAppliedCount;
        this.list = list;
        this.footerPanel = footerPanel;
        this.contentPanel = contentPanel;
        this.searchField = searchField;
        this.searchButton = searchButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params. When attachToParent is
     * true, the root is added with addView afterwards, before the views are looked up.
     */
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses View.findViewById, which also tests rootView itself, unlike the descendants-only search
     * in ApplicantCardBinding.
     */
    public static FragmentChatBinding bind(View rootView) {
        // Each lookup runs only after the previous view was found. id is updated first, so a
        // failure leaves it holding the missing view's id.
        int id = R.id.toolbar;
        LinearLayout toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.back_button;
            ImageButton backButton = rootView.findViewById(id);
            if (backButton != null) {
                id = R.id.logo;
                // logo is looked up as a plain View, so this check only tests that the id exists
                // in the tree.
                View logo = rootView.findViewById(id);
                if (logo != null) {
                    id = R.id.tv_chat_title;
                    TextView tvChatTitle = rootView.findViewById(id);
                    if (tvChatTitle != null) {
                        id = R.id.tv_chat_subtitle;
                        TextView tvChatSubtitle = rootView.findViewById(id);
                        if (tvChatSubtitle != null) {
                            id = R.id.online_indicator;
                            View onlineIndicator = rootView.findViewById(id);
                            if (onlineIndicator != null) {
                                id = R.id.tv_last_seen;
                                TextView tvLastSeen = rootView.findViewById(id);
                                if (tvLastSeen != null) {
                                    id = R.id.header_panel;
                                    LinearLayout headerPanel = rootView.findViewById(id);
                                    if (headerPanel != null) {
                                        id = R.id.tv_applied_count;
                                        TextView tvAppliedCount = rootView.findViewById(id);
                                        if (tvAppliedCount != null) {
                                            id = R.id.list;
                                            RecyclerView list = rootView.findViewById(id);
                                            if (list != null) {
                                                id = R.id.footer_panel;
                                                TextView footerPanel = rootView.findViewById(id);
                                                if (footerPanel != null) {
                                                    id = R.id.content_panel;
                                                    LinearLayout contentPanel = rootView.findViewById(id);
                                                    if (contentPanel != null) {
                                                        id = R.id.search_field;
                                                        EditText searchField = rootView.findViewById(id);
                                                        if (searchField != null) {
                                                            id = R.id.search_button;
                                                            ImageButton searchButton = rootView.findViewById(id);
                                                            if (searchButton != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The cast of rootView throws ClassCastException if
                                                                // the root is not a LinearLayout.
                                                                return new FragmentChatBinding((LinearLayout) rootView, toolbar,
                                                                        backButton, logo, tvChatTitle, tvChatSubtitle,
                                                                        onlineIndicator, tvLastSeen, headerPanel, tvAppliedCount,
                                                                        list, footerPanel, contentPanel, searchField, searchButton);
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
        // Converts the numeric id left in id into its resource name. For example, a layout without
        // tv_last_seen throws with that name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
