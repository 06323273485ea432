package app.mycontent2;

/**
 * An action of the my-content screen, handled by MyContentViewModel.onAction (OnRemoveFromWatchList).
 */
public interface MyContentAction {
}
