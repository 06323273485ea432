package screen

/** The event a screen's start effect hands to its view model's handler (ActionRunJob, ConditionalRunJob). */
object ScreenEvent

/** Whether the screen's conditional effect sends [ScreenEvent]: ConditionalRunJob reads [enabled] when it runs. */
class ScreenState(@JvmField val enabled: Boolean)
