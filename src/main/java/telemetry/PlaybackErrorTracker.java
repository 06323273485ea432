/*
 * Extends SeekAdapter to track playback on a Brightcove BaseVideoView. The constructor subscribes
 * to every player event and to the "error" event. onEvent turns player events into adapter
 * lifecycle calls. getPlayhead and getDuration convert the player's millisecond values to seconds.
 * handleError filters a failure event's code, message and metadata before reporting it.
 * Per-session fields are cleared by endSession and after an error that is not ignored. release
 * unsubscribes using the tokens kept from the constructor.
 */
package telemetry;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Source;
import com.brightcove.player.util.StringUtil;
import com.brightcove.player.view.BaseVideoView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import adapter.BaseAdapter;
import adapter.SeekAdapter;

import kotlin.jvm.internal.Intrinsics;

import util.AdapterUtils;
import util.JsonUtil;

public final class PlaybackErrorTracker extends SeekAdapter {
    public String description;
    /**
     * When true, getPlayhead returns lastPlayhead without asking the player.
     */
    public boolean playheadFrozen;
    /**
     * Most recent playhead in seconds. It is null until the first read from a player and after
     * each reset.
     */
    public Double lastPlayhead;
    /**
     * Registration tokens that release passes to off. They stay 0 when there was no player or
     * emitter.
     */
    public int allEventsToken;
    public int errorEventToken;
    /**
     * An error code equal to this value is never reported by handleError.
     */
    public final String invalidErrorCode;
    /**
     * Stays null until startSession runs, and while null no error code is ignored.
     */
    public ArrayList ignoredErrorCodes;
    public Long bitrate;
    public String resource;
    public String rendition;
    public String title;

    public PlaybackErrorTracker(BaseVideoView player) {
        super(player);
        this.bitrate = null;
        this.resource = null;
        this.rendition = null;
        this.title = null;
        this.lastPlayhead = null;
        this.invalidErrorCode = "-1";
        BaseVideoView baseVideoView = (BaseVideoView) this.player;
        // Without a player or emitter no listener is registered, and the tracker receives no
        // events.
        EventEmitter eventEmitter = baseVideoView != null ? baseVideoView.getEventEmitter() : null;
        EventCallback eventCallback = new EventCallback(this, 0);
        EventCallback eventCallback2 = new EventCallback(this, 1);
        if (eventEmitter != null) {
            this.allEventsToken = eventEmitter.on("*", eventCallback);
        }
        if (eventEmitter != null) {
            // Registered with once instead of on, unlike the "*" listener.
            this.errorEventToken = eventEmitter.once("error", eventCallback2);
        }
    }

    @Override
    public final void endSession(Map params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The parent ends the session first, then the per-session metadata and playhead cache are
        // cleared.
        super.endSession(params);
        this.bitrate = null;
        this.resource = null;
        this.rendition = null;
        this.title = null;
        this.lastPlayhead = null;
        this.playheadFrozen = false;
    }

    @Override
    public final Double getPlayhead() {
        Object obj = this.player;
        BaseVideoView baseVideoView = (BaseVideoView) obj;
        // While frozen, the last known playhead is reported instead of querying the player.
        if (this.playheadFrozen) {
            // Nulling the player reference skips the refresh, so the cached lastPlayhead is
            // returned.
            obj = null;
        }
        BaseVideoView baseVideoView2 = (BaseVideoView) obj;
        if (baseVideoView2 != null) {
            // Milliseconds to seconds. For example, 12345 ms becomes 12.345.
            this.lastPlayhead = Double.valueOf((double) baseVideoView2.getCurrentPositionLong() / 1000);
        }
        return this.lastPlayhead;
    }

    @Override
    public final String getPlayerName() {
        // Always yields "6.8.3-Brightcove".
        return Intrinsics.stringPlus("6.8.3-", "Brightcove");
    }

    @Override
    public final Double getDuration() {
        Number durationLong;
        Object obj = null;
        BaseVideoView baseVideoView = (BaseVideoView) this.player;
        if (baseVideoView != null) {
            durationLong = baseVideoView.getDurationLong();
            // A duration of zero or less is reported as null. For example, 90500 ms becomes 90.5,
            // while 0 becomes null.
            if (!(durationLong.longValue() > 0)) {
                durationLong = null;
            }
            if (durationLong != null) {
                obj = Double.valueOf(durationLong.longValue() / 1000.0d);
            }
        }
        return (Double) obj;
    }

    @Override
    public final void release() {
        EventEmitter eventEmitter;
        BaseVideoView baseVideoView = (BaseVideoView) this.player;
        // Each listener is removed only if the player and emitter still exist.
        if (baseVideoView != null && (eventEmitter = baseVideoView.getEventEmitter()) != null) {
            eventEmitter.off("*", this.allEventsToken);
        }
        BaseVideoView baseVideoView2 = (BaseVideoView) this.player;
        EventEmitter eventEmitter2 = baseVideoView2 != null ? baseVideoView2.getEventEmitter() : null;
        if (eventEmitter2 != null) {
            eventEmitter2.off("error", this.errorEventToken);
        }
    }

    @Override
    public final void startSession(Map params) {
        Intrinsics.checkNotNullParameter(params, "params");
        super.startSession(params);
        // Each session starts with "204" as the only ignored code.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add("204");
        this.ignoredErrorCodes = arrayList;
        new ArrayList(0).add("");
    }

    /**
     * Every player event comes here through the "*" listener and drives the adapter: start, join,
     * pause/resume, seek, buffer and end. Source failures go to handleError.
     */
    public static void onEvent(PlaybackErrorTracker tracker, Event event) {
        // Event types not listed here are dropped.
        switch (event.getType()) {
            case "play":
                BaseAdapter.fireStart(tracker);
                return;
            case "didPlay":
                // didPlay fires join and then resume, so both happen on every didPlay.
                BaseAdapter.fireJoin(tracker);
                BaseAdapter.fireResume(tracker);
                return;
            case "didPause":
                BaseAdapter.firePause(tracker);
                return;
            case "seekTo":
                // Seek timing starts only after join and only once per seek, so a second seekTo
                // before didSeekTo changes nothing.
                if (tracker.state.isJoined && !tracker.state.isSeeking) {
                    tracker.state.isSeeking = true;
                    tracker.trackers.seek.start();
                }
                return;
            case "didSeekTo":
                SeekAdapter.fireSeek(tracker);
                return;
            case "bufferingStarted":
                BaseAdapter.fireBufferStart(tracker);
                return;
            case "bufferingCompleted":
                BaseAdapter.fireBufferEnd(tracker);
                return;
            case "sourceNotFound":
            case "sourceNotPlayable":
                tracker.handleError(event);
                return;
            case "completed":
            case "didStop":
                BaseAdapter.fireEnd(tracker);
                return;
            default:
                return;
        }
    }

    public final void handleError(Event event) {
        // The failing source's URL, if present, is kept as the resource.
        Source source = (Source) event.properties.get("source");
        this.resource = source != null ? source.getUrl() : null;
        // String.valueOf on a missing key gives the text "null", which is why later checks compare
        // against "null".
        String errorCode = String.valueOf(event.properties.get("errorCode"));
        if (Intrinsics.areEqual(errorCode, "null")) {
            errorCode = String.valueOf(event.properties.get("statusCode"));
        }
        ArrayList ignoredCodes = this.ignoredErrorCodes;
        // Codes in the ignore list are only logged, not reported.
        if (ignoredCodes == null || !ignoredCodes.contains(errorCode)) {
            // The message falls back from errorMessage to message.
            String errorMessage = String.valueOf(event.properties.get("errorMessage"));
            if (Intrinsics.areEqual(errorMessage, "null")) {
                errorMessage = String.valueOf(event.properties.get("message"));
            }
            // Metadata is errorMessage again, falling back to url when that is absent.
            String errorMetadata = String.valueOf(event.properties.get("errorMessage"));
            if (Intrinsics.areEqual(errorMetadata, "null")) {
                errorMetadata = String.valueOf(event.properties.get("url"));
            }
            // An empty, missing or "-1" code is replaced by the message. For example, with no
            // errorCode, no statusCode and errorMessage "Not found", the code becomes "Not found".
            if (StringUtil.isEmpty(errorCode) || Intrinsics.areEqual(errorCode, "null") || Intrinsics.areEqual(errorCode, "-1")) {
                errorCode = errorMessage;
            }
            // Reporting happens only when code, message and metadata are all present and the code
            // is not the invalid "-1".
            if (!Intrinsics.areEqual(errorCode, "null") && !Intrinsics.areEqual(errorMessage, "null") && !Intrinsics.areEqual(errorMetadata, "null") && !Intrinsics.areEqual(this.invalidErrorCode, errorCode)) {
                String type = event.getType();
                // Both source failure types use fireEvent. Any other event type is passed to the
                // listeners as built error params.
                if (Intrinsics.areEqual(type, "sourceNotFound")) {
                    BaseAdapter.fireEvent(this, errorMessage, errorCode, errorMetadata);
                } else if (Intrinsics.areEqual(type, "sourceNotPlayable")) {
                    BaseAdapter.fireEvent(this, errorMessage, errorCode, errorMetadata);
                } else {
                    Gson gson = JsonUtil.gson;
                    this.dispatchToListeners(AdapterUtils.buildErrorParams(errorMessage, errorCode, errorMetadata));
                }
            }
            // Session metadata is cleared for any error that was not ignored, whether or not it
            // was reported.
            this.resource = null;
            this.bitrate = null;
            this.rendition = null;
            this.title = null;
            this.lastPlayhead = null;
            this.playheadFrozen = false;
            return;
        }
        // An ignored code leaves the session fields untouched.
        AdapterUtils.logDebug(Intrinsics.stringPlus("Ignoring error: ", errorCode));
    }
}
