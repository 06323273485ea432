/*
 * Gives callers the single JumpSearchResultsSerializer instance.
 */
package jump.model;

import kotlinx.serialization.KSerializer;
public final class JumpSearchResultsCompanion {
    public final KSerializer serializer() {
        return JumpSearchResultsSerializer.INSTANCE;
    }
}
