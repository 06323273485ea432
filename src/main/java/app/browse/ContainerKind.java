package app.browse;

/**
 * The CMS template of a row opened in "view all"; the grid's item type follows it
 * (ContainerAssetsCollector: WIDE and CONTINUE_WATCHING wide cards, PORTRAIT portrait, CATEGORY and
 * RECOMMENDATIONS category cards).
 */
public enum ContainerKind {
    WIDE,
    PORTRAIT,
    CATEGORY,
    RECOMMENDATIONS,
    CONTINUE_WATCHING
}
