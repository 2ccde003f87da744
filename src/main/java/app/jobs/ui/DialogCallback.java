/*
 * Acts as the primary-button callback for two bottom-sheet dialogs, chosen by the action code: 0
 * validates a password change, and any other code sends a reply to an announcement. The five
 * untyped slots are cast differently in each branch, so the constructor's argument order must
 * match the branch that reads them. Each branch checks the input locally and reports errors inline
 * or as toasts. Only when the input passes does it mark the dialog as loading and launch the
 * network work in the fragment's view-lifecycle scope.
 */
package app.jobs.ui;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.forms.FieldErrors;
import com.nornenia.app.data.api.Announcement;
import com.nornenia.app.data.api.AnnouncementOption;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.ui.shared.MessagesFragment;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Collection;
import java.util.List;

/**
 * Invoked with the dialog helper, and every path returns Unit whether or not any work was
 * launched.
 */
public final class DialogCallback implements Function1 {
    /**
     * Picks the branch in invoke: 0 is the password change, every other value the announcement
     * reply.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DialogCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                BottomSheetDialogHelper dlg = (BottomSheetDialogHelper) obj;
                Intrinsics.checkNotNullParameter(dlg, "dlg");
                // For action 0 the first three slots are the current, new and confirm fields, the
                // fourth is the fragment and the fifth is the API.
                TextFieldHolder textFieldHolder = (TextFieldHolder) this.first;
                String currentPw = textFieldHolder.getText();
                TextFieldHolder textFieldHolder2 = (TextFieldHolder) this.second;
                String newPw = textFieldHolder2.getText();
                TextFieldHolder textFieldHolder3 = (TextFieldHolder) this.third;
                String confirmPw = textFieldHolder3.getText();
                // All three fields are checked before any decision, so every failing field gets
                // its error at once instead of stopping at the first.
                FieldErrors errors = new FieldErrors();
                String currentPwError = currentPw.length() == 0 ? "Enter your current password" : null;
                errors.add(textFieldHolder.inputLayout, currentPwError);
                String newPwError = FormValidators.validatePassword(newPw);
                // The same-as-current check runs only when validatePassword reports nothing, so
                // each field shows one error at most. For example, a new password that passes
                // validatePassword but equals the current one gets the "must be different"
                // message.
                if (newPwError == null) {
                    newPwError = newPw.equals(currentPw) ? "New password must be different from the current one" : null;
                }
                errors.add(textFieldHolder2.inputLayout, newPwError);
                // Compared with the raw new password, so the confirm error still appears even when
                // the new password itself failed validation.
                String confirmErr = confirmPw.equals(newPw) ? null : "Passwords don't match";
                errors.add(textFieldHolder3.inputLayout, confirmErr);
                if (errors.isValid()) {
                    dlg.setLoading(true);
                    Fragment fragment = (Fragment) this.fourth;
                    // The lambda captures the texts read above, so later edits in the fields do
                    // not change what is sent.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChangePasswordResultCall(dlg, fragment, textFieldHolder, (NorneNiaApi) this.fifth, currentPw, newPw).run(continuation));
                }
                return Unit.INSTANCE;
            }
            default: {
                BottomSheetDialogHelper dlg2 = (BottomSheetDialogHelper) obj;
                Intrinsics.checkNotNullParameter(dlg2, "dlg");
                // For other actions, first holds a reference to the radio group, second a
                // reference to the message field, third the announcement, fourth a context and
                // fifth the messages fragment. Either reference may hold null.
                RadioGroup radioGroup = (RadioGroup) ((Ref.ObjectRef) this.first).element;
                Announcement announcement = (Announcement) this.third;
                AnnouncementOption announcementOption = null;
                if (radioGroup != null) {
                    int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    // Option radio buttons use ids from 1000 upward, in option order
                    if (checkedRadioButtonId >= 1000) {
                        List<AnnouncementOption> options = announcement.getOptions();
                        Intrinsics.checkNotNull(options);
                        // For example, id 1002 selects index 2, the third option. When nothing is
                        // checked, getCheckedRadioButtonId returns -1 and no option is chosen.
                        announcementOption = options.get(checkedRadioButtonId - 1000);
                    }
                }
                Ref.ObjectRef messageFieldRef = (Ref.ObjectRef) this.second;
                TextFieldHolder textFieldHolder4 = (TextFieldHolder) messageFieldRef.element;
                String message = null;
                if (textFieldHolder4 != null) {
                    message = FormValidators.cleanMultiline(textFieldHolder4.getText());
                }
                // A missing message field becomes an empty string, so the length checks below need
                // no null handling.
                if (message == null) {
                    message = "";
                }
                Context context = (Context) this.fourth;
                // A required response demands an option only when the announcement has options to
                // choose from.
                if (announcement.getRequiresResponse()) {
                    Collection options3 = announcement.getOptions();
                    if (options3 != null && !options3.isEmpty() && announcementOption == null) {
                        Toast.makeText(context, "Please choose an option", Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }
                }
                // Apart from that rule, at least one of an option or a message must be given,
                // whether or not a response is required.
                if (announcementOption == null && message.length() == 0) {
                    Toast.makeText(context, "Write a message or choose an option", Toast.LENGTH_SHORT).show();
                } else {
                    // The length error is shown on the message field itself. If that field
                    // reference is null, the dialog simply stays open with nothing shown.
                    String errMsg = FormValidators.validateMaxLengthDefault(500, 8, message, "Message");
                    if (errMsg != null) {
                        TextFieldHolder messageField = (TextFieldHolder) messageFieldRef.element;
                        if (messageField != null) {
                            messageField.inputLayout.setError(errMsg);
                        }
                    } else {
                        dlg2.setLoading(true);
                        MessagesFragment fragment = (MessagesFragment) this.fifth;
                        // Copied into new locals because a Java lambda can only capture
                        // effectively final variables, and announcementOption and message are
                        // reassigned above.
                        AnnouncementOption option = announcementOption;
                        String reply = message;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendAnnouncementReplyKt.sendAnnouncementReply(dlg2, context, fragment, announcement, option, reply, continuation));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
