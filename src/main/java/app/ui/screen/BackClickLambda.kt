/*
 * Handles a back click by its id: ids other than 0 send a tracking event named by the isSvod flag,
 * then call onBack.
 */
package app.ui.screen

import app.tracking.EventBus
import kotlin.jvm.internal.Lambda

/** Back handler; [id] 1 and 2 also send a tracking event before calling [onBack]. */
class BackClickLambda(val isSvod: Boolean, val onBack: () -> Unit, val id: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (this.id) {
            // Id 0 sends no event, and ignores the click when isSvod is false.
            0 -> if (this.isSvod) { onBack() }
            1 -> { EventBus.trackers.sendEvent(if (this.isSvod) "svod_registration_back_clicked" else "back_login_screen"); onBack() }
            else -> { EventBus.trackers.sendEvent(if (this.isSvod) "svod_back_to_phone_number" else "back_enter_otp_screen"); onBack() }
        }
    }
}
