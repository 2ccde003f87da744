/*
 * Click handler for picker fields that passes the field's TextFieldHolder to the callback.
 * addPickerField uses variant 0 for the field itself and variant 1 for its end icon, and both
 * behave the same.
 */
package app.jobs.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FormFieldClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 callback;
    public final TextFieldHolder field;

    public FormFieldClickListener(Function1 function1, TextFieldHolder holder, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.field = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    callback.invoke(field);
                    return;
                }
            default:
                {
                    callback.invoke(field);
                    return;
                }
        }
    }
}
