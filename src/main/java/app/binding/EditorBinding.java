/*
 * Holds fifteen views of an editor screen that the caller passes in, each under a generic field.
 * Six of its edit texts are stored a second time under another set of names, so both names reach
 * one EditText. Nothing is inflated or looked up here, and every reference is final and fixed when
 * the constructor runs.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditorBinding {
    public final ImageView iconView;
    public final Button confirmButton;
    public final EditText nameField;
    public final ImageView avatarView;
    public final EditText emailField;
    public final EditText phoneField;
    public final EditText addressField;
    public final EditText cityField;
    public final EditText zipField;
    public final ImageButton cancelButton;
    public final Button helpButton;
    public final LinearLayout container;
    public final TextView hintView;
    public final LinearLayout buttonRow;
    public final TextView errorView;
    /**
     * The edit texts again, under the names EditProfileFragment uses. They follow the layout
     * (fragment_edit_profile: et_address, et_bio, et_company, et_name, et_phone, et_skills in
     * constructor order), so nameField holds the address and addressField the name.
     */
    public final EditText nameInput;
    public final EditText bioInput;
    public final EditText skillsInput;
    public final EditText phoneInput;
    public final EditText companyInput;
    public final EditText addressInput;

    /**
     * Takes all fifteen views by position, and none is checked for null. Six EditText parameters
     * sit side by side, so a swapped pair still compiles and moves both the generic field and its
     * alias together.
     */
    public EditorBinding(LinearLayout container, ImageButton cancelButton, Button confirmButton, ImageView iconView, Button helpButton, LinearLayout buttonRow, EditText nameField, EditText emailField, EditText phoneField, EditText addressField, EditText cityField, EditText zipField, ImageView avatarView, TextView hintView, TextView errorView) {
        this.container = container;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.helpButton = helpButton;
        this.buttonRow = buttonRow;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.zipField = zipField;
        this.avatarView = avatarView;
        this.hintView = hintView;
        this.errorView = errorView;
        // Each alias takes the same parameter as one generic field, so these pairs name a single
        // EditText each: addressInput and nameField, bioInput and emailField, companyInput and
        // phoneField, nameInput and addressField, phoneInput and cityField, skillsInput and
        // zipField.
        this.addressInput = nameField;
        this.bioInput = emailField;
        this.companyInput = phoneField;
        this.nameInput = addressField;
        this.phoneInput = cityField;
        this.skillsInput = zipField;
    }
}
