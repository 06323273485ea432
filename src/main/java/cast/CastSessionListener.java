/*
 * Feeds Cast framework callbacks into CastController.state, a MutableStateFlow of CastUiState.
 * Cast-state changes set the connection state. Session start and resume store the session, and
 * session end clears it. Start, resume, suspend and end also switch which RemoteMediaClient this
 * listener is attached to, and that client then drives the media-status and progress updates. Each
 * write is a compare-and-set loop that copies the current CastUiState and replaces only the fields
 * its callback owns.
 */
package cast;

import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;
import java.util.List;

import player.CastMedia;
import player.CastMediaType;
import player.CastUiState;
import player.ConnectionState;
import player.PlaybackState;
import player.PlaybackStatus;

import com.google.android.gms.cast.CastStatusCodes;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CastSessionListener extends RemoteMediaClient.Callback implements CastStateListener, SessionManagerListener, RemoteMediaClient.ProgressListener {
  public final CastController controller;
  /**
   * The client this listener is registered on, or null once a session is suspended or ended. It
   * changes only through setRemoteMediaClient, which keeps registration paired with this field.
   */
  public RemoteMediaClient remoteMediaClient;

  public CastSessionListener(CastController castController) {
    super();
    controller = castController;
  }

  /**
   * Moves callback and progress registration from the previous client to the new one. Passing the
   * client already held, or null when none is held, does nothing, so a client is never registered
   * twice. A null client only unregisters the old one. A non-null client is registered for
   * progress every 1000 ms and its media state is read at once rather than on the next status
   * callback.
   */
  public final void setRemoteMediaClient(RemoteMediaClient client) {
    if (!Intrinsics.areEqual(remoteMediaClient, client)) {
      RemoteMediaClient previous = remoteMediaClient;
      if (previous != null) {
        previous.unregisterCallback(this);
        previous.removeProgressListener(this);
      }

      this.remoteMediaClient = client;
      if (client != null && client != null) {
        Log.d("VDKCastSession", "setRemoteMediaClient not null");
        client.registerCallback(this);
        client.addProgressListener(this, 1000L);
        updateMediaState();
      }

    }
  }

  /**
   * Reads player state and media info from the current client and writes them into the playback
   * part of the state, keeping progress and duration. With no client it does nothing.
   */
  public final void updateMediaState() {
    RemoteMediaClient client = remoteMediaClient;
    if (client != null) {
      MediaStatus mediaStatus = client.getMediaStatus();
      Integer itPlayerState;
      if (mediaStatus != null) {
        itPlayerState = mediaStatus.getPlayerState();
      } else {
        itPlayerState = null;
      }
      var playerState = PlaybackStatus.UNKNOWN;

      // Maps MediaStatus player-state codes as 1 idle, 2 playing, 3 paused, 4 buffering and 5
      // loading. A null status or any other code leaves UNKNOWN; for example, a client with no
      // MediaStatus yields itPlayerState null and therefore UNKNOWN.
      if (itPlayerState == null || itPlayerState != 1) {
        if (itPlayerState == null || itPlayerState != 5) {
          if (itPlayerState == null || itPlayerState != 4) {
            if (itPlayerState == null || itPlayerState != 2) {
              if (itPlayerState != null && itPlayerState == 3) {
                playerState = PlaybackStatus.PAUSED;
              }
            } else {
              playerState = PlaybackStatus.PLAYING;
            }
          } else {
            playerState = PlaybackStatus.BUFFERING;
          }
        } else {
          playerState = PlaybackStatus.LOADING;
        }
      } else {
        // An idle state whose idle reason is 1 (the finished reason in MediaStatus) stays UNKNOWN.
        // Any other idle reason, or a status that has meanwhile become null, gives IDLE.
        Object currentStatus = client.getMediaStatus();
        boolean finishedIdle = currentStatus != null && (((MediaStatus) currentStatus).getIdleReason() == 1);
        if (!finishedIdle) {
          playerState = PlaybackStatus.IDLE;
        }
      }

      // Media falls back to CastMedia.EMPTY when the client has no MediaInfo or the MediaInfo has
      // no metadata.
      MediaInfo mediaInfo = client.getMediaInfo();
      CastMedia media;
      if (mediaInfo != null) {

        MediaMetadata metadata = mediaInfo.getMetadata();
        if (metadata != null) {
          Object emptyMedia = CastMedia.EMPTY;
          MediaInfo curMediaInfo = client.getMediaInfo();
          MediaInfo currentInfo = curMediaInfo;

          // A missing content id, including one missing on this second read of the MediaInfo,
          // becomes an empty string.
          String rawContentId = curMediaInfo != null ? currentInfo.getContentId() : null;
          String contentId = (rawContentId == null) ? "" : (String) rawContentId;
          var mediaType = metadata.getMediaType();
          CastMediaType type;
          // Metadata media types 1, 2 and 3 become movie, TV show and music; every other value
          // becomes GENERIC.
          switch (mediaType) {
            case 1:
              type = CastMediaType.MOVIE;
              break;
            case 2:
              type = CastMediaType.TV_SHOW;
              break;
            case 3:
              type = CastMediaType.MUSIC;
              break;
            default:
              type = CastMediaType.GENERIC;
          }

          // The standard title and subtitle metadata keys are read, and a missing value becomes an
          // empty string.
          String text = metadata.getString("com.google.android.gms.cast.metadata.TITLE");
          String title = (text == null) ? "" : (String) text;
          text = metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE");
          String subtitle = (text == null) ? "" : (String) text;
          Collection images = (Collection) metadata.getImages();
          Intrinsics.checkNotNullExpressionValue(images, "metadata.images");
          Collection imageCollection = images;

          String imageUrl;
          // The image list is checked before first() is applied, so an empty list yields an empty
          // URL.
          if (!imageCollection.isEmpty()) {
            images = (Collection) metadata.getImages();
            Intrinsics.checkNotNullExpressionValue(images, "metadata.images");
            // Only the URL of the first image is kept.
            imageUrl = ((WebImage) CollectionsKt.first((List) images)).getUrl().toString();
          } else {
            imageUrl = "";
          }

          Intrinsics.checkNotNullExpressionValue(imageUrl, "if (metadata.images.isNo\u2026().url.toString() else \"\"");
          media = new CastMedia(contentId, type, title, subtitle, imageUrl);
        } else {
          media = CastMedia.EMPTY;
        }
      } else {
        media = CastMedia.EMPTY;
      }

      StringBuilder builder = new StringBuilder("updateMediaState mediaStatus: ");
      MediaStatus latestStatus = client.getMediaStatus();
      Log.d("VDKCastSession", builder.append(latestStatus != null ? latestStatus.toJson() : null).toString());
      // The copy is built inside the loop condition, so each retry starts from the freshly read
      // state. Progress and duration keep their current values here.
      MutableStateFlow flow = controller.state;
      // isPlayingAd and isLiveStream are read from the client again on every attempt of the loop
      // below, along with the state.
      Object stepperInstance;

      // Retry until the new state is applied atomically.
      while(!flow.compareAndSet(stepperInstance = flow.getValue(),
          ((CastUiState) stepperInstance).copy(((CastUiState) stepperInstance).getSession(), ((CastUiState) stepperInstance).getConnectionState(), ((CastUiState) stepperInstance).getPlayback().copy(media, playerState, ((CastUiState) stepperInstance).getPlayback().getProgress(), ((CastUiState) stepperInstance).getPlayback().getDuration(), client.isPlayingAd(), client.isLiveStream())))) {
      }
    }
  }

  /**
   * Maps CastState codes 1 to 4 to no device available, not connected, connecting and connected;
   * any other code becomes UNKNOWN. Only the connection state is replaced.
   */
  @Override
  public final void onCastStateChanged(int state) {
    Log.d("VDKCastSession", "onCastStateChanged " + state);
    MutableStateFlow flow = controller.state;
    Object stepperInstance;
    ConnectionState castState;

    switch (state) {
      case 1:
        castState = ConnectionState.NO_DEVICE_AVAILABLE;
        break;
      case 2:
        castState = ConnectionState.NOT_CONNECTED;
        break;
      case 3:
        castState = ConnectionState.CONNECTING;
        break;
      case 4:
        castState = ConnectionState.CONNECTED;
        break;
      default:
        castState = ConnectionState.UNKNOWN;
    }

    // If another callback changes the state between getValue and compareAndSet, the comparison
    // fails and the copy is rebuilt from the newer value, so that callback's session or playback
    // change is kept.
    while(!flow.compareAndSet(stepperInstance = flow.getValue(),
        ((CastUiState) stepperInstance).copy(((CastUiState) stepperInstance).getSession(), castState, ((CastUiState) stepperInstance).getPlayback()))) {
    }

  }

  /**
   * Receives progress from the client registered in setRemoteMediaClient. Both values are stored
   * in milliseconds as received, with no range check.
   */
  @Override
  public final void onProgressUpdated(long progressMs, long durationMs) {
    Log.d("VDKCastSession", "onProgressUpdated progressMs: " + progressMs + " durationMs: " + durationMs);
    MutableStateFlow flow = controller.state;
    Object stepperInstance;

    // Media, player state and the ad and live flags keep their current values; only progress
    // and duration come from this callback.
    while(!flow.compareAndSet(stepperInstance = flow.getValue(),
        ((CastUiState) stepperInstance).copy(((CastUiState) stepperInstance).getSession(), ((CastUiState) stepperInstance).getConnectionState(), ((CastUiState) stepperInstance).getPlayback().copy(((CastUiState) stepperInstance).getPlayback().getMedia(), ((CastUiState) stepperInstance).getPlayback().getStatus(), progressMs, durationMs, ((CastUiState) stepperInstance).getPlayback().isPlayingAd(), ((CastUiState) stepperInstance).getPlayback().isLive())))) {
    }
  }

  /**
   * Clears the session in state first and then detaches from the media client. Connection state
   * and the last playback, including media and progress, are not reset here.
   */
  @Override
  public final void onSessionEnded(Session session, int reason) {
    Intrinsics.checkNotNullParameter((CastSession) session, "session");
    // getStatusCodeString turns the numeric reason into a readable status name for the log.
    Log.d("VDKCastSession", "onSessionEnded. Reason: ".concat(CastStatusCodes.getStatusCodeString(reason)));
    MutableStateFlow flow = controller.state;

    Object stepperInstance;
    while(!flow.compareAndSet(stepperInstance = flow.getValue(),
        ((CastUiState) stepperInstance).copy((CastSession) null, ((CastUiState) stepperInstance).getConnectionState(), ((CastUiState) stepperInstance).getPlayback()))) {
    }

    this.setRemoteMediaClient((RemoteMediaClient) null);
  }

  /**
   * The starting, ending, resuming and failure callbacks only check and log. State changes happen
   * only in the started, resumed, suspended and ended callbacks.
   */
  @Override
  public final void onSessionEnding(Session session) {
    Intrinsics.checkNotNullParameter((CastSession) session, "session");
    Log.d("VDKCastSession", "onSessionEnding");
  }

  @Override
  public final void onSessionResumeFailed(Session session, int reason) {
    Intrinsics.checkNotNullParameter((CastSession) session, "session");
    Log.d("VDKCastSession", "onSessionResumeFailed. Reason: ".concat(CastStatusCodes.getStatusCodeString(reason)));
  }

  /**
   * Stores the resumed session, then attaches to its RemoteMediaClient. If that client differs
   * from the current one, the media state is refreshed at once.
   */
  @Override
  public final void onSessionResumed(Session session, boolean wasSuspended) {
    CastSession castSession = (CastSession) session;
    Intrinsics.checkNotNullParameter((CastSession) castSession, "session");
    Log.d("VDKCastSession", "onSessionResumed. wasSuspended " + wasSuspended);
    MutableStateFlow flow = controller.state;

    Object stepperInstance;
    while(!flow.compareAndSet(stepperInstance = flow.getValue(),
        ((CastUiState) stepperInstance).copy(castSession, ((CastUiState) stepperInstance).getConnectionState(), ((CastUiState) stepperInstance).getPlayback()))) {
    }

    // If this returns null, setRemoteMediaClient only detaches the previous client.
    RemoteMediaClient nextRemoteMediaClient = castSession.getRemoteMediaClient();
    this.setRemoteMediaClient(nextRemoteMediaClient);
  }

  @Override
  public final void onSessionResuming(Session session, String sessionId) {
    Intrinsics.checkNotNullParameter((CastSession) session, "session");
    Intrinsics.checkNotNullParameter(sessionId, "p1");
    Log.d("VDKCastSession", "onSessionResuming");
  }

  @Override
  public final void onSessionStartFailed(Session session, int reasonESE) {
    Intrinsics.checkNotNullParameter((CastSession) session, "session");
    Log.d("VDKCastSession", "onSessionStartFailed. Reason: ".concat(CastStatusCodes.getStatusCodeString(reasonESE)));
  }

  @Override
  public final void onSessionStarted(Session session, String sessionId) {
    CastSession _sessionCast = (CastSession) session;
    Intrinsics.checkNotNullParameter(_sessionCast, "session");
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    Log.d("VDKCastSession", "onSessionStarted. Session Id: " + sessionId);
    MutableStateFlow flow = controller.state;
    Object stepperInstance;
    // The session is written before the client is attached. That way the updateMediaState run by
    // setRemoteMediaClient copies a state that already holds this session.
    while(!flow.compareAndSet((stepperInstance = flow.getValue()), ((CastUiState) stepperInstance).copy(_sessionCast, ((CastUiState) stepperInstance).getConnectionState(), ((CastUiState) stepperInstance).getPlayback()))) {
    }

    RemoteMediaClient remoteClient = _sessionCast.getRemoteMediaClient();
    this.setRemoteMediaClient(remoteClient);
  }

  @Override
  public final void onSessionStarting(Session session) {
    Intrinsics.checkNotNullParameter((CastSession) session, "session");
    Log.d("VDKCastSession", "onSessionStarting");
  }

  /**
   * Detaches from the media client but leaves the session in state; only onSessionEnded clears it.
   */
  @Override
  public final void onSessionSuspended(Session session, int reason) {
    Intrinsics.checkNotNullParameter((CastSession) session, "session");
    Log.d("VDKCastSession", "onSessionSuspended. Reason: ".concat(CastStatusCodes.getStatusCodeString(reason)));
    this.setRemoteMediaClient((RemoteMediaClient) null);
  }

  /**
   * Each status change reported by the registered client re-reads the full media state.
   */
  @Override
  public final void onStatusUpdated() {
    Log.d("VDKCastSession", "onStatusUpdated");
    this.updateMediaState();
  }

}
