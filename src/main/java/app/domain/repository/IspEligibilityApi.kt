package app.domain.repository


import app1001.common.domain.model.subscription.IspEligibility

/**
 * Whether an ISP user may claim the ISP premium package.
 */
interface IspEligibilityApi {
    suspend fun checkEligibility(username: String, ispName: String): Result<IspEligibility>
}
