package dimens

/** The TV guide's channel tabs: a tab's width on a phone, in dp. */
object ChannelTabDimens {
    const val width: Float = 80f
}
