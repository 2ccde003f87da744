/*
 * Gives the post-job screen FormBinding's view fields, built from fragment_post_job's views, plus
 * two extra names for views FormBinding already holds. The constructor reorders only the first two
 * dropdowns; every other view reaches FormBinding in the order it arrives.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.FormBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_post_job: the shared FormBinding, built from the post-job screen's views in
 * that screen's order (category dropdown first, then location), plus the post-job names of two of
 * its views.
 */
public final class FragmentPostJobBinding extends FormBinding {
    /** The job description layout (til_job_description), which FormBinding calls emailLayout. */
    public final TextInputLayout amountLayout;
    /** The "Post Job" submit button (btn_submit_job), which FormBinding calls deleteButton. */
    public final Button SubmitButton;

    public FragmentPostJobBinding(LinearLayout root, AutoCompleteTextView emailDropdown, AutoCompleteTextView nameDropdown, AutoCompleteTextView typeDropdown, ImageButton clearButton, MaterialButton saveButton, MaterialButton cancelButton, Button deleteButton, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText noteInput, TextInputEditText tagInput, TextInputEditText urlInput, ImageView iconView, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout noteLayout, TextInputLayout tagLayout, TextInputLayout urlLayout, TextInputLayout typeLayout, TextInputLayout dateLayout, MaterialToolbar toolbar) {
        // The first two dropdowns cross over: the second argument, nameDropdown, fills
        // FormBinding's first slot and the first argument its second; all remaining views keep
        // their order.
        super(root, nameDropdown, emailDropdown, typeDropdown, clearButton, saveButton, cancelButton, deleteButton,
                nameInput, emailInput, phoneInput, noteInput, tagInput, urlInput, iconView, nameLayout, emailLayout,
                phoneLayout, noteLayout, tagLayout, urlLayout, typeLayout, dateLayout, toolbar);
        // The same view object as FormBinding's emailLayout, not a copy, so an error or text set
        // through either name shows on the one field; SubmitButton below shares deleteButton the
        // same way.
        this.amountLayout = emailLayout;
        this.SubmitButton = deleteButton;
    }
}
