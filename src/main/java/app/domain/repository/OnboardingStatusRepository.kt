package app.domain.repository

/**
 * Whether the user has already been through the onboarding.
 */
interface OnboardingStatusRepository {
    suspend fun userOnboardingFlowSeen(): Boolean
}
