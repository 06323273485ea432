package app.programlist

import app.tracking.AnalyticsEvent
import app1001.common.domain.model.Channel

/**
 * Fills the event sent when a channel is picked in the TV guide (the event body is nowhere in the
 * tree; it names the channel).
 */
class ChannelTrackingLambda(private val channel: Channel, kind: Int) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        event.name = "epg.channel.click"
        event.put("channelId", channel.id)
        event.put("title", channel.title)
    }
}
