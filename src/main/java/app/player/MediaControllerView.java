/*
 * Brightcove media controller that pairs the player's seek bar with a Compose-drawn control panel
 * and keeps both in step with player events. The constructor looks up the seek bar, bottom view
 * and Compose controls inside the video view, hides the seek bar for live content, and applies the
 * theme through applyStyle. It then registers MediaControlListener and MediaControlAction handlers
 * on the video view's event emitter. Background work runs in mainScope, and restartSyncJob keeps
 * at most one HideMediaControlsJob tracked in syncJob at a time.
 */
package app.player;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;


import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.brightcove.player.view.BaseVideoView;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.ui.theme.ColorPalette;
import tv.app1001.android.R;

public final class MediaControllerView extends BrightcoveMediaController {
    public ComposeView mediaControls;
    public BrightcoveSeekBar seekBar;
    /**
     * Player screen state, read only at the moment the constructor and applyStyle run; later
     * changes are not picked up by this class.
     */
    public final StateFlow uiState;
    public final CoroutineDispatcher owner;
    public final MutableStateFlow seekDurationState;
    /**
     * Last launched HideMediaControlsJob; null until restartSyncJob first runs.
     */
    public Job syncJob;
    public final CoroutineScope mainScope;
    public Function1 eventHandler;
    public Function0 onSeekRequested;
    public Function0 onPlayPause;
    public Function0 onFullscreen;
    public View bottomView;

    public MediaControllerView(CoroutineDispatcher coroutineDispatcher, StateFlow stateFlow2, BaseVideoView view) {
        super(view, R.layout.custom_media_controller);
        final BaseVideoView baseVideoView = view;
        this.owner = coroutineDispatcher;
        this.uiState = stateFlow2;
        CoroutineScope dispatcherScope = CoroutineScopeKt.CoroutineScope(coroutineDispatcher);
        CompletableJob rootJob = SupervisorKt.SupervisorJob(null);
        // Adding the SupervisorJob replaces the Job that the dispatcher-only scope carries, so
        // children launched here share one supervisor and a failing child does not cancel its
        // siblings.
        this.mainScope = CoroutineScopeKt.CoroutineScope(dispatcherScope.getCoroutineContext().plus(rootJob));
        this.seekDurationState = StateFlowKt.MutableStateFlow(new MediaControlViewState());
        this.eventHandler = SwitchLambda.Companion.getBOOLEAN_RESULT_FIRST();
        this.setCuePointMarkersEnabled(true);
        View findViewById = baseVideoView.findViewById(com.brightcove.ima.R.id.seek_bar);
        // The cast assumes the seek_bar view is a BrightcoveSeekBar; a different view type throws
        // ClassCastException, and a missing view fails at setTag.
        BrightcoveSeekBar brightcoveSeekBar = (BrightcoveSeekBar) findViewById;
        brightcoveSeekBar.setTag("player_screen_seek_bar");
        this.seekBar = brightcoveSeekBar;
        View findViewById2 = baseVideoView.findViewById(tv.app1001.android.R.id.bottom_view);
        this.bottomView = findViewById2;
        View findViewById3 = baseVideoView.findViewById(tv.app1001.android.R.id.media_controls);
        this.mediaControls = (ComposeView) findViewById3;
        // Live status is taken from the state value at construction only; if it changes later, the
        // seek bar is not hidden or shown again here.
        if (((PlayerViewState) this.uiState.getValue()).isLiveContent) {
            // No seek bar for this content.
            View brightcoveSeekBar2 = this.seekBar;
            // 8 is View.GONE, so the bar also stops taking layout space.
            brightcoveSeekBar2.setVisibility(8);
        }
        // Must follow the three lookups above, since applyStyle writes into mediaControls and
        // tints seekBar.
        this.applyStyle(baseVideoView);
        EventEmitter eventEmitter = baseVideoView.getEventEmitter();
        eventEmitter.on("configurationChanged", new MediaControlListener(this, view));
        // One listener instance handles every duration and progress update.
        MediaControlListener progressListener = new MediaControlListener(2, view, this);
        EventEmitter eventEmitter2 = baseVideoView.getEventEmitter();
        eventEmitter2.on("videoDurationChanged", progressListener);
        EventEmitter eventEmitter3 = baseVideoView.getEventEmitter();
        eventEmitter3.on("progress", progressListener);
        EventEmitter eventEmitter4 = baseVideoView.getEventEmitter();
        eventEmitter4.on("adProgress", progressListener);
        EventEmitter eventEmitter5 = baseVideoView.getEventEmitter();
        eventEmitter5.on("completed", progressListener);
        view.getEventEmitter().on("seekbarDraggingProgress", new MediaControlAction(this, 1));
        view.getEventEmitter().on("didShowMediaControls", new MediaControlListener(1, view, this));
        view.getEventEmitter().on("REMOVE_MARKERS", new MediaControlAction(this, 0));
        this.setShowHideTimeout(0);
    }

    /**
     * Sets the Compose content of mediaControls and tints the seek bar thumb, progress and
     * indeterminate drawables from the theme in the current state; the colours stay fixed until
     * applyStyle runs again.
     */
    public final void applyStyle(final BaseVideoView videoView) {
        ComposeView mediaControls = this.mediaControls;
        MediaControlsContent content = new MediaControlsContent(this, videoView);
        mediaControls.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2034347409, true, content));
        BrightcoveSeekBar brightcoveSeekBar = this.seekBar;
        ColorPalette theme = ((PlayerViewState) this.uiState.getValue()).theme;
        // Tint the seek bar with the theme colors.
        Drawable thumb = brightcoveSeekBar.getThumb();
        // A seek bar without a thumb drawable skips only the thumb tint; the progress and
        // indeterminate tints still apply.
        if (thumb != null) {
            thumb.setTint(theme.accent.toArgb());
        }
        brightcoveSeekBar.setProgressTintList(ColorStateList.valueOf(theme.accent.toArgb()));
        brightcoveSeekBar.setIndeterminateTintList(ColorStateList.valueOf(theme.colorOnBackground.toArgb()));
    }


    /**
     * Cancels any running sync job before launching a fresh HideMediaControlsJob, so repeated
     * calls restart the job rather than stacking new ones; the launch adds owner as its dispatcher
     * on top of mainScope.
     */
    public final void restartSyncJob() {
        Job scopeJob = this.syncJob;
        if (scopeJob != null) {
            scopeJob.cancel(null);
        }
        HideMediaControlsJob block = new HideMediaControlsJob(this);
        this.syncJob = BuildersKt.launch(this.mainScope, this.owner, CoroutineStart.DEFAULT, block);
    }

    /**
     * Static accessor for the eventEmitter field inherited from BrightcoveMediaController, for
     * callers outside this class.
     */
    public static final EventEmitter eventEmitterOf(MediaControllerView mediaControllerView) {
        return mediaControllerView.eventEmitter;
    }

}
