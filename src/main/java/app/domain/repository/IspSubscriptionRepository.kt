package app.domain.repository

/**
 * Access the ISP subscription gives (TOD sport access).
 */
interface IspSubscriptionRepository {
    suspend fun fetchDefault(): Result<Boolean>
}
