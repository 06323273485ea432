package app.browse;

/**
 * An event of the category screen, handled by CategoryViewModel (OnLoadNextPage).
 */
public interface CategoryEvent {
}
