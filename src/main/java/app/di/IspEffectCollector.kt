package app.di

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import app1001.common.domain.model.isp.ISPActivationEffect
import app1001.common.domain.model.isp.ISPActivationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import mobile.app.Mobile1001Activity

/**
 * Handles the ISP activation effects at the activity: activating through the ISP opens its
 * redirection URL; a successful OSN or TOD activation opens the partner's URL the activation state
 * holds.
 */
class IspEffectCollector(
    private val scope: CoroutineScope,
    private val activity: Mobile1001Activity,
    private val activationState: State<*>,
) : FlowCollector<ISPActivationEffect> {
    override suspend fun emit(value: ISPActivationEffect) {
        val url = when (value) {
            is ISPActivationEffect.OnActivateViaIsp -> value.redirectionUrl
            else -> (activationState.value as ISPActivationState).externalUrl
        } ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
