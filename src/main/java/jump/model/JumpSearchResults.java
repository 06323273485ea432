/*
 * Pairs a list of ContentItem entries with an integer status, and is encoded and decoded by
 * JumpSearchResultsSerializer. The decoder passes a mask of the fields it saw, and the constructor
 * fills EmptyList or 200 for the rest. equals, hashCode and toString are all built from the same
 * two fields.
 */
package jump.model;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
@Serializable
public final class JumpSearchResults {
    public static final JumpSearchResultsCompanion Companion = new JumpSearchResultsCompanion();
    /**
     * Slot 0 holds the ContentItem list serializer. Slot 1 stays null since childSerializers uses
     * IntSerializer for statusCode.
     */
    public static final KSerializer[] serializers = {new ArrayListSerializer(ContentItem.Companion.serializer()), null};
    public final List result;
    public final int statusCode;

    /**
     * Bit 1 of seenMask selects the given result and bit 2 the given statusCode. Without a bit,
     * the default is used, so mask 1 with a list of 3 items keeps the list and sets status to 200.
     */
    public JumpSearchResults(int seenMask, List result, int statusCode) {
        if ((seenMask & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 0, JumpSearchResultsSerializer.descriptor);
            throw null;
        }
        if ((seenMask & 1) == 0) {
            this.result = EmptyList.INSTANCE;
        } else {
            this.result = result;
        }
        if ((seenMask & 2) == 0) {
            this.statusCode = 200;
        } else {
            this.statusCode = statusCode;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JumpSearchResults)) {
            return false;
        }
        JumpSearchResults jumpSearchResults = (JumpSearchResults) obj;
        return Intrinsics.areEqual(this.result, jumpSearchResults.result) && this.statusCode == jumpSearchResults.statusCode;
    }

    @Override
    public final int hashCode() {
        // Example: one call with an empty list and status 500 yields 1 * 31 + 500 = 531.
        return Integer.hashCode(this.statusCode) + (this.result.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "JumpSearchResults(result=" + this.result + ", statusCode=" + this.statusCode + ")";
    }
}
