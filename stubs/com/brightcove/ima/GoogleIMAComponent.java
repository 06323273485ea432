// Stand-in for the Brightcove Player SDK's IMA plugin, com.brightcove.ima.GoogleIMAComponent (SDK
// and Google IMA not served; an ad service is not rebuilt). Like the plugin it asks the app for ads
// when a video starts ("adsRequestForVideo", answered with the "adsRequests" property) and plays an
// ad break at each ad cue point the app set ("setCuePoints": before the video, or when the playhead
// passes it), pausing the video meanwhile. It loads no ad: a break is one ad of AD_MILLIS, reported
// as the plugin does ("adBreakStarted", "adStarted" with the IMA "adEvent", "adProgress" each second,
// "adCompleted", "adBreakCompleted"); pauseAd/resumeAd report "adPaused"/"adResumed".
package com.brightcove.ima;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIMAComponent {
    /**
     * The length of every ad break is fixed here, while the plugin's breaks last as long as the
     * ads IMA serves.
     */
    public static final long AD_MILLIS = 5000;

    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CuePoint> adCuePoints = new ArrayList<>();
    private Object requestedFor;
    private boolean adsRequested;
    private boolean playingAd;
    private boolean adPaused;
    private long adPosition;
    private final Runnable adTick = this::adTick;

    private final VideoAdPlayer videoAdPlayer = new VideoAdPlayer() {
        @Override
        public void pauseAd() {
            if (playingAd && !adPaused) {
                adPaused = true;
                handler.removeCallbacks(adTick);
                eventEmitter.emit("adPaused", adProperties());
            }
        }

        @Override
        public void resumeAd() {
            if (playingAd && adPaused) {
                adPaused = false;
                handler.postDelayed(adTick, 1000);
                eventEmitter.emit("adResumed", adProperties());
            }
        }
    };

    @SuppressWarnings("unchecked")
    public GoogleIMAComponent(BaseVideoView videoView, EventEmitter eventEmitter) {
        this.videoView = videoView;
        this.eventEmitter = eventEmitter;
        eventEmitter.on("setCuePoints", event -> {
            adCuePoints.clear();
            Object cuePoints = event.properties.get("cue_points");
            if (cuePoints instanceof List) {
                adCuePoints.addAll((List<CuePoint>) cuePoints);
            }
        });
        eventEmitter.on("play", event -> {
            Object video = event.properties.get("video");
            if (video == null || video == requestedFor || playingAd) {
                return;
            }
            requestedFor = video;
            adsRequested = false;
            eventEmitter.request("adsRequestForVideo", new HashMap<>(), response -> {
                Object requests = response.properties.get("adsRequests");
                // Only whether the list is non-empty counts here: the ad tags in the requests are
                // never read, while the plugin loads its ads through IMA from them.
                adsRequested = requests instanceof List && !((List<?>) requests).isEmpty();
            });
            CuePoint preRoll = next(cue -> cue.getPositionType() == CuePoint.PositionType.BEFORE);
            if (preRoll != null) {
                playBreak(preRoll);
            }
        });
        eventEmitter.on("progress", event -> {
            long position = event.getLongProperty("playheadPositionLong");
            CuePoint midRoll = next(cue -> cue.getPositionType() == CuePoint.PositionType.POINT_IN_TIME
                    && cue.getPositionLong() <= position);
            if (midRoll != null && !playingAd) {
                playBreak(midRoll);
            }
        });
    }

    public boolean isPlayingAd() {
        return playingAd;
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    private CuePoint next(java.util.function.Predicate<CuePoint> test) {
        if (!adsRequested) {
            return null;
        }
        for (CuePoint cue : adCuePoints) {
            if (cue.getCuePointType() == CuePoint.CuePointType.AD && test.test(cue)) {
                return cue;
            }
        }
        return null;
    }

    private void playBreak(CuePoint cue) {
        adCuePoints.remove(cue);
        playingAd = true;
        adPaused = false;
        adPosition = 0;
        videoView.pause();
        eventEmitter.emit("adBreakStarted", new HashMap<>());
        eventEmitter.emit("adStarted", adProperties());
        handler.postDelayed(adTick, 1000);
    }

    private void adTick() {
        adPosition += 1000;
        Map<String, Object> progress = adProperties();
        progress.put("playheadPositionLong", (int) adPosition);
        eventEmitter.emit("adProgress", progress);
        if (adPosition < AD_MILLIS) {
            handler.postDelayed(adTick, 1000);
            return;
        }
        playingAd = false;
        eventEmitter.emit("adCompleted", adProperties());
        eventEmitter.emit("adBreakCompleted", new HashMap<>());
        videoView.start();
    }

    /**
     * Every ad is reported as the same ad, alone in its pod and lasting AD_MILLIS, while the
     * plugin reports the ad IMA actually played.
     */
    private Map<String, Object> adProperties() {
        AdPodInfo podInfo = new AdPodInfo() {
            @Override
            public int getTotalAds() {
                return 1;
            }

            @Override
            public int getAdPosition() {
                return 1;
            }
        };
        Ad ad = new Ad() {
            @Override
            public double getDuration() {
                return AD_MILLIS / 1000.0;
            }

            @Override
            public AdPodInfo getAdPodInfo() {
                return podInfo;
            }
        };
        AdEvent adEvent = () -> ad;
        Map<String, Object> properties = new HashMap<>();
        properties.put("adEvent", adEvent);
        return properties;
    }
}
