/*
 * Gives Java callers NavMenu's serializer through a companion-style accessor.
 */
package app.page.model;

import kotlinx.serialization.KSerializer;

public final class NavMenuCompanion {
    /**
     * Returns the single MenuItemSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return MenuItemSerializer.INSTANCE;
    }
}
