/*
 * Function1 that writes the string it receives into the target field's EditText and returns Unit;
 * kind 0 and every other kind take the same steps.
 */
package app.jobs.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldUpdater implements Function1 {
    public final int kind;
    public final TextFieldHolder target;

    public TextFieldUpdater(TextFieldHolder textFieldHolder, int kind) {
        this.kind = kind;
        this.target = textFieldHolder;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String value = (String) obj;
                // Throws on a null string before the field is touched.
                Intrinsics.checkNotNullParameter(value, "it");
                // getClass() throws NullPointerException if target is null, before setText is
                // reached.
                this.target.getClass();
                this.target.editText.setText(value);
                return Unit.INSTANCE;
            default:
                String value2 = (String) obj;
                Intrinsics.checkNotNullParameter(value2, "it");
                this.target.getClass();
                this.target.editText.setText(value2);
                return Unit.INSTANCE;
        }
    }
}
