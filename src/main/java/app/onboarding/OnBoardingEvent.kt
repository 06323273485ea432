package app.onboarding

/** Events of the onboarding pager: next page, or finish the onboarding. */
sealed interface OnBoardingEvent

object NextEvent : OnBoardingEvent

object FinishEvent : OnBoardingEvent
