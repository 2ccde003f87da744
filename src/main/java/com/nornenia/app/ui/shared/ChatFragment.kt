/*
 * Shows one chat conversation and keeps it current by polling. Once the view exists, two coroutine
 * loops in the view lifecycle scope fetch the message list and the other participant's presence,
 * and feed a list adapter and a status indicator. The loops stop in onPause, restart in onResume,
 * and both stop after repeated failed message fetches. Sending clears the input, posts the message
 * on the IO dispatcher, then refreshes the list, or restores the text if sending fails. The
 * binding exists only between onCreateView and onDestroyView, so code that runs after a suspension
 * reads it null-safely.
 */
package com.nornenia.app.ui.shared

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.AuthViewModel
import app.di.FragmentComponentImpl
import app.binding.FragmentChatBinding
import app.insets.applyApplicationWindowInsets
import app.insets.applyBottomWindowInsets
import app.jobs.ui.ChatFragmentArgs
import app.jobs.ui.ChatMessageAdapter
import app.jobs.ui.normalizeMultiline
import app.jobs.ui.details
import app.jobs.ui.pingChat
import app.jobs.ui.sendChatMessage
import app.compat.limitInputLength
import com.nornenia.app.data.api.NorneNiaApi
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ChatFragment : Fragment() {

  /**
   * Held only between onCreateView and onDestroyView, so code that resumes after a suspension uses
   * binding? and skips a destroyed view.
   */
  private var binding: FragmentChatBinding? = null
  @Inject lateinit var api: NorneNiaApi
  private val viewModel: AuthViewModel by activityViewModels()
  val args: ChatFragmentArgs by navArgs()
  private lateinit var messageAdapter: ChatMessageAdapter

  /**
   * Size of the last applied message list, used only to decide whether to auto-scroll: going from
   * 3 to 5 messages scrolls to index 4, while the same or fewer messages leaves the scroll
   * position alone.
   */
  private var lastMessageCount = 0
  private var pollJob: Job? = null
  private var presenceJob: Job? = null

  // Track consecutive failures to stop polling dead sessions
  private var failureCount = 0
  /**
   * A successful fetch resets the count to zero, so only five unsuccessful responses in a row
   * cancel both loops.
   */
  private val maxFailures = 5

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The field injection Hilt's generated base would do: ChatFragmentEntryPoint declares no
    // members, so the API is taken from the singleton component behind the fragment component.
    api = (FragmentComponentManager(this).generatedComponent() as FragmentComponentImpl).singletonImpl.apiProvider.get() as NorneNiaApi
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val b = FragmentChatBinding.inflate(inflater, container, false)
    binding = b
    return b.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val b = binding!!

    applyApplicationWindowInsets(b.toolbar)
    applyBottomWindowInsets(b.contentPanel)

    val currentUserId = viewModel.user.value?.id ?: ""

    messageAdapter = ChatMessageAdapter(currentUserId)
    b.list.adapter = messageAdapter

    // Blank navigation arguments fall back to fixed labels, so the toolbar never shows empty text.
    val chatTitle = args.jobTitle.takeIf { it.isNotBlank() } ?: "Chat"
    val chatSubtitle = args.name.takeIf { it.isNotBlank() } ?: "User"

    b.tvChatTitle.text = chatTitle
    b.tvChatSubtitle.text = chatSubtitle

    // Default state: offline until the first ping reports otherwise
    updateOnlineStatus("\u2026", false)

    // Show applied count if available
    if (args.details.isNotBlank()) {
      b.headerPanel.visibility = View.VISIBLE
      b.tvAppliedCount.text = args.details
    }

    b.backButton.setOnClickListener    { findNavController().popBackStack() }
    b.searchButton.setOnClickListener  { sendMessage() }

    // Caps the field at 2000 characters. The keyboard's send action does the same as the send
    // button, and any other action returns false so the default handling applies.
    limitInputLength(b.searchField, 2000)
    b.searchField.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEND) { sendMessage(); true } else false
    }
    b.logo.setOnClickListener          { }

    // Lifecycle-aware polling
    startMessagePolling()

    // Sync online status UI
    startPresencePolling()
  }

  /**
   * Polls messages in viewLifecycleOwner.lifecycleScope so the
   * coroutine is cancelled when the view is destroyed (not the Fragment).
   */
  fun startMessagePolling() {
    // Cancelling first means a second call replaces the loop instead of running two side by side.
    // Each pass waits before fetching, so nothing loads until one interval has passed.
    pollJob?.cancel()
    pollJob = viewLifecycleOwner.lifecycleScope.launch {
      while (true) {
        delay(ChatConfig.MESSAGE_POLL_MS)
        refreshMessages()
      }
    }
  }

  suspend fun refreshMessages() {
    // Stop polling after repeated failures
    try {
      val response = withContext(Dispatchers.IO) {
        api.getChatMessages(args.chatId)
      }
      val payload = response.body()
      // Three cases count as a failure: a non-2xx status, a missing body, or a body whose success
      // flag is false.
      if (!response.isSuccessful || payload == null || !payload.success) {
        failureCount++
        val code = response.code()
        if (failureCount >= maxFailures) {
          pollJob?.cancel()
          presenceJob?.cancel()
          // A 404 picks the session-not-found text, and any other failing code gets the generic
          // connection message.
          val msg = if (code == 404) "Chat session not found. Go back and try again."
                    else "Connection lost. Pull down to refresh."
          // Posting to the view runs the toast on the main thread, and it is dropped if the
          // fragment no longer has a context.
          view?.post { context?.let { Toast.makeText(it, msg, Toast.LENGTH_LONG).show() } }
        }
        return
      }
      failureCount = 0
      // A null data field or message list is treated as an empty conversation.
      val messages = payload.data?.messages.orEmpty()
      val hasNew = messages.size > lastMessageCount
      lastMessageCount = messages.size

      // Scroll to the newest message once the list has been applied
      messageAdapter.submitList(messages) {
        if (hasNew) {
          binding?.list?.smoothScrollToPosition(messages.size - 1)
        }
      }

      // The footer shows only while the conversation has no messages.
      binding!!.footerPanel.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    } catch (e: Exception) {
      // Thrown errors also add to failureCount, but the stop check above only runs on an
      // unsuccessful response.
      failureCount++
      Log.e("NorneNia.Chat", "Message poll error", e)
    }
  }

  /**
   * Polls the other participant's presence.
   */
  fun startPresencePolling() {
    presenceJob?.cancel()
    presenceJob = viewLifecycleOwner.lifecycleScope.launch {
      while (true) {
        delay(ChatConfig.PRESENCE_POLL_MS)
        refreshPresence()
      }
    }
  }

  suspend fun refreshPresence() {
    try {
      val body = mapOf("chat_id" to args.chatId)

      val response = withContext(Dispatchers.IO) {
        api.pingChat(body)
      }
      val payload = response.body()
      if (response.isSuccessful && payload != null && payload.success) {
        val data = payload.data
        val online   = data?.otherOnline ?: false
        // With no last-seen text from the server, the label falls back to "Online" or "Offline"
        // from the flag. An unsuccessful ping leaves the indicator as it was.
        val lastSeen = data?.otherLastSeen ?: if (online) "Online" else "Offline"
        updateOnlineStatus(lastSeen, online)
      }
    } catch (e: Exception) {
      Log.w("NorneNia.Chat", "Ping failed", e)
    }
  }

  /**
   * Updates the online status indicator.
   */
  private fun updateOnlineStatus(status: String, online: Boolean) {
    val b = binding ?: return
    // One color is used when online and another otherwise, and it tints both the dot and the
    // status text.
    val color = if (online) "#059669" else "#94A3B8"
    b.onlineIndicator.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    b.tvLastSeen.text = status
    b.tvLastSeen.setTextColor(Color.parseColor(color))
  }

  private fun sendMessage() {
    val raw = binding!!.searchField.text?.toString()
    val text = normalizeMultiline(raw)
    // Nothing is sent when normalizing leaves no text. The button stays disabled until the request
    // settles, which blocks duplicate sends.
    if (text.isEmpty()) return

    // Input is cleared before the request and given back if sending fails.
    binding!!.searchField.text.clear()
    binding!!.searchButton.isEnabled = false

    viewLifecycleOwner.lifecycleScope.launch {
      var sent = false
      try {
        sent = withContext(Dispatchers.IO) {
          api.sendChatMessage(args.chatId, text)
        }.let { it.isSuccessful && it.body()?.success == true }
        refreshMessages()
      } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine ends as cancelled. The finally block still
        // runs, and it uses a null-safe binding because cancellation comes when the view is
        // destroyed.
        if (e is kotlinx.coroutines.CancellationException) throw e
        Log.w("NorneNia.Chat", "Send failed", e)
      } finally {
        binding?.searchButton?.isEnabled = true
        // A message that did not go out is put back (unless something new was typed) and the user is told.
        if (!sent) binding?.let { b ->
          if (b.searchField.text.isEmpty()) b.searchField.setText(text)
          Toast.makeText(b.root.context, "Message not sent. Please try again.", Toast.LENGTH_SHORT).show()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Only loops that are not running are restarted. Both are cancelled in onPause, so polling
    // happens only while the fragment is resumed.
    if (pollJob?.isActive != true) startMessagePolling()
    if (presenceJob == null || presenceJob?.isActive == false) startPresencePolling()
  }

  override fun onPause() {
    super.onPause()
    pollJob?.cancel()
    presenceJob?.cancel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    pollJob?.cancel()
    presenceJob?.cancel()
    // The binding is cleared after the loops are cancelled, so no view references outlive the
    // view.
    binding = null
  }
}
