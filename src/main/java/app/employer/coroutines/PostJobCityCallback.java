package app.employer.coroutines;

import app.binding.FormBinding;

import com.nornenia.app.ui.employer.PostJobFragment;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * String callback for the post-job screen. Ids 0 and 1 put a city into nameDropdown, and the
 * default puts a picked date into urlInput.
 */
public final class PostJobCityCallback implements Function1 {
    public final int id;
    public final PostJobFragment fragment;

    public PostJobCityCallback(PostJobFragment postJobFragment, int i) {
        this.id = i;
        this.fragment = postJobFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        String str = (String) obj;
        PostJobFragment postJobFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "city");
                postJobFragment.getClass();
                if (!StringsKt.isBlank(str)) {
                    FormBinding formBinding = postJobFragment.binding;
                    Intrinsics.checkNotNull(formBinding);
                    // Passing false to setText stops the dropdown from filtering on this text.
                    // dismissDropDown closes any list already open.
                    formBinding.nameDropdown.setText(str, false);
                    formBinding.nameDropdown.dismissDropDown();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(str, "city");
                postJobFragment.getClass();
                if (!StringsKt.isBlank(str)) {
                    FormBinding formBinding2 = postJobFragment.binding;
                    Intrinsics.checkNotNull(formBinding2);
                    formBinding2.nameDropdown.setText(str, false);
                    formBinding2.nameDropdown.dismissDropDown();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                FormBinding formBinding3 = postJobFragment.binding;
                Intrinsics.checkNotNull(formBinding3);
                formBinding3.urlInput.setText(str);
                // Clearing the error removes a message left on dateLayout by an earlier
                // validation.
                formBinding3.dateLayout.setError(null);
                return Unit.INSTANCE;
        }
    }
}
