/*
 * Immutable entry pairing a source type and a target type with the Transformer2 that converts
 * between them; fields are set once, with no null checks.
 */
package app.mapping;

public final class ConverterEntry {
    public final Class<?> sourceType;
    public final Class<?> targetType;
    public final Transformer2 converter;

    public ConverterEntry(
            Class<?> sourceType,
            Class<?> targetType,
            Transformer2 converter
    ) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}
