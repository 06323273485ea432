package app1001.common.feature.profile

/** Events of the profile screen: the button ([ProfileEventDefault]) and the switch ([ProfileEventWithValue]). */
sealed interface ProfileEvent

object ProfileEventDefault : ProfileEvent

/** The switch's new position (CallbackForwarder kind 18). */
data class ProfileEventWithValue(val value: Boolean) : ProfileEvent
