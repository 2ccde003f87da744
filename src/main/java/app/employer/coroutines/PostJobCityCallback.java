/*
 * String callback for PostJobFragment's form, with the action chosen by id. Ids 0 and 1 take a
 * city, and if it is not blank they put it into nameDropdown and close its list. Any other id
 * writes the value into urlInput and clears the error on dateLayout. Every branch returns Unit.
 * PostJobClickListener uses id 1 for location and id 2 for the date picker, and
 * PostJobResultCallback uses id 0.
 */
package app.employer.coroutines;

import app.binding.FormBinding;

import com.nornenia.app.ui.employer.PostJobFragment;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PostJobCityCallback implements Function1 {
    public final int id;
    public final PostJobFragment fragment;

    public PostJobCityCallback(PostJobFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, before any branch runs.
        String value = (String) obj;
        PostJobFragment postJobFragment = this.fragment;
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "city");
                // A blank city such as "  " leaves the field as it was.
                if (!StringsKt.isBlank(value)) {
                    FormBinding formBinding = postJobFragment.binding;
                    // Throws if the fragment's binding is null, for example after its view is
                    // gone.
                    Intrinsics.checkNotNull(formBinding);
                    // The false argument stops the text from re-filtering the dropdown's
                    // suggestions.
                    formBinding.nameDropdown.setText(value, false);
                    formBinding.nameDropdown.dismissDropDown();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(value, "city");
                if (!StringsKt.isBlank(value)) {
                    FormBinding formBinding2 = postJobFragment.binding;
                    Intrinsics.checkNotNull(formBinding2);
                    formBinding2.nameDropdown.setText(value, false);
                    formBinding2.nameDropdown.dismissDropDown();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(value, "it");
                FormBinding formBinding3 = postJobFragment.binding;
                Intrinsics.checkNotNull(formBinding3);
                formBinding3.urlInput.setText(value);
                // Once a value has been chosen, any earlier error on dateLayout is removed.
                formBinding3.dateLayout.setError(null);
                return Unit.INSTANCE;
        }
    }
}
