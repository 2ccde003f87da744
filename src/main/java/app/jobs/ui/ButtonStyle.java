package app.jobs.ui;

/**
 * backgroundColor is used as a color value directly, whereas textColor and backgroundRes are
 * resource ids.
 */
public enum ButtonStyle {
    PRIMARY(436573801, 2131034890, 2131165315),
    DANGER(452937559, 2131034888, 2131165344),
    INFO(441297911, 2131034885, 2131165314);

    public final int backgroundColor;
    public final int textColor;
    public final int backgroundRes;

    ButtonStyle(int backgroundColor, int textColor, int backgroundRes) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
    }
}
