/*
 * Callback that writes a string result back into the post-availability form, with a mode fixed at
 * construction. Mode 0 takes a picked date, puts it into nameInput and clears the error on
 * nameLayout. Every other mode takes a city name and, when it is not blank, sets it on
 * nameDropdown without triggering filtering and closes the suggestion list.
 */
package app.worker.fragment;

import com.nornenia.app.ui.worker.PostAvailabilityFragment;

import app.binding.FormBinding;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PostAvailabilityLambda implements Function1 {

    public final int mode;
    public final PostAvailabilityFragment fragment;

    public PostAvailabilityLambda(PostAvailabilityFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the mode check, so a non-String argument throws
        // ClassCastException in every mode, and null passes the cast but fails the non-null checks
        // that follow.
        String value = (String) obj;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "it");
                FormBinding formBinding = this.fragment.binding;
                Intrinsics.checkNotNull(formBinding);
                formBinding.nameInput.setText(value);
                FormBinding formBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(formBinding2);
                // Clearing the error removes any earlier validation message from the date layout
                // as soon as a date is picked.
                formBinding2.nameLayout.setError(null);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(value, "city");

                PostAvailabilityFragment fragment = this.fragment;

                // Blank input, including whitespace only, leaves the dropdown's current text as it
                // was.
                if (!StringsKt.isBlank(value)) {
                    FormBinding formBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(formBinding3);

                    formBinding3.nameDropdown.setText(value, false);
                    FormBinding formBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(formBinding4);

                    formBinding4.nameDropdown.dismissDropDown();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(value, "city");

                PostAvailabilityFragment fragment2 = this.fragment;
                if (!StringsKt.isBlank(value)) {
                    FormBinding formBinding3 = fragment2.binding;
                    Intrinsics.checkNotNull(formBinding3);

                    formBinding3.nameDropdown.setText(value, false);
                    FormBinding formBinding4 = fragment2.binding;
                    Intrinsics.checkNotNull(formBinding4);

                    formBinding4.nameDropdown.dismissDropDown();
                }
                return Unit.INSTANCE;
        }
    }
}
