package app1001.common.domain.model.subscription

/**
 * Answer of the ISP eligibility check: the package to claim, or where to send a user who is not
 * eligible.
 */
data class IspEligibility(
    val status: EligibilityStatus,
    val packageType: String = "",
    val redirectionUrl: String? = null,
)
