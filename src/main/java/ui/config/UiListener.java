/*
 * Declares no members of its own and only extends nn.a.
 */
package ui.config;

public interface UiListener extends nn.a {
}
