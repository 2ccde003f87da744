/*
 * Reloads the announcements on the messages screen and sets its progress bar, empty view and toast
 * from the result. The network call runs first and the fragment's binding is checked afterwards,
 * so a view that is gone when the call returns leaves the UI untouched. On success the fragment's
 * message list is replaced wholesale and the adapter is told everything changed. On error the old
 * list stays.
 */
package app.jobs.ui

import android.view.View
import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.MessagesFragment
import common.FragmentMessagesBinding

class RefreshAnnouncements(private val fragment: MessagesFragment) {
    suspend operator fun invoke() {
        val result = safeApiCall { fragment.api.getAnnouncements() }
        val binding = fragment.binding ?: return
        
        // The spinner is hidden for every outcome once the view exists.
        binding.progressBar.visibility = View.GONE

        when (result) {
            is NetworkResult.Success -> {
                fragment.messages.clear()
                fragment.messages.addAll(result.data.announcements)
                fragment.adapter.notifyDataSetChanged()
                binding.emptyView.visibility = if (fragment.messages.isEmpty()) View.VISIBLE else View.GONE
            }
            is NetworkResult.Error -> {
                // An error keeps previously loaded messages, so the empty view shows only when
                // there were none before.
                binding.emptyView.visibility = if (fragment.messages.isEmpty()) View.VISIBLE else View.GONE
                val ctx = fragment.context ?: return
                Toast.makeText(ctx, result.message, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
}

// The messages screen's parts under the names used above.
private val FragmentMessagesBinding.progressBar get() = progressLoading

private val FragmentMessagesBinding.emptyView get() = txtEmptyMessages

private val MessagesFragment.adapter get() = messageAdapter
