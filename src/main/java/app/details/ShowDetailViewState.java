/*
 * An immutable snapshot of the show detail screen: the page, loading and error flags, the show,
 * tabs, selected season, the episodes of interest, dialog visibility, external URL and consent
 * flag. INITIAL_STATE gives a loading screen with empty placeholders. copy$default derives new
 * snapshots by replacing chosen fields and keeping the rest. equals and hashCode cover every
 * field, so a snapshot equals another only when all twelve values match.
 */
package app.details;

import app1001.common.domain.model.ContentDetailsTabType;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Season;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.cms.Page;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app1001.common.domain.model.ShowSubType;
import app1001.common.domain.model.download.DownloadState;
import app1001.common.domain.model.subscription.PremiumContentType;
import kotlin.collections.EmptyList;

public final class ShowDetailViewState {
    /**
     * The starting snapshot has isLoading true and isError false. The show and season are empty
     * placeholders with the free premium type, and the season is marked family safe. Tabs are
     * empty, and no episode, URL or consent is set.
     */
    public static final ShowDetailViewState INITIAL_STATE;
    public final Page page;
    /**
     * Both branches of the actions callback set this to false when a show result arrives.
     */
    public final boolean isLoading;
    public final boolean isError;
    public final Show show;
    public final boolean showTrailerWithingMoreTab;
    public final List<ContentDetailsTabType> tabs;
    /**
     * An empty id here means no real choice yet, and the actions callback then fills it from the
     * latest episode's season or the first season.
     */
    public final Season selectedSeason;
    /**
     * The actions callback fills this from the latest episode it receives, and null means there is
     * none.
     */
    public final Episode latestWatchedEpisode;
    public final Episode episodeToPlayFromLink;
    public final boolean isDownloadOverMobileDataDialogVisible;
    /**
     * This is replaced by the show's external URL on each successful show result and kept on
     * failure.
     */
    public final String externalUrl;
    public final boolean consentUser;

    static {
        Show emptyShow = new Show("", "", "", EmptyList.INSTANCE, EmptyList.INSTANCE, "", EmptyList.INSTANCE, "", EmptyList.INSTANCE, EmptyList.INSTANCE, 0L, "", false, EmptyList.INSTANCE, "", 0L, 0L, 0.0f, DownloadState.Idle, 0L, "", EmptyList.INSTANCE, PremiumContentType.Companion.free(), null, true, "", false, "", ShowSubType.SERIES, EmptyList.INSTANCE, false, 0, "");
        Season emptySeason = new Season("", "", "", EmptyList.INSTANCE, false, EmptyList.INSTANCE, PremiumContentType.Companion.free(), null, true, "", 0, "", EmptyList.INSTANCE, 0);
        INITIAL_STATE = new ShowDetailViewState(Page.Companion.getEMPTY(), true, false, emptyShow, false, EmptyList.INSTANCE, emptySeason, null, null, false, null, false);
    }

    /**
     * page, show, tabs and selectedSeason must be non-null, and a null fails the check. Both
     * episodes and externalUrl may be null.
     */
    public ShowDetailViewState(Page page, boolean isLoading, boolean isError, Show show, boolean showTrailerWithingMoreTab, List tabs, Season selectedSeason, Episode latestWatchedEpisode, Episode episodeToPlayFromLink, boolean isDownloadOverMobileDataDialogVisible, String externalUrl, boolean consentUser) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(show, "show");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(selectedSeason, "selectedSeason");
        this.page = page;
        this.isLoading = isLoading;
        this.isError = isError;
        this.show = show;
        this.showTrailerWithingMoreTab = showTrailerWithingMoreTab;
        this.tabs = tabs;
        this.selectedSeason = selectedSeason;
        this.latestWatchedEpisode = latestWatchedEpisode;
        this.episodeToPlayFromLink = episodeToPlayFromLink;
        this.isDownloadOverMobileDataDialogVisible = isDownloadOverMobileDataDialogVisible;
        this.externalUrl = externalUrl;
        this.consentUser = consentUser;
    }

    // Each set bit in mask keeps the current value of the matching field; consentUser is reset to false otherwise.
    public static ShowDetailViewState copy$default(ShowDetailViewState state, Page page, boolean isLoading, boolean isError, Show show, boolean showTrailerWithingMoreTab, ArrayList tabs, Season selectedSeason, Episode latestWatchedEpisode, Episode episodeToPlayFromLink, boolean isDownloadOverMobileDataDialogVisible, String externalUrl, int mask) {
        // Bit values follow field order, from 1 for page to 2048 for consentUser. For example,
        // with mask 6 the copy keeps isLoading and isError, takes every other field from the
        // arguments and sets consentUser to false.
        Page newPage = (mask & 1) != 0 ? state.page : page;
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        boolean newIsError = (mask & 4) != 0 ? state.isError : isError;
        Show newShow = (mask & 8) != 0 ? state.show : show;
        boolean newShowTrailerWithingMoreTab = (mask & 16) != 0 ? state.showTrailerWithingMoreTab : showTrailerWithingMoreTab;
        List newTabs = (mask & 32) != 0 ? state.tabs : tabs;
        Season newSelectedSeason = (mask & 64) != 0 ? state.selectedSeason : selectedSeason;
        Episode newLatestWatchedEpisode = (mask & 128) != 0 ? state.latestWatchedEpisode : latestWatchedEpisode;
        Episode newEpisodeToPlayFromLink = (mask & 256) != 0 ? state.episodeToPlayFromLink : episodeToPlayFromLink;
        boolean newIsDownloadOverMobileDataDialogVisible = (mask & 512) != 0 ? state.isDownloadOverMobileDataDialogVisible : isDownloadOverMobileDataDialogVisible;
        String newExternalUrl = (mask & 1024) != 0 ? state.externalUrl : externalUrl;
        boolean newConsentUser = (mask & 2048) != 0 ? state.consentUser : false;
        // The null checks run after merging. A null argument is accepted when its bit keeps the
        // old value, and fails only when it would be used.
        Intrinsics.checkNotNullParameter(newPage, "page");
        Intrinsics.checkNotNullParameter(newShow, "show");
        Intrinsics.checkNotNullParameter(newTabs, "tabs");
        Intrinsics.checkNotNullParameter(newSelectedSeason, "selectedSeason");
        return new ShowDetailViewState(newPage, newIsLoading, newIsError, newShow, newShowTrailerWithingMoreTab, newTabs, newSelectedSeason, newLatestWatchedEpisode, newEpisodeToPlayFromLink, newIsDownloadOverMobileDataDialogVisible, newExternalUrl, newConsentUser);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowDetailViewState)) {
            return false;
        }
        ShowDetailViewState that = (ShowDetailViewState) other;
        if (!Intrinsics.areEqual(this.page, that.page)) {
            return false;
        }
        if (this.isLoading != that.isLoading) {
            return false;
        }
        if (this.isError != that.isError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.show, that.show)) {
            return false;
        }
        if (this.showTrailerWithingMoreTab != that.showTrailerWithingMoreTab) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, that.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedSeason, that.selectedSeason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestWatchedEpisode, that.latestWatchedEpisode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeToPlayFromLink, that.episodeToPlayFromLink)) {
            return false;
        }
        if (this.isDownloadOverMobileDataDialogVisible != that.isDownloadOverMobileDataDialogVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalUrl, that.externalUrl)) {
            return false;
        }
        return this.consentUser == that.consentUser;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier fold over all twelve fields in declaration order, with null
        // episodes and a null URL adding 0. Because it uses the same fields as equals, equal
        // snapshots hash alike.
        int hashCode = this.page.hashCode() * 31;
        int combine = (hashCode + Boolean.hashCode(this.isLoading)) * 31;
        int combine2 = (combine + Boolean.hashCode(this.isError)) * 31;
        int hashCode2 = (this.show.hashCode() + combine2) * 31;
        int combine3 = (hashCode2 + Boolean.hashCode(this.showTrailerWithingMoreTab)) * 31;
        int combine4 = (combine3 + this.tabs.hashCode()) * 31;
        int hashCode3 = (this.selectedSeason.hashCode() + combine4) * 31;
        Episode episode = this.latestWatchedEpisode;
        int hashCode4 = (hashCode3 + (episode == null ? 0 : episode.hashCode())) * 31;
        Episode episode2 = this.episodeToPlayFromLink;
        int hashCode5 = (hashCode4 + (episode2 == null ? 0 : episode2.hashCode())) * 31;
        int combine5 = (hashCode5 + Boolean.hashCode(this.isDownloadOverMobileDataDialogVisible)) * 31;
        String url = this.externalUrl;
        int hashCode6 = (combine5 + (url != null ? url.hashCode() : 0)) * 31;
        // consentUser is added last, after the final multiply, with no multiply of its own.
        return Boolean.hashCode(this.consentUser) + hashCode6;
    }

    @Override
    public final String toString() {
        return "ShowDetailViewState(page=" + this.page + ", isLoading=" + this.isLoading + ", isError=" + this.isError + ", show=" + this.show + ", showTrailerWithingMoreTab=" + this.showTrailerWithingMoreTab + ", tabs=" + this.tabs + ", selectedSeason=" + this.selectedSeason + ", latestWatchedEpisode=" + this.latestWatchedEpisode + ", episodeToPlayFromLink=" + this.episodeToPlayFromLink + ", isDownloadOverMobileDataDialogVisible=" + this.isDownloadOverMobileDataDialogVisible + ", externalUrl=" + this.externalUrl + ", consentUser=" + this.consentUser + ")";
    }
}
