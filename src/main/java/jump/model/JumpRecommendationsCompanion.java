/*
 * Gives callers the single JumpRecommendationsSerializer instance.
 */
package jump.model;

import kotlinx.serialization.KSerializer;
public final class JumpRecommendationsCompanion {
    public final KSerializer serializer() {
        return JumpRecommendationsSerializer.INSTANCE;
    }
}
