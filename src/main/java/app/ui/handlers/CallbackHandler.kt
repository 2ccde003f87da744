/*
 * Routes one callback to one of several screen actions, picked by the integer kind given at
 * construction, and casts the stored target and the invoke argument to the types that branch
 * needs. Kind 0 registers a push token for a newly signed-in user. Kinds 1 and 2 show login or
 * registration results and open the dashboard for the user's role. Kind 3 marks an announcement
 * read and shows it in a bottom sheet, kind 4 stores a location fix and resumes a pending request,
 * kind 5 formats a picked date, and any other kind opens the dialer.
 */
package app.ui.handlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.compat.PendingRequest
import androidx.fragment.app.Fragment
import app.jobs.ui.BottomSheetDialogHelper
import app.jobs.ui.DatePickerHelper
import app.jobs.ui.RegisterTokenCall
import app.jobs.ui.TextFieldHolder
import app.location.LocationState
import com.google.firebase.messaging.FirebaseMessaging
import com.nornenia.app.R
import com.nornenia.app.data.api.Announcement
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.models.User
import com.nornenia.app.data.models.UserData
import com.nornenia.app.ui.MainActivity
import com.nornenia.app.ui.auth.LoginFragment
import com.nornenia.app.ui.auth.RegisterFragment
import com.nornenia.app.ui.shared.MessagesFragment
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The caller must pair each kind with a matching target and argument type, because each branch
 * casts both, and a wrong pairing throws ClassCastException at the cast.
 */
class CallbackHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val user = p1 as User?
                val userId = user?.id?.toString()
                // Register the push token only once per signed-in user
                if (userId != null && userId != activity.pushTokenUserId) {
                    // The id is stored before the token is fetched, so a repeat emission for the
                    // same user skips registration even while the fetch is still running.
                    activity.pushTokenUserId = userId
                    val api = activity.api
                    try {
                        // The token arrives asynchronously, and registration runs in the
                        // activity's lifecycleScope, so it is cancelled if the activity is
                        // destroyed; the catch covers only exceptions thrown while starting the
                        // request.
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            activity.lifecycleScope.launch { RegisterTokenCall(api, token).call() }
                        }
                    } catch (e: Exception) {
                        Log.w("NorneNia.Push", "FCM not available: " + e.message)
                    }
                }
            }

            1 -> {
                val result = p1 as NetworkResult<UserData>?
                val fragment = target as LoginFragment
                // Loading turns the progress state on; every other outcome turns it off before it
                // shows its own result.
                when (result) {
                    is NetworkResult.Loading -> {
                        fragment.setLoading(true)
                    }

                    is NetworkResult.Success -> {
                        fragment.setLoading(false)
                        val data = result.data
                        // For example, a user whose isWorker is true goes to workerDashboard, and
                        // every other user goes to employerDashboard.
                        val roleRoute =
                            if (data.user.isWorker) R.id.workerDashboard else R.id.employerDashboard
                        // Popping up to nav_graph inclusively empties the back stack, so Back from
                        // the dashboard does not return to this form.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.nav_graph, true)
                            .build()
                        fragment.findNavController().navigate(roleRoute, null, navOptions)
                    }

                    is NetworkResult.Error -> {
                        fragment.setLoading(false)
                        val message = result.message
                        val debugInfo = result.debugInfo
                        fragment.binding.loginErrorLayout.visibility = View.VISIBLE
                        fragment.binding.tvLoginError.text = message
                    }

                    // A null result hides progress and clears any error shown earlier.
                    null -> {
                        fragment.setLoading(false)
                        fragment.clearErrors()
                    }
                }
            }

            2 -> {
                val result = p1 as NetworkResult<UserData>?
                val fragment = target as RegisterFragment
                when (result) {
                    is NetworkResult.Loading -> {
                        fragment.setLoading(true)
                    }

                    is NetworkResult.Success -> {
                        fragment.setLoading(false)
                        val data = result.data
                        val roleRoute =
                            if (data.user.isWorker) R.id.workerDashboard else R.id.employerDashboard
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.nav_graph, true)
                            .build()
                        fragment.findNavController().navigate(roleRoute, null, navOptions)
                    }

                    is NetworkResult.Error -> {
                        fragment.setLoading(false)
                        val message = result.message
                        val debugInfo = result.debugInfo
                        fragment.binding.registerErrorLayout.visibility = View.VISIBLE
                        fragment.binding.tvRegisterError.text = message
                    }

                    else -> {
                        fragment.setLoading(false)
                        fragment.clearErrors()
                    }
                }
            }

            3 -> {
                val announcement = p1 as Announcement
                val fragment = target as MessagesFragment

                with(fragment) {
                    // Only unread items are changed. The server call runs in the view's lifecycle
                    // scope, and the local list gets a copy with isRead set at once, so the row
                    // redraws without waiting for the call; an index of -1 means the item is not
                    // listed and nothing is redrawn.
                    if (!announcement.isRead) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            markAsRead(announcement)
                        }
                        // The messages list must really be a mutable list, or the replacement
                        // below fails.
                        @Suppress("UNCHECKED_CAST")
                        val messages = fragment.messages as MutableList<Announcement>
                        val index = messages.indexOfFirst { it.id == announcement.id }
                        if (index >= 0) {
                            messages[index] = announcement.copy(isRead = true)
                            adapter.notifyItemChanged(index)
                        }
                    }

                    val context = requireContext()
                    // A detail line is added only when its field is not null or blank; for
                    // example, a trade with no other fields gives a single "Trade: ..." line.
                    val details = buildList {
                        if (!announcement.trade.isNullOrBlank()) {
                            add("Trade: ${announcement.trade}")
                        }
                        if (!announcement.location.isNullOrBlank()) {
                            add("Location: ${announcement.location}")
                        }
                        if (!announcement.neededBy.isNullOrBlank()) {
                            add("Needed by: ${announcement.neededBy}")
                        }
                        if (!announcement.replyBy.isNullOrBlank()) {
                            add("Reply by: ${announcement.replyBy}")
                        }
                    }
                    // The message and the details block are split by a blank line, and empty parts
                    // are dropped, so a null message with details shows only the details.
                    val messageText = listOf(
                        announcement.message.orEmpty(),
                        details.joinToString("\n")
                    )
                        .filter { it.isNotBlank() }
                        .joinToString("\n\n")
                    BottomSheetDialogHelper(context).apply {
                        iconView.setText("\uD83D\uDCE2")
                        setMessage(announcement.title ?: "Message")
                        setErrorMessage(messageText)

                        // A reply form appears only while replies are allowed, the request is open
                        // and the user has not replied yet; after a reply, the sheet shows that
                        // reply read-only.
                        val canReply =
                            announcement.canReply && announcement.isOpen && announcement.myReply == null
                        var optionGroup: RadioGroup? = null
                        var messageInput: TextFieldHolder? = null

                        if (canReply && !announcement.options.isNullOrEmpty()) {
                            optionGroup = addRadioGroup(
                                announcement.options.map { option -> option.label }
                            )
                        }
                        if (canReply && announcement.allowMessage) {
                            messageInput = addInputField(
                                hint = "Add a message (optional)",
                                isMultiLine = true,
                                maxLength = 500
                            )
                        }
                        if (announcement.myReply != null) {
                            val myReply = announcement.myReply
                            // For example, label "Yes" and message "On my way" give "Your reply:
                            // Yes - On my way"; blank parts are dropped.
                            val replyLine = listOfNotNull(
                                myReply.label?.takeIf { label -> label.isNotBlank() },
                                myReply.message?.takeIf { replyText -> replyText.isNotBlank() }
                            ).joinToString(" - ")
                            addParagraph("Your reply: $replyLine")
                        }
                        // The closed notice appears only when a response was required and the user
                        // never replied.
                        if (!announcement.isOpen && announcement.myReply == null && announcement.requiresResponse) {
                            addParagraph("This request is closed.")
                        }

                        showSecondaryAction("Close")
                        showDangerAction("Delete message", true) {
                            deleteMessage(announcement)
                        }
                        // The send action needs at least one input. A repliable announcement with
                        // no options and allowMessage false shows no send button.
                        if (canReply && (optionGroup != null || messageInput != null)) {
                            showPrimaryAction(
                                "Send reply",
                                false,
                                { sheet ->
                                    sendReply(sheet, announcement, optionGroup, messageInput, context)
                                }
                            )
                        }
                        show()
                    }
                }
            }

            4 -> {
                // The pair holds latitude and longitude. A null result leaves LocationState
                // unchanged but still resumes the request.
                val result = p1 as Pair<Double?, Double?>?
                val request = target as PendingRequest
                if (result != null) {
                    LocationState.latitude = result.first
                    LocationState.longitude = result.second
                }
                val owner = request.owner
                // Continue only while the fragment's view is still alive
                if ((owner as Fragment).view != null) {
                    (request.state as () -> Unit)()
                }
            }

            5 -> {
                val timestamp = p1 as Long?
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                format.timeZone = DatePickerHelper.timeZone
                // The timestamp must not be null, because !! throws NullPointerException.
                val result = format.format(Date(timestamp!!))
                (target as (String) -> Unit).invoke(result)
            }

            else -> {
                // Every kind not matched above, including negative values, lands here, and the
                // target must be a Context.
                val context = target as Context
                // ACTION_DIAL only fills in the number in the dialer and does not place the call.
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "1800000000", null)
                )
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No dialer found", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
