@file:JvmName("InsetsHelper")

package app.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.jobs.ui.InsetPaddingListener

/** Pads [view] at the top by the status bar inset, on top of the padding it has from the layout. */
fun applyTopInsets(view: View) {
  ViewCompat.setOnApplyWindowInsetsListener(view, InsetPaddingListener(view.paddingTop, 0))
  ViewCompat.requestApplyInsets(view)
}

/** Pads [view] at the bottom by the navigation bar inset, on top of its layout padding. */
fun applyBottomInsets(view: View) {
  ViewCompat.setOnApplyWindowInsetsListener(view, InsetPaddingListener(view.paddingBottom, 1))
  ViewCompat.requestApplyInsets(view)
}

/** Keeps [view] (a floating button) above [bottomNav] whenever the bar is laid out again. */
fun keepAboveBottomNav(view: View, bottomNav: View) {
  val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
  val baseMargin = params.bottomMargin
  bottomNav.addOnLayoutChangeListener { bar, _, _, _, _, _, _, _, _ ->
    if (params.bottomMargin != baseMargin + bar.height) {
      params.bottomMargin = baseMargin + bar.height
      view.layoutParams = params
    }
  }
}
