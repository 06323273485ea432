package app.player

// Variant 1 of PlayerVolumeContent, moved here unchanged: it collects the view model's events
// (uiEvents) with PlayerEventCollectorJob and draws PlayerFrameLambda, none of which is in the
// tree, and nothing starts it (the activity shows variant 0). Stays on left-out.txt.
internal object PlayerEventsContent {
    @androidx.compose.runtime.Composable
    operator fun invoke(activity: mobile.feature.player.brightcove.PlayerActivity) {
        when (1) {
            else -> {
                val uiState = activity.viewModel.state.collectAsState()
                val eventHandler = PlayerEventHandlerRef(activity.viewModel, 1)
                // Keyed on the event flow, so collection restarts only when the view model exposes
                // a different flow instance.
                LaunchedEffect(activity.viewModel.events, PlayerEventCollectorJob(activity, eventHandler))
                AppTheme {
                    PlayerFrameLambda(uiState, eventHandler, activity)()
                }
            }
        }
    }
}
