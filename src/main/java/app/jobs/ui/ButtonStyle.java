/*
 * Three sheet styles, each pairing an accent bar colour value, a text colour resource and a
 * primary button drawable, which BottomSheetDialogHelper.applyStyle applies together.
 */
package app.jobs.ui;

import com.nornenia.app.R;

public enum ButtonStyle {
    PRIMARY(436573801, R.color.primary, R.drawable.bg_button_primary),
    DANGER(452937559, R.color.danger, R.drawable.bg_button_danger),
    INFO(441297911, R.color.info, R.drawable.bg_button_employer);

    public final int backgroundColor;
    public final int textColor;
    public final int backgroundRes;

    ButtonStyle(int backgroundColor, int textColor, int backgroundRes) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
    }
}
