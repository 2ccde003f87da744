/*
 * Decides for RecyclerView list diffing whether two items are the same entry and whether their
 * contents changed, for one of several model types. The constructor's number picks the type once,
 * and both methods switch on it to cast the items and compare them. Identity is a key getter
 * compared with Intrinsics.areEqual; content is the model's own equals.
 */
package app.jobs.ui;

import com.nornenia.app.data.api.JobApplicant;
import com.nornenia.app.data.models.Application;
import com.nornenia.app.data.models.Chat;
import com.nornenia.app.data.models.ChatMessage;
import com.nornenia.app.data.models.ContactRequest;
import com.nornenia.app.data.models.Job;
import com.nornenia.app.data.models.Notification;
import com.nornenia.app.data.models.WorkerProfile;

public final class ModelDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Modes 0 to 9 pick the model class; JobAdapter passes 8. Items of another class than the mode
     * expects make the casts throw ClassCastException.
     */
    public final int modelType;

    public ModelDiffCallback(int i) {
        this.modelType = i;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Modes 5, 7 and 8 compare Job the same way; any value outside 0 to 9 falls to
        // WorkerProfile, the same as mode 6.
        switch (this.modelType) {
            case 0:
                return ((JobApplicant) oldItem).equals((JobApplicant) newItem);
            case 1:
                return ((Application) oldItem).equals((Application) newItem);
            case 2:
                return ((Chat) oldItem).equals((Chat) newItem);
            case 3:
                return ((ChatMessage) oldItem).equals((ChatMessage) newItem);
            case 4:
                return ((ContactRequest) oldItem).equals((ContactRequest) newItem);
            case 5:
                return ((Job) oldItem).equals((Job) newItem);
            case 6:
                return ((WorkerProfile) oldItem).equals((WorkerProfile) newItem);
            case 7:
                return ((Job) oldItem).equals((Job) newItem);
            case 8:
                return ((Job) oldItem).equals((Job) newItem);
            case 9:
                return ((Notification) oldItem).equals((Notification) newItem);
            default:
                return ((WorkerProfile) oldItem).equals((WorkerProfile) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Intrinsics.areEqual accepts nulls, so two items whose keys are both null count as the
        // same item. Mode 0 keys applicants by application id and mode 4 keys contact requests by
        // app id.
        switch (this.modelType) {
            case 0:
                return kotlin.jvm.internal.Intrinsics.areEqual(((JobApplicant)oldItem).getApplicationId(), ((JobApplicant)newItem).getApplicationId());
            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((Application)oldItem).getId(), ((Application)newItem).getId());
            case 2:
                return kotlin.jvm.internal.Intrinsics.areEqual(((Chat)oldItem).getId(), ((Chat)newItem).getId());
            case 3:
                return kotlin.jvm.internal.Intrinsics.areEqual(((ChatMessage)oldItem).getId(), ((ChatMessage)newItem).getId());
            case 4:
                return kotlin.jvm.internal.Intrinsics.areEqual(((ContactRequest)oldItem).getAppId(), ((ContactRequest)newItem).getAppId());
            case 5:
                return kotlin.jvm.internal.Intrinsics.areEqual(((Job)oldItem).getId(), ((Job)newItem).getId());
            case 6:
                return kotlin.jvm.internal.Intrinsics.areEqual(((WorkerProfile)oldItem).getId(), ((WorkerProfile)newItem).getId());
            case 7:
                return kotlin.jvm.internal.Intrinsics.areEqual(((Job)oldItem).getId(), ((Job)newItem).getId());
            case 8:
                return kotlin.jvm.internal.Intrinsics.areEqual(((Job)oldItem).getId(), ((Job)newItem).getId());
            case 9:
                return kotlin.jvm.internal.Intrinsics.areEqual(((Notification)oldItem).getId(), ((Notification)newItem).getId());
            default:
                return kotlin.jvm.internal.Intrinsics.areEqual(((WorkerProfile)oldItem).getId(), ((WorkerProfile)newItem).getId());
        }
    }
}
