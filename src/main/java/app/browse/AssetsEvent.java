package app.browse;

/**
 * An event of the view-all (container) screen, handled by ContainerViewModel (FetchAssetsFromQuery).
 */
public interface AssetsEvent {
}
