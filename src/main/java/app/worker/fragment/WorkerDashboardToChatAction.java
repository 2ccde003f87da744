/*
 * Describes the navigation from the worker dashboard to a chat and carries chat id, name, job
 * title and job details as four string arguments. getArguments packs them under keys named after
 * the fields. equals, hashCode and toString each cover all four.
 */
package app.worker.fragment;

import com.nornenia.app.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerDashboardToChatAction implements NavDirections {
    public final String chatId;
    public final String name;
    public final String jobTitle;
    public final String jobDetails;

    public WorkerDashboardToChatAction(String chatId, String name, String jobTitle, String jobDetails) {
        this.chatId = chatId;
        this.name = name;
        this.jobTitle = jobTitle;
        this.jobDetails = jobDetails;
    }

    @Override
    public final int getActionId() {
        return R.id.action_workerDashboardFragment_to_chatFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("name", name);
        bundle.putString("jobTitle", jobTitle);
        bundle.putString("jobDetails", jobDetails);
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WorkerDashboardToChatAction that = (WorkerDashboardToChatAction) object;
        // Intrinsics.areEqual is null-safe, so two null values count as equal.
        if (!Intrinsics.areEqual(chatId, that.chatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(jobTitle, that.jobTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(jobDetails, that.jobDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 before the next hash is added. With field
        // hashes 1, 2, 3 and 4, the steps give 31, 1023, 31806 and finally 31810.
        int result = chatId.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        result = (jobTitle.hashCode() + result) * 31;
        return jobDetails.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label names the navigation action rather than this class.
        return "ActionWorkerDashboardToChatFragment(chatId=" + chatId
                + ", name=" + name
                + ", jobTitle=" + jobTitle
                + ", jobDetails=" + jobDetails
                + ")";
    }
}
