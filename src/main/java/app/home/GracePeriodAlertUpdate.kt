/*
 * In one viewModelScope coroutine, stores false for the grace-period flagKey when a status is
 * given, then replaces screenState with an updated copy.
 */
package app.home

import app1001.common.domain.model.isp.GracePeriodStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun HomeViewModel.gracePeriodAlertUpdate(gracePeriod: GracePeriodStatus?) {
    viewModelScope.launch {
        gracePeriod?.run {
            gracePeriodRepository.setGracePeriodAlertState(flagKey, false)
        }
        screenState.update { MainActivityState.`copy$default`(it, null, null, null, false, null, null, false, false, false, 1022) }
    }
}
