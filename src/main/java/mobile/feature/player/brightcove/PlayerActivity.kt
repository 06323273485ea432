package mobile.feature.player.brightcove

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.player.CreatedLifecycleJob
import app.player.MediaControllerView
import app.player.PlayerActivityBase
import app.player.PlayerVolumeContent
import app.player.ResumedLifecycleJob
import app.strings.StringFormatConfig
import cast.CastController
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.PlayerViewModel

/**
 * The full-screen player, started with the media (KEY_ARG_MEDIA) and theme (KEY_ARG_THEME) in its
 * extras. What its view model loads plays in the Brightcove video view, under the player screen
 * (PlayerVolumeContent); a cast session that connects meanwhile takes the current video over at
 * its position, and the video pauses while the connection is lost.
 */
class PlayerActivity : PlayerActivityBase() {
    val viewModel: PlayerViewModel by viewModels()

    val castDelegate: CastController by lazy { CastController(this) }

    /** The strings the cast metadata is written with. */
    val stringResourceProvider: StringFormatConfig by lazy { StringFormatConfig(this) }

    val videoView: BaseVideoView get() = baseVideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseVideoView = BrightcoveExoPlayerVideoView(this)
        setContentView(baseVideoView)
        // Ad markers and the playhead go through the video view's emitter.
        viewModel.eventEmitter = baseVideoView.eventEmitter
        baseVideoView.eventEmitter.on("progress", viewModel.uiEventHandler)
        // The video view's controls: play/pause and the playhead, hidden a moment after they show.
        baseVideoView.setMediaController(MediaControllerView(Dispatchers.Main, viewModel.state, baseVideoView))
        setContent { PlayerVolumeContent(this, 0)() }
        lifecycleScope.launch(block = CreatedLifecycleJob(this))
        lifecycleScope.launch(block = ResumedLifecycleJob(this))
        viewModel.loadMedia()
    }
}
