/*
 * Holds an immutable snapshot of player state: playback timing, track lists and selections, ad
 * progress, localization, strings, media, and error and network flags. An instance never changes.
 * copy$default builds a new one from an old state plus two bit masks that decide, field by field,
 * whether to keep the old value or take a new argument. A mask constructor builds default states
 * the same way. equals, hashCode and toString cover every field, so two snapshots with equal
 * values compare equal and hash alike.
 */
package app.player;

import app1001.common.domain.model.Media;

import app.ui.theme.ColorPalette;
import app.localization.Localization2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import app.cast.CastCustomData;
import app.video.ErrorState;
import app.video.VideoStates;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set once in the full constructor. A change means building a new
 * instance, usually through copy$default.
 */
public final class PlayerViewState {
    /**
     * Never null: the full constructor checks it, and the mask constructor supplies a new
     * ColorPalette when bit 1 is set.
     */
    public final ColorPalette theme;
    /**
     * The intro and credit times are plain longs. The mask constructor always sets all three to 0
     * whatever the masks say.
     */
    public final long introStartTimeMs;
    public final long introEndTimeMs;
    public final long creditStartTimeMs;
    /**
     * isError and isTrailer start false in the mask constructor. copy$default can change them
     * through mask bits 16 and 32.
     */
    public final boolean isError;
    public final boolean isTrailer;

    /**
     * Never null; the default state uses the empty string when mask bit 64 is set.
     */
    public final String localeCode;
    /**
     * Starts at -1 when mask bit 128 is set and at 0 when it is clear.
     */
    public final long startWatchingTime;
    /**
     * Raw lists with no element type. The constructor stores each list reference as given, so
     * mutating a passed list later also changes this state and its hashCode. Their default is
     * EmptyList.
     */
    public final List subtitleTracks;
    /**
     * qualityTracks is the one list that copy$default takes as an ArrayList. The mask constructor
     * gives it EmptyList under bit 2048.
     */
    public final List qualityTracks;
    public final List audioTracks;
    /**
     * Kept apart from audioTracks and checked for null on its own. It becomes EmptyList under mask
     * bit 16384.
     */
    public final List audioTracksKeys;
    public final boolean mediaControlVisibility;
    /**
     * With mask bits 256 and 1024 set, the subtitle and quality indices start at -1, which matches
     * no element of their empty default lists. The audio index always starts at 0.
     */
    public final int selectedSubtitleTrackIndex;
    public final int selectedVideoQualityIndex;
    public final int selectedAudioTrackIndex;
    /**
     * Never null; the mask constructor uses Localization2.DEFAULT under bit 65536.
     */
    public final Localization2 localization;
    public final boolean skipIntroButtonVisibility;
    public final boolean nextEpisodeCounterVisibility;
    /**
     * An int count of seconds, always 0 in a state built by the mask constructor.
     */
    public final int timeRemainingForNextEpisodeSec;
    /**
     * In the state built with every mask bit set, this is one of only three true booleans. Mask
     * bit 1048576 turns it on, and showVideoErrorDialog and networkAvailable come on through mask2
     * bits 512 and 1024.
     */
    public final boolean isAutoPlayNext;
    /**
     * All ad fields start at false or 0 in the mask constructor and change only through
     * copy$default.
     */
    public final boolean adPlaying;
    public final boolean adMute;
    /**
     * currentAdPosition, totalAds and adProgress are plain ints with no range check, and nothing
     * here ties currentAdPosition to totalAds.
     */
    public final int currentAdPosition;
    public final int totalAds;
    public final int adProgress;
    /**
     * A double, so equals uses Double.compare: NaN equals NaN while 0.0 and -0.0 differ. hashCode
     * agrees through Double.hashCode.
     */
    public final double adDuration;
    public final boolean isLiveContent;
    public final boolean isStarzplayContent;
    public final boolean showAdsControls;
    /**
     * These four strings are never null. With the sign bit of mask and mask2 bits 1, 2 and 4 set,
     * they start as empty strings.
     */
    public final String kid;
    public final String starzplayToken;
    public final String showTitle;
    public final String adTagUrl;
    public final boolean isStarzplayCastingLimitationShow;
    public final boolean showTrackSelectorDialog;
    public final boolean showAdCloseButton;
    /**
     * One of only two reference fields with no null check. It is always null from the mask
     * constructor and hashes as 0 when null.
     */
    public final CastCustomData castCustomData;
    /**
     * Also nullable: mask2 bit 64 forces null, and a clear bit keeps the passed media.
     */
    public final Media media;
    /**
     * Never null; mask2 bit 128 gives the empty string, and a clear bit keeps the argument.
     */
    public final String currentLanguage;
    /**
     * Never null; mask2 bit 256 supplies VideoStates.DEFAULT.
     */
    public final ErrorState videoState;
    /**
     * In the mask constructor, mask2 bits 512 and 1024 are the values themselves: set gives true,
     * clear gives false.
     */
    public final boolean showVideoErrorDialog;
    public final boolean networkAvailable;
    /** Set a moment after the loaded video started (DelayedStateResetJob). */
    public final boolean isPlayerReady;
    /** The connection went while a video was loaded; it plays on when the connection is back. */
    public final boolean isReconnecting;
    /** The video played to its end (the player's listener sets it, and clears it when it plays again). */
    public final boolean isVideoEnded;

    static {
        // Builds an all-defaults state once when the class loads; the instance is not kept.
        new PlayerViewState(null, null, null, null, false, null, null, -1, 2047);
    }

    /**
     * Takes every field but the last three and passes false for isPlayerReady, isReconnecting and
     * isVideoEnded. A state built this way has none of them set.
     */
    public PlayerViewState(ColorPalette theme, long introStartTimeMs, long introEndTimeMs, long creditStartTimeMs, boolean isError, boolean isTrailer, String localeCode, long startWatchingTime, int selectedSubtitleTrackIndex, List subtitleTracks, int selectedVideoQualityIndex, List qualityTracks, int selectedAudioTrackIndex, List audioTracks, List audioTracksKeys, boolean mediaControlVisibility, Localization2 localization, boolean skipIntroButtonVisibility, boolean nextEpisodeCounterVisibility, int timeRemainingForNextEpisodeSec, boolean isAutoPlayNext, boolean isLiveContent, boolean isStarzplayContent, boolean isStarzplayCastingLimitationShow, boolean showAdsControls, boolean adPlaying, boolean adMute, double adDuration, int currentAdPosition, int totalAds, int adProgress, String kid, String starzplayToken, String showTitle, String adTagUrl, boolean showTrackSelectorDialog, boolean showAdCloseButton, CastCustomData castCustomData, Media media, String currentLanguage, ErrorState videoState, boolean showVideoErrorDialog, boolean networkAvailable) {
        this(theme, introStartTimeMs, introEndTimeMs, creditStartTimeMs, isError, isTrailer, localeCode, startWatchingTime, selectedSubtitleTrackIndex, subtitleTracks, selectedVideoQualityIndex, qualityTracks, selectedAudioTrackIndex, audioTracks, audioTracksKeys, mediaControlVisibility, localization, skipIntroButtonVisibility, nextEpisodeCounterVisibility, timeRemainingForNextEpisodeSec, isAutoPlayNext, isLiveContent, isStarzplayContent, isStarzplayCastingLimitationShow, showAdsControls, adPlaying, adMute, adDuration, currentAdPosition, totalAds, adProgress, kid, starzplayToken, showTitle, adTagUrl, showTrackSelectorDialog, showAdCloseButton, castCustomData, media, currentLanguage, videoState, showVideoErrorDialog, networkAvailable, false, false, false);
    }

    /**
     * Checks the 13 reference parameters that must not be null before assigning anything, so a
     * null there throws and no partly filled state exists. castCustomData and media are the only
     * references left unchecked.
     */
    public PlayerViewState(ColorPalette theme, long introStartTimeMs, long introEndTimeMs, long creditStartTimeMs, boolean isError, boolean isTrailer, String localeCode, long startWatchingTime, int selectedSubtitleTrackIndex, List subtitleTracks, int selectedVideoQualityIndex, List qualityTracks, int selectedAudioTrackIndex, List audioTracks, List audioTracksKeys, boolean mediaControlVisibility, Localization2 localization, boolean skipIntroButtonVisibility, boolean nextEpisodeCounterVisibility, int timeRemainingForNextEpisodeSec, boolean isAutoPlayNext, boolean isLiveContent, boolean isStarzplayContent, boolean isStarzplayCastingLimitationShow, boolean showAdsControls, boolean adPlaying, boolean adMute, double adDuration, int currentAdPosition, int totalAds, int adProgress, String kid, String starzplayToken, String showTitle, String adTagUrl, boolean showTrackSelectorDialog, boolean showAdCloseButton, CastCustomData castCustomData, Media media, String currentLanguage, ErrorState videoState, boolean showVideoErrorDialog, boolean networkAvailable, boolean isPlayerReady, boolean isReconnecting, boolean isVideoEnded) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Intrinsics.checkNotNullParameter(subtitleTracks, "subtitleTracks");
        Intrinsics.checkNotNullParameter(qualityTracks, "qualityTracks");
        Intrinsics.checkNotNullParameter(audioTracks, "audioTracks");
        Intrinsics.checkNotNullParameter(audioTracksKeys, "audioTracksKeys");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(kid, "kid");
        Intrinsics.checkNotNullParameter(starzplayToken, "starzplayToken");
        Intrinsics.checkNotNullParameter(showTitle, "showTitle");
        Intrinsics.checkNotNullParameter(adTagUrl, "adTagUrl");
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(videoState, "videoState");
        this.theme = theme;
        this.introStartTimeMs = introStartTimeMs;
        this.introEndTimeMs = introEndTimeMs;
        this.creditStartTimeMs = creditStartTimeMs;
        this.isError = isError;
        this.isTrailer = isTrailer;
        this.localeCode = localeCode;
        this.startWatchingTime = startWatchingTime;
        this.selectedSubtitleTrackIndex = selectedSubtitleTrackIndex;
        this.subtitleTracks = subtitleTracks;
        this.selectedVideoQualityIndex = selectedVideoQualityIndex;
        this.qualityTracks = qualityTracks;
        this.selectedAudioTrackIndex = selectedAudioTrackIndex;
        this.audioTracks = audioTracks;
        this.audioTracksKeys = audioTracksKeys;
        this.mediaControlVisibility = mediaControlVisibility;
        this.localization = localization;
        this.skipIntroButtonVisibility = skipIntroButtonVisibility;
        this.nextEpisodeCounterVisibility = nextEpisodeCounterVisibility;
        this.timeRemainingForNextEpisodeSec = timeRemainingForNextEpisodeSec;
        this.isAutoPlayNext = isAutoPlayNext;
        this.isLiveContent = isLiveContent;
        this.isStarzplayContent = isStarzplayContent;
        this.isStarzplayCastingLimitationShow = isStarzplayCastingLimitationShow;
        this.showAdsControls = showAdsControls;
        this.adPlaying = adPlaying;
        this.adMute = adMute;
        this.adDuration = adDuration;
        this.currentAdPosition = currentAdPosition;
        this.totalAds = totalAds;
        this.adProgress = adProgress;
        this.kid = kid;
        this.starzplayToken = starzplayToken;
        this.showTitle = showTitle;
        this.adTagUrl = adTagUrl;
        this.showTrackSelectorDialog = showTrackSelectorDialog;
        this.showAdCloseButton = showAdCloseButton;
        this.castCustomData = castCustomData;
        this.media = media;
        this.currentLanguage = currentLanguage;
        this.videoState = videoState;
        this.showVideoErrorDialog = showVideoErrorDialog;
        this.networkAvailable = networkAvailable;
        this.isPlayerReady = isPlayerReady;
        this.isReconnecting = isReconnecting;
        this.isVideoEnded = isVideoEnded;
    }

    /**
     * Builds a default state. Each set bit in mask or mask2 replaces the matching parameter of the
     * full constructor with a fixed default. Parameters are counted in order, from mask bit 1 for
     * theme to its sign bit for kid, then from mask2 bit 1 for starzplayToken to bit 1024 for
     * networkAvailable. Example: mask -1 and mask2 2047 set all 43 bits. That gives a new
     * ColorPalette, empty strings and lists, indices -1, startWatchingTime -1,
     * Localization2.DEFAULT, VideoStates.DEFAULT, null media, and true for isAutoPlayNext,
     * showVideoErrorDialog and networkAvailable.
     */
    public PlayerViewState(ColorPalette theme, List subtitleTracks, List audioTracks, Localization2 localization, boolean isLiveContent, Media media, String currentLanguage, int mask, int mask2) {
        // Only theme, subtitleTracks, audioTracks, localization, isLiveContent, media and
        // currentLanguage take their argument when their bit is clear. Every other field ignores
        // the arguments and depends on its bit alone or on a fixed value.
        this((mask & 1) != 0 ? new ColorPalette() : theme, 0L, 0L, 0L, false, false, (mask & 64) != 0 ? "" : null, (mask & 128) != 0 ? -1L : 0L, (mask & 256) != 0 ? -1 : 0, (mask & 512) != 0 ? EmptyList.INSTANCE : subtitleTracks, (mask & 1024) != 0 ? -1 : 0, (mask & 2048) != 0 ? EmptyList.INSTANCE : null, 0, (mask & 8192) != 0 ? EmptyList.INSTANCE : audioTracks, (mask & 16384) != 0 ? EmptyList.INSTANCE : null, false, (65536 & mask) != 0 ? Localization2.DEFAULT : localization, false, false, 0, (1048576 & mask) != 0, (2097152 & mask) != 0 ? false : isLiveContent, false, false, false, false, false, 0.0d, 0, 0, 0, (mask & Integer.MIN_VALUE) != 0 ? "" : null, (mask2 & 1) != 0 ? "" : null, (mask2 & 2) != 0 ? "" : null, (mask2 & 4) != 0 ? "" : null, false, false, null, (mask2 & 64) != 0 ? null : media, (mask2 & 128) != 0 ? "" : currentLanguage, (mask2 & 256) != 0 ? VideoStates.DEFAULT : null, (mask2 & 512) != 0, (mask2 & 1024) != 0);
    }

    /**
     * Returns a changed copy. For each field, a set bit keeps the source's value and a clear bit
     * takes the matching new argument, with bits numbered as in the mask constructor. Example:
     * mask -32769 (every bit but 32768) with mask2 2047 yields a state equal to the source, except
     * that mediaControlVisibility comes from newMediaControlVisibility.
     */
    public static PlayerViewState copy$default(PlayerViewState playerViewState, long newIntroStartTimeMs, long newIntroEndTimeMs, long newCreditStartTimeMs, boolean newIsError, boolean newIsTrailer, String newLocaleCode, long newStartWatchingTime, int newSelectedSubtitleTrackIndex, List newSubtitleTracks, int newSelectedVideoQualityIndex, ArrayList newQualityTracks, int newSelectedAudioTrackIndex, List newAudioTracks, List newAudioTracksKeys, boolean newMediaControlVisibility, boolean newSkipIntroButtonVisibility, boolean newNextEpisodeCounterVisibility, int newTimeRemainingForNextEpisodeSec, boolean newIsAutoPlayNext, boolean newIsLiveContent, boolean newIsStarzplayContent, boolean newShowAdsControls, boolean newAdPlaying, boolean newAdMute, double newAdDuration, int newCurrentAdPosition, int newTotalAds, int newAdProgress, String newKid, String newStarzplayToken, String newShowTitle, String newAdTagUrl, boolean newShowTrackSelectorDialog, boolean newShowAdCloseButton, CastCustomData newCastCustomData, Media newMedia, ErrorState newVideoState, boolean newShowVideoErrorDialog, boolean newNetworkAvailable, int mask, int mask2) {
        ColorPalette colorPalette = (mask & 1) != 0 ? playerViewState.theme : null;
        // For one field: with mask bit 2 set, introStartTimeMs stays the source's. With it clear,
        // newIntroStartTimeMs is used even when it is 0.
        long introStartTimeMs = (mask & 2) != 0 ? playerViewState.introStartTimeMs : newIntroStartTimeMs;
        long introEndTimeMs = (mask & 4) != 0 ? playerViewState.introEndTimeMs : newIntroEndTimeMs;
        long creditStartTimeMs = (mask & 8) != 0 ? playerViewState.creditStartTimeMs : newCreditStartTimeMs;
        boolean isError = (mask & 16) != 0 ? playerViewState.isError : newIsError;
        boolean isTrailer = (mask & 32) != 0 ? playerViewState.isTrailer : newIsTrailer;
        String localeCode = (mask & 64) != 0 ? playerViewState.localeCode : newLocaleCode;
        long startWatchingTime = (mask & 128) != 0 ? playerViewState.startWatchingTime : newStartWatchingTime;
        int selectedSubtitleTrackIndex = (mask & 256) != 0 ? playerViewState.selectedSubtitleTrackIndex : newSelectedSubtitleTrackIndex;
        List subtitleTracks = (mask & 512) != 0 ? playerViewState.subtitleTracks : newSubtitleTracks;
        int selectedVideoQualityIndex = (mask & 1024) != 0 ? playerViewState.selectedVideoQualityIndex : newSelectedVideoQualityIndex;
        List qualityTracks = (mask & 2048) != 0 ? playerViewState.qualityTracks : newQualityTracks;
        int selectedAudioTrackIndex = (mask & 4096) != 0 ? playerViewState.selectedAudioTrackIndex : newSelectedAudioTrackIndex;
        List audioTracks = (mask & 8192) != 0 ? playerViewState.audioTracks : newAudioTracks;
        List audioTracksKeys = (mask & 16384) != 0 ? playerViewState.audioTracksKeys : newAudioTracksKeys;
        boolean mediaControlVisibility = (mask & 32768) != 0 ? playerViewState.mediaControlVisibility : newMediaControlVisibility;
        Localization2 localization2Copy = (mask & 65536) != 0 ? playerViewState.localization : null;
        boolean skipIntroButtonVisibility = (mask & 131072) != 0 ? playerViewState.skipIntroButtonVisibility : newSkipIntroButtonVisibility;
        boolean nextEpisodeCounterVisibility = (mask & 262144) != 0 ? playerViewState.nextEpisodeCounterVisibility : newNextEpisodeCounterVisibility;
        int timeRemainingForNextEpisodeSec = (mask & 524288) != 0 ? playerViewState.timeRemainingForNextEpisodeSec : newTimeRemainingForNextEpisodeSec;
        boolean isAutoPlayNext = (mask & 1048576) != 0 ? playerViewState.isAutoPlayNext : newIsAutoPlayNext;
        boolean isLiveContent = (mask & 2097152) != 0 ? playerViewState.isLiveContent : newIsLiveContent;
        boolean isStarzplayContent = (mask & 4194304) != 0 ? playerViewState.isStarzplayContent : newIsStarzplayContent;
        // This field has no new argument, so a clear bit 8388608 resets it to false instead of
        // keeping the source's value.
        boolean isStarzplayCastingLimitationShow = (mask & 8388608) != 0 ? playerViewState.isStarzplayCastingLimitationShow : false;
        boolean showAdsControls = (mask & 16777216) != 0 ? playerViewState.showAdsControls : newShowAdsControls;
        boolean adPlaying = (mask & 33554432) != 0 ? playerViewState.adPlaying : newAdPlaying;
        boolean adMute = (mask & 67108864) != 0 ? playerViewState.adMute : newAdMute;
        double adDuration = (mask & 134217728) != 0 ? playerViewState.adDuration : newAdDuration;
        int currentAdPosition = (mask & 268435456) != 0 ? playerViewState.currentAdPosition : newCurrentAdPosition;
        int totalAds = (mask & 536870912) != 0 ? playerViewState.totalAds : newTotalAds;
        int adProgress = (1073741824 & mask) != 0 ? playerViewState.adProgress : newAdProgress;
        // Bit 31 of mask, Integer.MIN_VALUE, is the sign bit, so any negative mask keeps the
        // source's kid.
        String kid = (mask & Integer.MIN_VALUE) != 0 ? playerViewState.kid : newKid;
        // mask2 continues the numbering where mask ends, starting with starzplayToken at bit 1.
        String starzplayToken = (mask2 & 1) != 0 ? playerViewState.starzplayToken : newStarzplayToken;
        String showTitle = (mask2 & 2) != 0 ? playerViewState.showTitle : newShowTitle;
        String adTagUrl = (mask2 & 4) != 0 ? playerViewState.adTagUrl : newAdTagUrl;
        boolean showTrackSelectorDialog = (mask2 & 8) != 0 ? playerViewState.showTrackSelectorDialog : newShowTrackSelectorDialog;
        boolean showAdCloseButton = (mask2 & 16) != 0 ? playerViewState.showAdCloseButton : newShowAdCloseButton;
        CastCustomData castCustomData = (mask2 & 32) != 0 ? playerViewState.castCustomData : newCastCustomData;
        Media mediaCopy = (mask2 & 64) != 0 ? playerViewState.media : newMedia;
        String currentLanguage = (mask2 & 128) != 0 ? playerViewState.currentLanguage : null;
        ErrorState videoState = (mask2 & 256) != 0 ? playerViewState.videoState : newVideoState;
        boolean showVideoErrorDialog = (mask2 & 512) != 0 ? playerViewState.showVideoErrorDialog : newShowVideoErrorDialog;
        boolean networkAvailable = (mask2 & 1024) != 0 ? playerViewState.networkAvailable : newNetworkAvailable;
        // Dereferences the source so a null source throws here, even when every bit is clear and
        // no earlier line has read it.
        playerViewState.getClass();
        // The same null checks as the full constructor run on the chosen values, so a clear bit
        // paired with a null new string or list throws.
        Intrinsics.checkNotNullParameter(colorPalette, "theme");
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Intrinsics.checkNotNullParameter(subtitleTracks, "subtitleTracks");
        Intrinsics.checkNotNullParameter(qualityTracks, "qualityTracks");
        Intrinsics.checkNotNullParameter(audioTracks, "audioTracks");
        Intrinsics.checkNotNullParameter(audioTracksKeys, "audioTracksKeys");
        Intrinsics.checkNotNullParameter(localization2Copy, "localization");
        Intrinsics.checkNotNullParameter(kid, "kid");
        Intrinsics.checkNotNullParameter(starzplayToken, "starzplayToken");
        Intrinsics.checkNotNullParameter(showTitle, "showTitle");
        Intrinsics.checkNotNullParameter(adTagUrl, "adTagUrl");
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(videoState, "videoState");
        // isPlayerReady, isReconnecting and isVideoEnded have no arguments or bits here and are
        // always carried over from the source unchanged.
        return new PlayerViewState(colorPalette, introStartTimeMs, introEndTimeMs, creditStartTimeMs, isError, isTrailer, localeCode, startWatchingTime, selectedSubtitleTrackIndex, subtitleTracks, selectedVideoQualityIndex, qualityTracks, selectedAudioTrackIndex, audioTracks, audioTracksKeys, mediaControlVisibility, localization2Copy, skipIntroButtonVisibility, nextEpisodeCounterVisibility, timeRemainingForNextEpisodeSec, isAutoPlayNext, isLiveContent, isStarzplayContent, isStarzplayCastingLimitationShow, showAdsControls, adPlaying, adMute, adDuration, currentAdPosition, totalAds, adProgress, kid, starzplayToken, showTitle, adTagUrl, showTrackSelectorDialog, showAdCloseButton, castCustomData, mediaCopy, currentLanguage, videoState, showVideoErrorDialog, networkAvailable, playerViewState.isPlayerReady, playerViewState.isReconnecting, playerViewState.isVideoEnded);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares all 46 fields one by one and stops at the first difference. Objects and lists
        // go through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
        // equals.
        return obj instanceof PlayerViewState
                && Intrinsics.areEqual(this.theme, ((PlayerViewState) obj).theme)
                && this.introStartTimeMs == ((PlayerViewState) obj).introStartTimeMs
                && this.introEndTimeMs == ((PlayerViewState) obj).introEndTimeMs
                && this.creditStartTimeMs == ((PlayerViewState) obj).creditStartTimeMs
                && this.isError == ((PlayerViewState) obj).isError
                && this.isTrailer == ((PlayerViewState) obj).isTrailer
                && Intrinsics.areEqual(this.localeCode, ((PlayerViewState) obj).localeCode)
                && this.startWatchingTime == ((PlayerViewState) obj).startWatchingTime
                && this.selectedSubtitleTrackIndex == ((PlayerViewState) obj).selectedSubtitleTrackIndex
                && Intrinsics.areEqual(this.subtitleTracks, ((PlayerViewState) obj).subtitleTracks)
                && this.selectedVideoQualityIndex == ((PlayerViewState) obj).selectedVideoQualityIndex
                && Intrinsics.areEqual(this.qualityTracks, ((PlayerViewState) obj).qualityTracks)
                && this.selectedAudioTrackIndex == ((PlayerViewState) obj).selectedAudioTrackIndex
                && Intrinsics.areEqual(this.audioTracks, ((PlayerViewState) obj).audioTracks)
                && Intrinsics.areEqual(this.audioTracksKeys, ((PlayerViewState) obj).audioTracksKeys)
                && this.mediaControlVisibility == ((PlayerViewState) obj).mediaControlVisibility
                && Intrinsics.areEqual(this.localization, ((PlayerViewState) obj).localization)
                && this.skipIntroButtonVisibility == ((PlayerViewState) obj).skipIntroButtonVisibility
                && this.nextEpisodeCounterVisibility == ((PlayerViewState) obj).nextEpisodeCounterVisibility
                && this.timeRemainingForNextEpisodeSec == ((PlayerViewState) obj).timeRemainingForNextEpisodeSec
                && this.isAutoPlayNext == ((PlayerViewState) obj).isAutoPlayNext
                && this.isLiveContent == ((PlayerViewState) obj).isLiveContent
                && this.isStarzplayContent == ((PlayerViewState) obj).isStarzplayContent
                && this.isStarzplayCastingLimitationShow == ((PlayerViewState) obj).isStarzplayCastingLimitationShow
                && this.showAdsControls == ((PlayerViewState) obj).showAdsControls
                && this.adPlaying == ((PlayerViewState) obj).adPlaying
                && this.adMute == ((PlayerViewState) obj).adMute
                && Double.compare(this.adDuration, ((PlayerViewState) obj).adDuration) == 0
                && this.currentAdPosition == ((PlayerViewState) obj).currentAdPosition
                && this.totalAds == ((PlayerViewState) obj).totalAds
                && this.adProgress == ((PlayerViewState) obj).adProgress
                && Intrinsics.areEqual(this.kid, ((PlayerViewState) obj).kid)
                && Intrinsics.areEqual(this.starzplayToken, ((PlayerViewState) obj).starzplayToken)
                && Intrinsics.areEqual(this.showTitle, ((PlayerViewState) obj).showTitle)
                && Intrinsics.areEqual(this.adTagUrl, ((PlayerViewState) obj).adTagUrl)
                && this.showTrackSelectorDialog == ((PlayerViewState) obj).showTrackSelectorDialog
                && this.showAdCloseButton == ((PlayerViewState) obj).showAdCloseButton
                && Intrinsics.areEqual(this.castCustomData, ((PlayerViewState) obj).castCustomData)
                && Intrinsics.areEqual(this.media, ((PlayerViewState) obj).media)
                && Intrinsics.areEqual(this.currentLanguage, ((PlayerViewState) obj).currentLanguage)
                && Intrinsics.areEqual(this.videoState, ((PlayerViewState) obj).videoState)
                && this.showVideoErrorDialog == ((PlayerViewState) obj).showVideoErrorDialog
                && this.networkAvailable == ((PlayerViewState) obj).networkAvailable
                && this.isPlayerReady == ((PlayerViewState) obj).isPlayerReady
                && this.isReconnecting == ((PlayerViewState) obj).isReconnecting
                && this.isVideoEnded == ((PlayerViewState) obj).isVideoEnded;
    }

    @Override
    public final int hashCode() {
        // Folds each field in declaration order into the running result with multiplier 31,
        // covering the same 46 fields as equals. Int overflow simply wraps.
        int result = theme.hashCode() * 31;
        result = ((result) + Long.hashCode(introStartTimeMs)) * 31;
        result = ((result) + Long.hashCode(introEndTimeMs)) * 31;
        result = ((result) + Long.hashCode(creditStartTimeMs)) * 31;
        result = ((result) + Boolean.hashCode(isError)) * 31;
        result = ((result) + Boolean.hashCode(isTrailer)) * 31;
        result = ((result) + localeCode.hashCode()) * 31;
        result = ((result) + Long.hashCode(startWatchingTime)) * 31;
        result = ((result) + Integer.hashCode(selectedSubtitleTrackIndex)) * 31;
        result = ((result) + this.subtitleTracks.hashCode()) * 31;
        result = ((result) + Integer.hashCode(selectedVideoQualityIndex)) * 31;
        result = ((result) + this.qualityTracks.hashCode()) * 31;
        result = ((result) + Integer.hashCode(selectedAudioTrackIndex)) * 31;
        result = ((result) + this.audioTracks.hashCode()) * 31;
        result = ((result) + this.audioTracksKeys.hashCode()) * 31;
        result = ((result) + Boolean.hashCode(mediaControlVisibility)) * 31;
        result = (this.localization.hashCode() + result) * 31;
        result = ((result) + Boolean.hashCode(skipIntroButtonVisibility)) * 31;
        result = ((result) + Boolean.hashCode(nextEpisodeCounterVisibility)) * 31;
        result = ((result) + Integer.hashCode(timeRemainingForNextEpisodeSec)) * 31;
        result = ((result) + Boolean.hashCode(isAutoPlayNext)) * 31;
        result = ((result) + Boolean.hashCode(isLiveContent)) * 31;
        result = ((result) + Boolean.hashCode(isStarzplayContent)) * 31;
        result = ((result) + Boolean.hashCode(isStarzplayCastingLimitationShow)) * 31;
        result = ((result) + Boolean.hashCode(showAdsControls)) * 31;
        result = ((result) + Boolean.hashCode(adPlaying)) * 31;
        result = ((result) + Boolean.hashCode(adMute)) * 31;
        result = (Double.hashCode(adDuration) + result) * 31;
        result = ((result) + Integer.hashCode(currentAdPosition)) * 31;
        result = ((result) + Integer.hashCode(totalAds)) * 31;
        result = ((result) + Integer.hashCode(adProgress)) * 31;
        result = ((result) + kid.hashCode()) * 31;
        result = ((result) + starzplayToken.hashCode()) * 31;
        result = ((result) + showTitle.hashCode()) * 31;
        result = ((result) + adTagUrl.hashCode()) * 31;
        result = ((result) + Boolean.hashCode(showTrackSelectorDialog)) * 31;
        result = ((result) + Boolean.hashCode(showAdCloseButton)) * 31;
        // castCustomData and media are the only fields that may be null, so only they are guarded
        // and count as 0. Every other reference passed the constructor's null checks.
        result = (result + (castCustomData == null ? 0 : castCustomData.hashCode())) * 31;
        result = (result + (media != null ? media.hashCode() : 0)) * 31;
        result = ((result) + currentLanguage.hashCode()) * 31;
        result = (videoState.hashCode() + result) * 31;
        result = ((result) + Boolean.hashCode(showVideoErrorDialog)) * 31;
        result = ((result) + Boolean.hashCode(networkAvailable)) * 31;
        result = ((result) + Boolean.hashCode(isPlayerReady)) * 31;
        result = ((result) + Boolean.hashCode(isReconnecting)) * 31;
        // The last field is added without the final multiply by 31.
        return Boolean.hashCode(isVideoEnded) + result;
    }

    @Override
    public final String toString() {
        // Writes every field in declaration order as name=value pairs inside PlayerViewState(...),
        // printing null references as null.
        StringBuilder sb = new StringBuilder("PlayerViewState(theme=");
        sb.append(this.theme);
        sb.append(", introStartTimeMs=");
        sb.append(this.introStartTimeMs);
        sb.append(", introEndTimeMs=");
        sb.append(this.introEndTimeMs);
        sb.append(", creditStartTimeMs=");
        sb.append(this.creditStartTimeMs);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", isTrailer=");
        sb.append(this.isTrailer);
        sb.append(", localeCode=");
        sb.append(this.localeCode);
        sb.append(", startWatchingTime=");
        sb.append(this.startWatchingTime);
        sb.append(", selectedSubtitleTrackIndex=");
        sb.append(this.selectedSubtitleTrackIndex);
        sb.append(", subtitleTracks=");
        sb.append(this.subtitleTracks);
        sb.append(", selectedVideoQualityIndex=");
        sb.append(this.selectedVideoQualityIndex);
        sb.append(", qualityTracks=");
        sb.append(this.qualityTracks);
        sb.append(", selectedAudioTrackIndex=");
        sb.append(this.selectedAudioTrackIndex);
        sb.append(", audioTracks=");
        sb.append(this.audioTracks);
        sb.append(", audioTracksKeys=");
        sb.append(this.audioTracksKeys);
        sb.append(", mediaControlVisibility=");
        sb.append(this.mediaControlVisibility);
        sb.append(", localization=");
        sb.append(this.localization);
        sb.append(", skipIntroButtonVisibility=");
        sb.append(this.skipIntroButtonVisibility);
        sb.append(", nextEpisodeCounterVisibility=");
        sb.append(this.nextEpisodeCounterVisibility);
        sb.append(", timeRemainingForNextEpisodeSec=");
        sb.append(this.timeRemainingForNextEpisodeSec);
        sb.append(", isAutoPlayNext=");
        sb.append(this.isAutoPlayNext);
        sb.append(", isLiveContent=");
        sb.append(this.isLiveContent);
        sb.append(", isStarzplayContent=");
        sb.append(this.isStarzplayContent);
        sb.append(", isStarzplayCastingLimitationShow=");
        sb.append(this.isStarzplayCastingLimitationShow);
        sb.append(", showAdsControls=");
        sb.append(this.showAdsControls);
        sb.append(", adPlaying=");
        sb.append(this.adPlaying);
        sb.append(", adMute=");
        sb.append(this.adMute);
        sb.append(", adDuration=");
        sb.append(this.adDuration);
        sb.append(", currentAdPosition=");
        sb.append(this.currentAdPosition);
        sb.append(", totalAds=");
        sb.append(this.totalAds);
        sb.append(", adProgress=");
        sb.append(this.adProgress);
        sb.append(", kid=");
        sb.append(this.kid);
        sb.append(", starzplayToken=");
        sb.append(this.starzplayToken);
        sb.append(", showTitle=");
        sb.append(this.showTitle);
        sb.append(", adTagUrl=");
        sb.append(this.adTagUrl);
        sb.append(", showTrackSelectorDialog=");
        sb.append(this.showTrackSelectorDialog);
        sb.append(", showAdCloseButton=");
        sb.append(this.showAdCloseButton);
        sb.append(", castCustomData=");
        sb.append(this.castCustomData);
        sb.append(", media=");
        sb.append(this.media);
        sb.append(", currentLanguage=");
        sb.append(this.currentLanguage);
        sb.append(", videoState=");
        sb.append(this.videoState);
        sb.append(", showVideoErrorDialog=");
        sb.append(this.showVideoErrorDialog);
        sb.append(", networkAvailable=");
        sb.append(this.networkAvailable);
        sb.append(", isPlayerReady=");
        sb.append(this.isPlayerReady);
        sb.append(", isReconnecting=");
        sb.append(this.isReconnecting);
        sb.append(", isVideoEnded=");
        return sb.append(this.isVideoEnded).append(")").toString();
    }
}
