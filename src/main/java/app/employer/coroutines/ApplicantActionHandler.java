/*
 * A single Function1 whose behaviour depends on mode. Modes 0 and 1 take a JobApplicant and launch
 * the approve or reject decision. Mode 2 sends a contact request. Any other mode takes a
 * bottom-sheet helper and, if the e-mail is valid, starts a password reset. The four Object fields
 * are read differently in each branch, so the caller must fill them to match the mode. Every
 * launch uses the fragment's view lifecycle scope, so the work is cancelled when that view is
 * destroyed.
 */
package app.employer.coroutines;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.nornenia.app.data.api.JobApplicant;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.ui.employer.EmployerDashboardFragment;

import app.applicants.ApplicantsSectionBinding;
import app.auth2.ForgotPasswordTask;
import app.contact.ContactDialog;
import app.jobs.ui.BottomSheetDialogHelper;
import app.jobs.ui.FormValidators;
import app.jobs.ui.TextFieldHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ApplicantActionHandler implements Function1 {

    /**
     * Picks the branch in invoke and, with it, the runtime type each Object field must hold.
     */
    public final int mode;
    public final Object fragment;
    public final Object binding;
    public final Object dialog;
    public final Object value;

    /**
     * Typed constructor for the contact-request branch; it fixes mode 2 so the arguments line up
     * with the casts there.
     */
    public ApplicantActionHandler(EmployerDashboardFragment fragment, ApplicantsSectionBinding binding, ContactDialog dialog, String value) {
        this.mode = 2;
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
        this.value = value;
    }

    /**
     * General constructor; note that value comes before binding here. A wrong runtime type for the
     * chosen mode makes invoke throw ClassCastException.
     */
    public ApplicantActionHandler(Object fragment, Object value, Object binding, Object dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override public Object invoke(Object p1) {
        if (mode == 2) {
            JobApplicant applicant = (JobApplicant) p1;
            // Throws at once if the list hands over a null applicant.
            Intrinsics.checkNotNullParameter(applicant, "applicant");
            String workerId = applicant.getWorkerId();
            String workerName = applicant.getWorkerName();
            EmployerDashboardFragment fragment = (EmployerDashboardFragment) this.fragment;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
            // Hands over the note input view itself, not its text, together with the dialog and
            // the extra string.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendContactRequestContinuation(fragment, workerId, workerName, (ContactDialog) dialog, (String) value, ((ApplicantsSectionBinding) binding).noteInput));
            return Unit.INSTANCE;
        }
        if (mode == 1) {
            JobApplicant application = (JobApplicant) p1;
            Intrinsics.checkNotNullParameter(application, "applicant");
            String applicationId = application.getApplicationId();
            // In the decision branches, value carries the job id and binding carries the
            // applicants sheet.
            String jobId = (String) value;
            ApplicantsSectionBinding sheet = (ApplicantsSectionBinding) this.binding;
            ContactDialog sheetDialog = (ContactDialog) dialog;
            EmployerDashboardFragment dashboard = (EmployerDashboardFragment) this.fragment;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(dashboard.getViewLifecycleOwner());
            // The first argument selects the reject decision; the mode 0 branch below differs only
            // in passing approve.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ApplicantDecisionCoroutineKt.applicantDecision("reject", dashboard, application, jobId, sheet, sheetDialog, applicationId, c));
            return Unit.INSTANCE;
        } else if (mode == 0) {
            JobApplicant application = (JobApplicant) p1;
            Intrinsics.checkNotNullParameter(application, "applicant");
            String applicationId = application.getApplicationId();
            String jobId = (String) value;
            ApplicantsSectionBinding sheet = (ApplicantsSectionBinding) this.binding;
            ContactDialog sheetDialog = (ContactDialog) dialog;
            EmployerDashboardFragment dashboard = (EmployerDashboardFragment) this.fragment;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(dashboard.getViewLifecycleOwner());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ApplicantDecisionCoroutineKt.applicantDecision("approve", dashboard, application, jobId, sheet, sheetDialog, applicationId, c));
            return Unit.INSTANCE;
        } else {
            // Validates the entered e-mail and, if it is valid, starts the password reset request.
            BottomSheetDialogHelper helper = (BottomSheetDialogHelper) p1;
            Intrinsics.checkNotNullParameter(helper, "dlg");
            TextFieldHolder holder = (TextFieldHolder) this.fragment;
            String email = holder.text().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(email, "toLowerCase(...)");
            // A non-null result is an error message to show; null means the address passed
            // validation.
            String emailError = FormValidators.validateEmail(email);
            if (emailError != null) {
                // On an invalid address the error is shown on the field and no request is made.
                holder.layout.setError(emailError);
            } else {
                // The loading state is switched on before the task is launched.
                helper.setLoading(true);
                Fragment fragment = (Fragment) this.value;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
                // In this branch dialog holds a Context, binding holds the API client and value
                // holds the fragment whose scope runs the task.
                Context context = (Context) this.dialog;
                NorneNiaApi api = (NorneNiaApi) this.binding;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordTask(email, helper, fragment, api, context));
            }
            return Unit.INSTANCE;
        }
    }
}
