package jump.model;

import app.serial.SerializerBase;

public final class JumpSearchResultsCompanion {
    /**
     * Returns the shared serializer instance instead of creating one per call.
     */
    public final SerializerBase serializer() {
        return JumpSearchResultsSerializer.INSTANCE;
    }
}
