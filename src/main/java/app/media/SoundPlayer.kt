package app.media

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

/** The sound DispatchFunction kind 25 plays (R8's media.AudioSource): a path or URL for MediaPlayer. */
class AudioSource(@JvmField val source: String)

/** Starts the sound once the player is prepared (R8's media.PreparedListener). */
class PreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        player.start()
    }
}

/** The sound effect's onDispose (R8's effects.DisposableResult, kind 12): releases the player. */
class DisposableResult(@JvmField val player: MediaPlayer, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
