package app.moviedetail;

/**
 * An action the movie detail screen asks its view model to run (AddDownloadAction, PauseDownloadAction).
 */
public interface MovieDetailAction {
}
