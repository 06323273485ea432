// Stand-in for the R8 cast helper the decompiled code calls (checks nothing, hands the value back).
package support;

public final class Casts {
    private Casts() {
    }

    public static Object cast(Object value) {
        return value;
    }
}
