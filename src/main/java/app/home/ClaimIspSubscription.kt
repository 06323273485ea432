package app.home

/** The ISP-eligible user's "Claim now" on the ISP claim popup. */
object ClaimIspSubscription : MainEvent
