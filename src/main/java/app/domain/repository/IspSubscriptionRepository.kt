package app.domain.repository

/**
 * Access the ISP subscription gives (TOD sport access, and OSN's) and where the ISP renews it.
 */
interface IspSubscriptionRepository {
    suspend fun fetchDefault(): Result<Boolean>

    /** Whether the user's package opens the partner's (OSN) content. */
    suspend fun fetchOsnAccess(): Result<Boolean>

    /** The page where the ISP named [ispName] renews its subscriptions. */
    suspend fun fetchActivationLink(ispName: String): Result<String>
}
