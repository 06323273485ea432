// Stand-in for the Amplitude session-replay SDK's view helper (the SDK is not served): a root view
// is captured while it is attached, shown and laid out.
package views

import android.view.View

fun View.isCapturable(): Boolean = isAttachedToWindow && visibility == View.VISIBLE && width > 0 && height > 0
