/*
 * Declares an empty final mapper module that adds no members of its own.
 */
package app.navigation4;

public final class NavigationMapperModule implements MapperModule {
}
