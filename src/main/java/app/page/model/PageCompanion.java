/*
 * Gives callers the shared PageSerializer instance for Page2.
 */
package app.page.model;

import kotlinx.serialization.KSerializer;

public final class PageCompanion {
    public final KSerializer serializer() {
        return PageSerializer.instance;
    }
}
