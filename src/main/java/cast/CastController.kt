package cast

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.tasks.OnCompleteListener
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import mobile.androidlibraries.kformats.core.model.PlayerState
import player.CastUiState

/**
 * Keeps the Chromecast state of one activity in [state]. The shared CastContext arrives through
 * [CastContextCallback], which also registers this controller on the activity's lifecycle; while
 * the activity is resumed, [CastSessionListener] mirrors the session, connection and playback
 * events into [state].
 */
class CastController(context: Context) : DefaultLifecycleObserver {

    @JvmField
    val state = MutableStateFlow(CastUiState())

    @JvmField
    var castContext: CastContext? = null

    private val sessionListener = CastSessionListener(this)

    @Suppress("UNCHECKED_CAST")
    private val sessionManagerListener = sessionListener as SessionManagerListener<CastSession>

    init {
        @Suppress("UNCHECKED_CAST")
        CastContext.getSharedInstance(context, Executor { it.run() })
            .addOnCompleteListener(CastContextCallback(this, context) as OnCompleteListener<CastContext>)
    }

    override fun onResume(owner: LifecycleOwner) {
        val castContext = castContext ?: return
        castContext.sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
        castContext.addCastStateListener(sessionListener)
        sessionListener.onCastStateChanged(castContext.castState)
        val session = castContext.sessionManager.currentCastSession
        if (session != null) {
            sessionListener.onSessionResumed(session, false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val castContext = castContext ?: return
        castContext.sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
        castContext.removeCastStateListener(sessionListener)
        sessionListener.setRemoteMediaClient(null)
    }

    /**
     * Loads [mediaInfo] on the receiver of the current cast session, from [position] ms.
     */
    suspend fun cast(mediaInfo: MediaInfo, position: Long, playWhenReady: Boolean): CastResult {
        pendingMedia = mediaInfo
        return loadMedia(castContext?.sessionManager?.currentCastSession, position, playWhenReady)
    }

    private var pendingMedia: MediaInfo? = null

    /** What the local player is doing (loading, failed, ended, ready), for the cast controls. */
    var playerState: PlayerState = PlayerState.LOADING
        private set

    fun setPlayerState(state: PlayerState) {
        playerState = state
    }

    suspend fun loadMedia(session: CastSession?, position: Long, playWhenReady: Boolean): CastResult {
        val mediaInfo = pendingMedia
        if (session == null || mediaInfo == null) {
            return CastResult.NoSession
        }
        session.remoteMediaClient.load(mediaInfo, playWhenReady, position)
        pendingMedia = null
        return CastResult.Success
    }
}
