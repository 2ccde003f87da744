package app.jobs.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** App-wide scope for short background calls that must outlive the component that starts them. */
object ScopeHolder {
  /** One failed call does not cancel the others; the work runs on the IO dispatcher. */
  @JvmField
  val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
