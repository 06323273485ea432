package app.home

import app1001.common.domain.model.isp.GracePeriodStatus
import kotlinx.coroutines.flow.update

private fun MainViewModel.gracePeriodAlertUpdate(gracePeriod: GracePeriodStatus?) {
    tnHelper.launchSuspend {
        // A null status leaves the stored flag untouched, but the screen state is still cleared.
        gracePeriod?.run {
            gracePeriodUseCase.setGracePeriodAlertState(flagKey, false)
        }
        screenState.update { it.copy(gracePeriodStatus = null) }
    }
}
