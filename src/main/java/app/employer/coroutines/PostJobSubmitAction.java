/*
 * Function1 run with the BottomSheetDialogHelper when the job sheet is submitted. It reads seven
 * text fields and the pay basis radio group, then checks each value with FormValidators and
 * collects the errors in FieldErrors. When everything passes and the rate parses, it puts the
 * sheet into its loading state. It then launches UpdateJobCoroutine for the given Job with a map
 * of the new values. Invalid input returns Unit and leaves the sheet as it was.
 */
package app.employer.coroutines;

import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.jobs.ui.BottomSheetDialogHelper;
import app.jobs.ui.FormValidators;
import app.jobs.ui.TextFieldHolder;

import com.nornenia.app.data.models.Job;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import forms.FieldErrors;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostJobSubmitAction implements Function1 {
    public final EmployerDashboardFragment fragment;
    public final Job job;
    public final TextFieldHolder locationField;
    public final TextFieldHolder payField;
    public final RadioGroup payBasisGroup;
    public final TextFieldHolder categoryField;
    public final TextFieldHolder descriptionField;
    public final TextFieldHolder skillsField;
    public final TextFieldHolder titleField;
    public final TextFieldHolder slotsField;

    /**
     * Parameters arrive in the order title, category, location, pay, slots, skills, description,
     * radio group, fragment, job, which differs from the field order, so callers must follow this
     * order.
     */
    public PostJobSubmitAction(TextFieldHolder textFieldHolder, TextFieldHolder textFieldHolder2, TextFieldHolder textFieldHolder3, TextFieldHolder textFieldHolder4, TextFieldHolder textFieldHolder5, TextFieldHolder textFieldHolder6, TextFieldHolder textFieldHolder7, RadioGroup radioGroup, EmployerDashboardFragment employerDashboardFragment, Job job) {
        this.titleField = textFieldHolder;
        this.categoryField = textFieldHolder2;
        this.locationField = textFieldHolder3;
        this.payField = textFieldHolder4;
        this.slotsField = textFieldHolder5;
        this.skillsField = textFieldHolder6;
        this.descriptionField = textFieldHolder7;
        this.payBasisGroup = radioGroup;
        this.fragment = employerDashboardFragment;
        this.job = job;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-helper argument throws ClassCastException, and a null one throws from
        // checkNotNullParameter.
        BottomSheetDialogHelper dlg = (BottomSheetDialogHelper) obj;
        Intrinsics.checkNotNullParameter(dlg, "dlg");
        String title = this.titleField.text();
        String category = this.categoryField.text();
        String location = this.locationField.text();
        String rateText = this.payField.text();
        String slotsText = this.slotsField.text();
        String skills = this.skillsField.text();
        // Description alone is read raw and passed through normalizeMultiline; the others use
        // text().
        String description = FormValidators.normalizeMultiline(this.descriptionField.rawText());
        // All seven validators run before anything is checked, so FieldErrors gets a result for
        // every field in one pass.
        String titleError = FormValidators.validateLengthRange(3, 80, title, "Job title");
        String categoryError = FormValidators.validateLengthRangeDefault(0, 12, category, "Category");
        String locationError = FormValidators.validateLengthRangeDefault(0, 12, location, "Location");
        String rateError = FormValidators.validateRate(rateText);
        String slotsError = FormValidators.validateSlots(slotsText);
        String skillsError = FormValidators.validateSkills(skills, false);
        String descriptionError = FormValidators.validateMaxLengthDefault(0, 12, description, "Description");
        FieldErrors fieldErrors = new FieldErrors();
        fieldErrors.addError(this.titleField.layout, titleError);
        fieldErrors.addError(this.categoryField.layout, categoryError);
        fieldErrors.addError(this.locationField.layout, locationError);
        fieldErrors.addError(this.payField.layout, rateError);
        fieldErrors.addError(this.slotsField.layout, slotsError);
        fieldErrors.addError(this.skillsField.layout, skillsError);
        fieldErrors.addError(this.descriptionField.layout, descriptionError);
        // On any error it returns before setLoading, so the sheet stays editable.
        if (!fieldErrors.isValid()) {
            return Unit.INSTANCE;
        }
        Double rate = FormValidators.parseRate(rateText);
        // A rate that passed validation but does not parse still stops here, before the loading
        // state is set.
        if (rate == null) {
            return Unit.INSTANCE;
        }
        List<String> frequencies = FormValidators.frequencies;
        // Pay basis radio button ids are the list index offset by 1000.
        int index = this.payBasisGroup.getCheckedRadioButtonId() - 1000;
        // For example, checked id 1002 gives index 2 and frequencies.get(2); with nothing checked
        // the group returns -1, giving index -1001 and the fallback "daily".
        String payBasis = index >= 0 && index < frequencies.size() ? frequencies.get(index) : "daily";
        // Loading is set before the launch, so the sheet shows the pending save at once.
        dlg.setLoading(true);
        EmployerDashboardFragment employerDashboardFragment = this.fragment;
        // The dashboard's view lifecycle scope cancels the update when that view is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(employerDashboardFragment.getViewLifecycleOwner());
        // Map keys are the names sent for the update, such as "pay_basis"; rate goes as the parsed
        // Double, slots through parseSlots, and the other values as the strings already read.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new UpdateJobCoroutine(employerDashboardFragment, this.job, dlg, MapsKt.mapOf(new Pair[]{new Pair("title", title), new Pair("category", category), new Pair("location", location), new Pair("pay_basis", payBasis), new Pair("rate", rate), new Pair("slots", FormValidators.parseSlots(slotsText)), new Pair("skills", skills), new Pair("description", description)})).run(c));
        return Unit.INSTANCE;
    }
}
