package app.insets

import android.view.View
import insets.InsetsHelper

/** Pads [view] at the top by the status bar inset, on top of the padding it has from the layout. */
fun applyApplicationWindowInsets(view: View) = InsetsHelper.applyTopInsets(view)

/** Pads [view] at the bottom by the navigation bar inset, on top of its layout padding. */
fun applyBottomWindowInsets(view: View) = InsetsHelper.applyBottomInsets(view)
