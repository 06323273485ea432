package app1001.common.domain.model.subscription

/**
 * The ISP ("supercell") premium claim popup and what the eligibility check found.
 */
data class IspSubscriptionState(
    val showPopup: Boolean = false,
    val showDialog: Boolean = false,
    val remindLater: Boolean = false,
    val isEligibleIspPremium: Boolean = false,
    val error: Boolean = false,
    val ispStatus: String = "",
    val packageType: String = "",
    val redirectionUrl: String = "",
    val username: String = "",
    val name: String = "",
) {
    /** The ISP's name: the main screen stores it as [name], the subscription flow reads it as ispName. */
    val ispName: String get() = name
}
