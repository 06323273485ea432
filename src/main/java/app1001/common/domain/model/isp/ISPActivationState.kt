package app1001.common.domain.model.isp

/**
 * Dialogs and progress of the OSN/TOD/ISP activation shown over the main screen.
 */
data class ISPActivationState(
    val showOsnDialog: Boolean = false,
    val showTodDialog: Boolean = false,
    val showErrorDialog: Boolean = false,
    val showTodContentDialog: Boolean = false,
    val externalUrl: String? = null,
    val isLoading: Boolean = false,
    val isIspLoading: Boolean = false,
    val isTodError: Boolean = false,
    val shouldActivateB2bUser: Boolean = false,
)
