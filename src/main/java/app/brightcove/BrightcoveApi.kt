package app.brightcove

/** The Brightcove Playback API, as BrightcoveService serves it. */
interface BrightcoveApi
