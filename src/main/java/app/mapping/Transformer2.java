/*
 * Single-method contract that turns a source Value into another Value, given a ConvertContext.
 */
package app.mapping;

import conversion.ConvertContext;

import values.Value;

public interface Transformer2 {
    Value transform(
            Value source,
            ConvertContext context
    );
}
