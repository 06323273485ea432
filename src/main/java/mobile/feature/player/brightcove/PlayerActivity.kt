package mobile.feature.player.brightcove

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.player.PlayerActivityBase
import app.player.PlayerStateCollector
import app.strings.StringFormatConfig
import app.video.VideoState
import cast.CastController
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlinx.coroutines.launch
import player.PlayerViewModel

/**
 * The full-screen player, started with the media (KEY_ARG_MEDIA) and theme (KEY_ARG_THEME) in its
 * extras. What its view model loads plays in the Brightcove video view; a cast session that
 * connects meanwhile takes the current video over at its position.
 */
class PlayerActivity : PlayerActivityBase() {
    val viewModel: PlayerViewModel by viewModels()

    val castDelegate: CastController by lazy { CastController(this) }

    /** The strings the cast metadata is written with. */
    val stringResourceProvider: StringFormatConfig by lazy { StringFormatConfig(this) }

    fun getVideoView(): BaseVideoView = baseVideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseVideoView = BrightcoveExoPlayerVideoView(this)
        setContentView(baseVideoView)
        // Ad markers and the playhead go through the video view's emitter.
        viewModel.eventEmitter = baseVideoView.eventEmitter
        baseVideoView.eventEmitter.on("progress", viewModel.uiEventHandler)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.playerStatus.collect { status ->
                        if (status is VideoState.Loaded) {
                            baseVideoView.add(status.video)
                            baseVideoView.start()
                        }
                    }
                }
                launch { viewModel.uiState.collect(PlayerStateCollector(this@PlayerActivity, 1)) }
                launch { castDelegate.state.collect(PlayerStateCollector(this@PlayerActivity, 0)) }
            }
        }
        viewModel.loadMedia()
    }
}
