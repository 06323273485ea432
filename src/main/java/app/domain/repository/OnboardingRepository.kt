package app.domain.repository

/**
 * Records that the onboarding was shown.
 */
interface OnboardingRepository {
    suspend fun setUserOnboardingShown()
}
