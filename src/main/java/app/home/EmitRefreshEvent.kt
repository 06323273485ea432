/*
 * Pushes a single FlowEvent into the view model's refresh channel.
 */
package app.home

class EmitRefreshEvent(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        viewModel.refreshEvents.send(FlowEvent)
    }
}
