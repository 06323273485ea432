package app.details;

/**
 * An action of the show detail screen (SelectSeason, AddDownload, PauseDownload).
 */
public interface ShowDetailAction {
}
