package app1001.common.feature.contentdetail.program

/**
 * Events of the program detail screen, handled by ContentViewModel.processEvent
 * (app.contentdetail.ProcessEventReference): Initialize loads the channel and program.
 */
sealed interface ProgramDetailEvent {
    data object Initialize : ProgramDetailEvent
}
