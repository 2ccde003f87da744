/*
 * Builds a custom dialog from one inflated sheet layout. The constructor looks up each view once,
 * hides the primary button and applies the PRIMARY style. Callers then set the texts, fill the
 * body container with input fields, paragraphs, radio groups and option rows in the order they
 * call, wire the buttons, and finally call show(). show() wraps rootView in an AlertDialog and
 * keeps it in dialog, which dismissDialog and setLoading act on afterwards. The click listener
 * classes hold this helper and call dismissDialog themselves. loading and cancelable are read by
 * both setLoading and show, so a loading state set before show still takes effect.
 */
package app.jobs.ui;

import com.nornenia.app.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth2.ErrorClearingWatcher;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class BottomSheetDialogHelper {
    /**
     * Null until show() runs; dismissDialog and setLoading skip the dialog while it is null, and
     * each later show() replaces it.
     */
    public AlertDialog dialog;
    /**
     * Read only by show(), where true adds the secure window flag, so it must be set before show()
     * to have any effect.
     */
    public boolean expanded;
    /**
     * Last value passed to setLoading; show() reads it, so a sheet shown while loading starts
     * non-cancelable.
     */
    public boolean loading;
    public final Context context;
    public final View rootView;
    public final View accentBar;
    public final TextView icon;
    /** The icon view under the names the sheets' callers use. */
    public final TextView iconView;
    public final TextView emojiView;
    public final TextView titleView;
    public final TextView text;
    public final TextView errorText;
    public final TextView button;
    public final TextView cancelButton;
    public final TextView dangerButton;
    public final LinearLayout container;
    /**
     * Always true in this class; the dialog is cancelable only while this holds and loading is
     * false.
     */
    public final boolean cancelable;

    public BottomSheetDialogHelper(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_sheet, (ViewGroup) null);
        this.rootView = inflate;
        View findViewById = inflate.findViewById(R.id.dialog_color_bar);
        this.accentBar = findViewById;
        View findViewById2 = inflate.findViewById(R.id.dialog_icon);
        this.icon = (TextView) findViewById2;
        // iconView, emojiView and titleView are the same TextView as icon, so text set through any
        // of them lands in one view.
        this.iconView = this.icon;
        this.emojiView = this.icon;
        this.titleView = this.icon;
        View findViewById3 = inflate.findViewById(R.id.dialog_title);
        this.text = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.dialog_message);
        this.errorText = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.btn_dialog_primary);
        this.button = (TextView) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.btn_dialog_link);
        this.cancelButton = (TextView) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.btn_dialog_danger);
        this.dangerButton = (TextView) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.dialog_body);
        this.container = (LinearLayout) findViewById8;
        this.cancelable = true;
        // The primary button starts GONE, and only showPrimaryAction makes it visible.
        this.button.setVisibility(8);
        applyStyle(ButtonStyle.PRIMARY);
    }

    /**
     * Appends a Material text field to the body and returns its layout and edit text. Each set
     * mask bit swaps in a default: 2 gives inputType 16385, 4 an empty initialText, 8 maxLength
     * 100, 16 single line, and 32 no helper text. Bit 1 has no effect, so hint is always used as
     * passed. For example, mask 20 (16 + 4) keeps the caller's inputType and maxLength but forces
     * single line and an empty start text, which is why addPasswordField can pass null as
     * initialText.
     */
    public static TextFieldHolder addInputField$default(BottomSheetDialogHelper bottomSheetDialogHelper, String hint, int inputType, String initialText, int maxLength, boolean multiLine, String helperText, int mask) {
        if ((mask & 2) != 0) {
            inputType = 16385;
        }
        if ((mask & 4) != 0) {
            initialText = "";
        }
        if ((mask & 8) != 0) {
            maxLength = 100;
        }
        if ((mask & 16) != 0) {
            multiLine = false;
        }
        if ((mask & 32) != 0) {
            helperText = null;
        }
        // Inflated against the container so it gets the container's layout parameters, but not
        // attached, so the view is added only at the end, once it is configured.
        View viewInflate = LayoutInflater.from(bottomSheetDialogHelper.context).inflate(R.layout.view_dialog_input, (ViewGroup) bottomSheetDialogHelper.container, false);
        TextInputLayout textInputLayout = (TextInputLayout) viewInflate.findViewById(R.id.til_field);
        TextInputEditText textInputEditText = (TextInputEditText) viewInflate.findViewById(R.id.et_field);
        textInputLayout.setHint(hint);
        // Multi-line fields add the TYPE_TEXT_FLAG_MULTI_LINE flag
        if (multiLine) {
            inputType |= 131072;
        }
        textInputEditText.setInputType(inputType);
        if (multiLine) {
            textInputEditText.setMinLines(3);
            textInputEditText.setMaxLines(6);
            // 8388659 is Gravity.TOP | Gravity.START, so multi-line text starts at the top-start
            // corner instead of being vertically centred.
            textInputEditText.setGravity(8388659);
            textInputLayout.setCounterEnabled(true);
            // The counter uses the same maxLength as the length filter, so the counter's limit and
            // the hard limit agree.
            textInputLayout.setCounterMaxLength(maxLength);
        }
        textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The initial text is cut to maxLength so a default never exceeds the filter; with the
        // default 100, a 150-character string keeps only its first 100 characters.
        textInputEditText.setText(StringsKt.take(initialText, maxLength));
        if (helperText != null) {
            textInputLayout.setHelperText(helperText);
        }
        textInputEditText.addTextChangedListener(new ErrorClearingWatcher(textInputLayout, 1));
        // Fields stack in the container in the order they are added.
        bottomSheetDialogHelper.container.addView(viewInflate);
        return new TextFieldHolder(textInputLayout, textInputEditText);
    }

    /**
     * Shows label on the link button; a click only dismisses the sheet, because variant 0 with a
     * null callback skips the invoke.
     */
    public static void showLink$default(BottomSheetDialogHelper bottomSheetDialogHelper, String label) {
        TextView textView = bottomSheetDialogHelper.cancelButton;
        textView.setText(label);
        textView.setVisibility(0);
        textView.setOnClickListener(new ActionClickListener(bottomSheetDialogHelper, null, 0));
    }

    /** addInputField$default under the name the dialog builders call it by. */
    public static TextFieldHolder addInputField(BottomSheetDialogHelper bottomSheetDialogHelper, String hint, int inputType, String initialText, int maxLength, boolean multiLine, String helperText, int mask) {
        return addInputField$default(bottomSheetDialogHelper, hint, inputType, initialText, maxLength, multiLine, helperText, mask);
    }

    /** showLink$default under the name the dialog builders call it by. */
    public static void showLink(BottomSheetDialogHelper bottomSheetDialogHelper, String label) {
        showLink$default(bottomSheetDialogHelper, label);
    }

    /**
     * Shows label on the danger button in the danger or link colour. The listener's dismissFirst
     * is false, so the callback receives this helper while the sheet stays open.
     */
    public static void showDangerAction$default(BottomSheetDialogHelper bottomSheetDialogHelper, String label, boolean dangerous, Function1 function1, int mask) {
        // Mask bit 2 forces the neutral color even when dangerous is true.
        boolean danger = (mask & 2) != 0 ? false : dangerous;
        TextView textView = bottomSheetDialogHelper.dangerButton;
        textView.setText(label);
        textView.setVisibility(0);
        int colorRes = danger ? R.color.danger : R.color.color_link;
        textView.setTextColor(bottomSheetDialogHelper.context.getColor(colorRes));
        textView.setOnClickListener(new ToggleClickListener(false, bottomSheetDialogHelper, function1, 1));
    }

    /**
     * Appends a muted TextView with 1.3x line spacing to the body; mask bit 2 replaces size with
     * 13sp.
     */
    public static void addParagraph$default(BottomSheetDialogHelper bottomSheetDialogHelper, String text, float size, int mask) {
        float sizeInSp;
        if ((mask & 2) != 0) {
            sizeInSp = 13.0f;
        } else {
            sizeInSp = size;
        }
        Context context = bottomSheetDialogHelper.context;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(sizeInSp);
        textView.setTextColor(context.getColor(R.color.text_muted));
        textView.setLineSpacing(0.0f, 1.3f);
        // The padding is 4dp on top and 8dp at the bottom, multiplied by density and truncated; at
        // density 2.75 that gives 11px and 22px.
        textView.setPadding(0, (int) (4 * context.getResources().getDisplayMetrics().density), 0,
                (int) (8 * context.getResources().getDisplayMetrics().density));
        bottomSheetDialogHelper.container.addView(textView);
    }

    /**
     * Adds one vertical RadioGroup with a RadioButton for each item in list order, tinted with the
     * accent colour, and returns the group so the caller can read the checked id.
     */
    public static RadioGroup addRadioGroup(BottomSheetDialogHelper bottomSheetDialogHelper, ArrayList items) {
        Context context = bottomSheetDialogHelper.context;
        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(context.getColor(R.color.accent));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // This only trips if the index wraps negative after Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Every item must be a String; anything else throws ClassCastException here.
            String label = (String) item;
            RadioButton radioButton = new RadioButton(context);
            // Ids are 1000 plus the position, so checked id 1002 maps back to the third item by
            // subtracting 1000.
            radioButton.setId(1000 + index);
            radioButton.setText(label);
            radioButton.setTextSize(15.0f);
            radioButton.setTextColor(context.getColor(R.color.text_primary));
            radioButton.setButtonTintList(colorStateListValueOf);
            radioButton.setPadding(padding, padding, padding, padding);
            radioGroup.addView(radioButton);
            index = nextIndex;
        }
        bottomSheetDialogHelper.container.addView(radioGroup);
        return radioGroup;
    }

    /**
     * Appends a tappable row from the option layout that shows title and description; rows appear
     * in call order after any earlier body content.
     */
    public final void addOption(String title, String description, Function0 action) {
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_dialog_option, (ViewGroup) this.container, false);
        ((TextView) viewInflate.findViewById(R.id.action_icon)).setText(title);
        ((TextView) viewInflate.findViewById(R.id.action_label)).setText(description);
        // Variant 1: the sheet is dismissed and then action runs, so action must not be
        // null.
        viewInflate.setOnClickListener(new ActionClickListener(this, action, 1));
        this.container.addView(viewInflate);
    }

    /**
     * Closes the shown dialog if there is one. Before show() it does nothing, and any exception
     * from dismiss is swallowed, so callers can dismiss without checking state first.
     */
    public final void dismissDialog() {
        try {
            AlertDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    public final void setErrorMessage(String message) {
        TextView textView = this.errorText;
        textView.setText(message);
        // GONE hides the view when the message is null or blank; otherwise it is
        // VISIBLE.
        textView.setVisibility((message == null || StringsKt.isBlank(message)) ? 8 : 0);
    }

    /**
     * Mask 20 forces single line and empty initial text, while inputType 129 (text class with
     * password variation) and the 64-character limit are kept as passed.
     */
    public final TextFieldHolder addPasswordField(String hint, String helperText) {
        TextFieldHolder holder = addInputField$default(this, hint, 129, null, 64, false, helperText, 20);
        holder.editText.setInputType(129);
        TextInputLayout textInputLayout = holder.layout;
        // End icon mode 1 is TextInputLayout's password toggle, which lets the user reveal the
        // typed text.
        textInputLayout.setEndIconMode(1);
        textInputLayout.setEndIconTintList(ColorStateList.valueOf(this.context.getColor(R.color.text_muted)));
        return holder;
    }

    /**
     * Makes a read-only field that opens a picker. Mask 52 (32 + 16 + 4) means no helper text,
     * single line and an empty start text, while inputType 0 and the 32-character limit are kept
     * as passed. onPick receives the holder on each tap.
     */
    public final TextFieldHolder addPickerField(String hint, Integer iconRes, Function1 onPick) {
        TextFieldHolder holder = addInputField$default(this, hint, 0, null, 32, false, null, 52);
        TextInputEditText textInputEditText = holder.editText;
        // Not focusable, with no cursor and no long-click, so a tap fires onPick instead of
        // opening the keyboard or text selection.
        textInputEditText.setFocusable(false);
        textInputEditText.setCursorVisible(false);
        textInputEditText.setLongClickable(false);
        textInputEditText.setOnClickListener(new FormFieldClickListener(onPick, holder, 0));
        if (iconRes != null) {
            TextInputLayout textInputLayout = holder.layout;
            // Mode -1 is END_ICON_CUSTOM, which a custom drawable needs; a tap on the icon also
            // calls onPick, through variant 1.
            textInputLayout.setEndIconMode(-1);
            textInputLayout.setEndIconDrawable(iconRes.intValue());
            textInputLayout.setEndIconTintList(ColorStateList.valueOf(this.context.getColor(R.color.text_muted)));
            textInputLayout.setEndIconOnClickListener(new FormFieldClickListener(onPick, holder, 1));
        }
        return holder;
    }

    public final void showPrimaryAction(String label, boolean dismissFirst, Function1 action) {
        TextView textView = this.button;
        textView.setText(label);
        textView.setVisibility(0);
        // Variant 0: when dismissFirst is true, the sheet is dismissed before the callback.
        textView.setOnClickListener(new ToggleClickListener(dismissFirst, this, action, 0));
    }

    /**
     * Disables all three buttons while loading, and fades only the primary button to half opacity.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        boolean enabled = !loading;
        TextView textView = this.button;
        textView.setEnabled(enabled);
        this.cancelButton.setEnabled(enabled);
        this.dangerButton.setEnabled(enabled);
        textView.setAlpha(loading ? 0.5f : 1.0f);
        Dialog dialog = this.dialog;
        // If the sheet is not shown yet there is no dialog, and show() later applies the same rule
        // from the stored flag.
        if (dialog != null) {
            dialog.setCancelable(this.cancelable && !loading);
        }
    }

    /**
     * Does nothing when the context is an Activity that is finishing or destroyed, because showing
     * a dialog on it fails. Otherwise it builds a dialog from the themed builder with rootView as
     * content and shows it.
     */
    public final void show() {
        Context context = this.context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_Passion_Dialog);
        builder.setView(this.rootView);
        builder.setCancelable(this.cancelable && !this.loading);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks above the keyboard and input
            // fields stay in view.
            window.setSoftInputMode(16);
            // FLAG_SECURE: keeps the dialog out of screenshots
            if (this.expanded) {
                window.setFlags(8192, 8192);
            }
        }
        // Stored before showing so that listeners and setLoading reach this instance; a second
        // show() overwrites the reference to the first dialog.
        this.dialog = alertDialog;
        alertDialog.show();
    }

    /** The sheet's title: the same text setMessage sets. */
    public final void setTitle(String text) {
        setMessage(text);
    }

    public final void setMessage(String text) {
        this.text.setText(text);
    }

    /**
     * backgroundColor is passed as a colour value directly, while textColor is a resource id
     * resolved through the context; the style's drawable becomes the primary button's background.
     */
    public final void applyStyle(ButtonStyle buttonStyle) {
        this.accentBar.setBackgroundColor(buttonStyle.backgroundColor);
        int color = this.context.getColor(buttonStyle.textColor);
        this.text.setTextColor(color);
        this.button.setBackgroundResource(buttonStyle.backgroundRes);
    }
}
