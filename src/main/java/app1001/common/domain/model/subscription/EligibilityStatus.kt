package app1001.common.domain.model.subscription

/**
 * Whether an ISP user may claim the ISP premium package; CLAIMED when already claimed.
 */
enum class EligibilityStatus {
    ELIGIBLE,
    NOT_ELIGIBLE,
    CLAIMED,
}
