package app.di

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.content.ProfileUseCases
import app.home.LoginFlow
import app.navigation2.OpenPlayerEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import mobile.app.Mobile1001Activity
import mobile.feature.player.brightcove.PlayerActivity

/**
 * Handles the main view model's one-off effects at the activity: an OpenPlayerEffect casts the
 * media with its playback token while a cast session is on (Mobile1001Activity.playVideo), else
 * starts the player with the media and the theme of the loaded configuration (PlayerViewModel
 * reads both from its arguments, KEY_ARG_MEDIA and KEY_ARG_THEME); a LoginFlow (the login prompt
 * confirmed) opens sign-in as a deep link through the activity's intent state, which the main
 * navigation follows.
 */
class ActivityEventCollector(
    private val activity: Mobile1001Activity,
    private val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is LoginFlow) activity.intentState.value = Intent(Intent.ACTION_VIEW, Uri.parse("https://sign-in"))
        if (value is OpenPlayerEffect) {
            // During a cast session the media plays on the receiver, and the main screen follows it.
            val castController = activity.component.castControllerProvider.get()
            if (castController.state.value.session != null) {
                activity.viewModel.currentMedia = value.media
                // The title's playback token, fetched as the player does (PlayerViewModel.fetchVideo):
                // without it the catalogue gives a premium title no sources.
                val token = (activity.viewModel.subscriptionRepository as ProfileUseCases)
                    .fetchByKey(value.media.asset.id).getOrNull()
                    ?.let { ((it as? JsonObject)?.get("token") as? JsonPrimitive)?.content }
                activity.playVideo(castController, value.media, token)
                return
            }
            val intent = Intent(activity, PlayerActivity::class.java)
            intent.putExtra("KEY_ARG_MEDIA", value.media as Parcelable)
            intent.putExtra("KEY_ARG_THEME", HashMap(activity.viewModel.appConfigFlow.value.theme))
            activity.startActivity(intent)
        }
    }
}
