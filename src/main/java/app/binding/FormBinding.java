/*
 * Holds the views of an input form that the caller supplies: three dropdowns, six text inputs with
 * eight input layouts, several buttons, an image and a toolbar. Each view is stored under a
 * generic name, and two of them are stored a second time under other names, so writes through
 * either name reach the same view. Nothing is inflated or looked up here, and all references are
 * final and fixed by the constructor.
 */
package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormBinding {
    public final AutoCompleteTextView emailDropdown;
    public final AutoCompleteTextView nameDropdown;
    public final AutoCompleteTextView typeDropdown;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final Button deleteButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText noteInput;
    public final TextInputEditText tagInput;
    public final TextInputEditText urlInput;
    /**
     * There are eight layouts but six inputs; typeLayout and dateLayout have no matching
     * TextInputEditText field in this class.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout noteLayout;
    public final TextInputLayout tagLayout;
    public final TextInputLayout urlLayout;
    public final TextInputLayout typeLayout;
    public final TextInputLayout dateLayout;
    public final ImageView iconView;
    public final ImageButton clearButton;
    public final MaterialToolbar toolbar;
    /**
     * cancelButton again, under the name PostAvailabilityFragment uses for it (btn_remove_image).
     */
    public final MaterialButton btnRemoveImage;
    /**
     * iconView again, under the name PostAvailabilityFragment uses for it (iv_work_image_preview).
     */
    public final ImageView ivWorkImagePreview;

    /**
     * Arguments are taken by position, and most share a type (three dropdowns, six inputs, eight
     * layouts), so a swap compiles silently. The dropdowns come name, email, type here, while the
     * fields declare email first, so follow this parameter list when calling. No argument is
     * null-checked.
     */
    public FormBinding(LinearLayout root, AutoCompleteTextView nameDropdown, AutoCompleteTextView emailDropdown, AutoCompleteTextView typeDropdown, ImageButton clearButton, MaterialButton saveButton, MaterialButton cancelButton, Button deleteButton, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText noteInput, TextInputEditText tagInput, TextInputEditText urlInput, ImageView iconView, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout noteLayout, TextInputLayout tagLayout, TextInputLayout urlLayout, TextInputLayout typeLayout, TextInputLayout dateLayout, MaterialToolbar toolbar) {
        this.nameDropdown = nameDropdown;
        this.emailDropdown = emailDropdown;
        this.typeDropdown = typeDropdown;
        this.clearButton = clearButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.noteInput = noteInput;
        this.tagInput = tagInput;
        this.urlInput = urlInput;
        this.iconView = iconView;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.noteLayout = noteLayout;
        this.tagLayout = tagLayout;
        this.urlLayout = urlLayout;
        this.typeLayout = typeLayout;
        this.dateLayout = dateLayout;
        this.toolbar = toolbar;
        // btnRemoveImage and cancelButton are one MaterialButton, and ivWorkImagePreview and
        // iconView are one ImageView. A listener or visibility set through either name affects the
        // other.
        this.btnRemoveImage = cancelButton;
        this.ivWorkImagePreview = iconView;
    }
}
