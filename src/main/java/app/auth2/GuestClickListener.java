package app.auth2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavOptions;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.nornenia.app.R;
import com.nornenia.app.ui.auth.GuestFragment;
import com.nornenia.app.ui.shared.MessagesFragment;

import kotlin.jvm.functions.Function0;
import navigation.NavControllerExtensions;
import widgets.RoleSelectBinding;

/**
 * Shared click listener whose variant fixes the target type. 0: GuestFragment. 1:
 * MaterialDatePicker. 2: RoleSelectBinding. 3: MessagesFragment. 4: clear-text icon. 5: dropdown
 * icon. Any other value: password toggle icon.
 */
public final class GuestClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public GuestClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                // Same navigation as the guest sheet's Sign In: home is popped inclusively and
                // there are no animations.
                NavControllerExtensions.findNavController((GuestFragment) target).navigate(R.id.loginFragment, null, new NavOptions(false, false, R.id.homeFragment, true, false, -1, -1, -1, -1));
                break;
            case 1:
                MaterialDatePicker datePicker = (MaterialDatePicker) target;
                // Confirm is enabled only while the current selection is complete, and this is
                // re-checked before the mode changes.
                datePicker.confirmButton.setEnabled(datePicker.getDateSelector().isSelectionComplete());
                datePicker.headerToggleButton.toggle();
                // Flips between the two input modes, 0 and 1, and then rebuilds the picker content
                // for the new mode.
                datePicker.inputMode = datePicker.inputMode != 1 ? 1 : 0;
                datePicker.updateToggleContentDescription(datePicker.headerToggleButton);
                datePicker.startPickerFragment();
                break;
            case 2:
                ((Function0) ((RoleSelectBinding) target).onContinue).invoke();
                break;
            case 3:
                NavControllerExtensions.findNavController((MessagesFragment) target).navigateUp();
                break;
            case 4:
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
                EditText editText = clearDelegate.editText;
                // Nothing happens while the icon has no EditText attached.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshIconState();
                    break;
                }
                break;
            case 5:
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                break;
            default:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The caret position is saved because changing the transformation method moves
                    // the selection. It is restored only when it is not negative.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    // Masked text is revealed; otherwise masking is applied.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
        }
    }
}
