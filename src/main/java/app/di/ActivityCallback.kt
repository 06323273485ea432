/*
 * Adapts one-argument callbacks to the activity: kind 0 launches a given Intent, and any other
 * kind reacts to an ApplicationStatus by changing or reloading the view model's state.
 */
package app.di

import android.content.Intent
import android.os.Parcelable
import app.dispatch.SwitchLambda
import app.navigation2.ApplicationState
import app1001.common.domain.model.cms.ApplicationStatus
import mobile.app.Mobile1001Activity

class ActivityCallback(
    val activity: Mobile1001Activity,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val intent = p1 as Intent
            // The cast asset extra is added only when the current media and its asset are both
            // non-null; otherwise the intent starts unchanged.
            activity.viewModel.currentMedia?.asset?.let {
                intent.putExtra("KEY_ARG_CAST_EXPANDED_ASSET", it as Parcelable)
            }
            activity.startActivity(intent)
        }
        else -> when (p1 as ApplicationStatus) {
            ApplicationStatus.SIDELOADED -> activity.viewModel.updateAppState(SwitchLambda.setActive as (ApplicationState) -> ApplicationState)
            else                        -> activity.viewModel.reloadState()
        }
    }
}
