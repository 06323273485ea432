/*
 * Exposes one public static array of twelve int attribute ids; the class is abstract and declares
 * nothing else.
 */
package resources.attrs;

public abstract class AttrIds {

    public static final int[] attributeIds = {
            16842948,
            16842987,
            16842993,
            2130969120,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969285,
            2130969649,
            2130969726,
            2130969742,
    };
}
