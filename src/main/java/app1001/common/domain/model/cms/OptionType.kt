package app1001.common.domain.model.cms

/**
 * Constant names are lowercase like PeriodType's; value is the name sent with analytics.
 */
enum class OptionType(val value: String) {
    subscription("subscription"),
    redeemVoucher("redeemVoucher"),
    undefined("undefined")
}
