package cast

/** Outcome of [CastController.cast]: loaded on the receiver, or no cast session to load it on. */
enum class CastResult { Success, NoSession }
