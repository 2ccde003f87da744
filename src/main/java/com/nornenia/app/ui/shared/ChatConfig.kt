package com.nornenia.app.ui.shared

/** Polling intervals of the chat screen. */
object ChatConfig {
  /** Pause before each fetch of the thread's messages. */
  const val MESSAGE_POLL_MS = 3_000L

  /** Pause before each presence ping (the other side's online state and last seen). */
  const val PRESENCE_POLL_MS = 30_000L
}
