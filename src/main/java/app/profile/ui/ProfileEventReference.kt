/*
 * Routes a ProfileEvent to the view model. The default event and value-carrying events each start
 * a coroutine in viewModelScope that calls the matching process method, so invoke returns before
 * that work finishes. Any other event is ignored.
 */
package app.profile.ui

import androidx.lifecycle.viewModelScope
import app1001.common.feature.profile.ProfileEvent
import app1001.common.feature.profile.ProfileEventDefault
import app1001.common.feature.profile.ProfileEventWithValue
import app1001.common.feature.profile.ProfileViewModel
import kotlinx.coroutines.launch

class ProfileEventReference(
    private val receiver: ProfileViewModel,
) : (ProfileEvent) -> Unit {

    override fun invoke(p0: ProfileEvent) {
        val e = p0
        if (e == ProfileEventDefault) {
            receiver.viewModelScope.launch {
                receiver.processDefault()
            }
            return
        }
        if (e is ProfileEventWithValue) {
            receiver.viewModelScope.launch {
                receiver.processValue(e.value)
            }
        }
    }
}
