/*
 * Adapts a Kotlin Function2 to java.util.function.BiConsumer: accept forwards both arguments to
 * the function and drops whatever it returns.
 */
package app.cms.repository;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;
public final class FunctionBiConsumer implements BiConsumer {

    public final int kind;
    public final Function2 function;

    public FunctionBiConsumer(Function2 promoDefaults, int kind) {
        this.kind = kind;
        this.function = promoDefaults;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // kind 0 and every other kind run the same call, so kind does not change what accept does.
        switch (kind) {
            case 0:
                function.invoke(obj, obj2);
                break;
            default:
                function.invoke(obj, obj2);
                break;
        }
    }
}
