// Stand-in for the Amplitude session-replay SDK's touch helper (the SDK is not served; R8 put it in
// a class of this package): a touch's raw screen position, read for its first pointer.
package app.ui.compose

import android.view.MotionEvent

object TouchCoords {
    @JvmStatic
    fun rawX(event: MotionEvent): Float = event.getRawX(0)

    @JvmStatic
    fun rawY(event: MotionEvent): Float = event.getRawY(0)
}
