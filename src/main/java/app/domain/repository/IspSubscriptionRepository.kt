package app.domain.repository

/**
 * Access the ISP subscription gives (TOD sport access) and where the ISP renews it.
 */
interface IspSubscriptionRepository {
    suspend fun fetchDefault(): Result<Boolean>

    /** The page where the ISP named [ispName] renews its subscriptions. */
    suspend fun fetchActivationLink(ispName: String): Result<String>
}
