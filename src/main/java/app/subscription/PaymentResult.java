/*
 * Base of every payment outcome: resource ids for the title, icon, message and up to two buttons,
 * plus fullScreen, autoDismiss and an optional errorCode, all fixed at construction.
 */
package app.subscription;

public abstract class PaymentResult {
    public final boolean autoDismiss;
    public final boolean fullScreen;
    public final int iconRes;
    public final int messageRes;
    public final Integer primaryButtonRes;
    public final Integer secondaryButtonRes;
    public final int titleRes;
    public final Integer errorCode;

    // Each set bit of extra marks an argument that takes its default value.
    public PaymentResult(int titleRes, int iconRes, int messageRes,
                         Integer primaryButtonRes, Integer secondaryButtonRes,
                         boolean fullScreen, Integer errorCode,
                         int extra) {
        Integer primary = (extra & 8) != 0 ? null : primaryButtonRes;
        Integer secondary = (extra & 16) != 0 ? null : secondaryButtonRes;
        // autoDismiss has no argument of its own; bit 32 alone sets it, and only bits 8, 16, 32
        // and 128 are read. Example: 168 = 128+32+8 clears primary and errorCode and sets
        // autoDismiss, while 144 = 128+16 clears secondary and errorCode and leaves autoDismiss
        // false.
        boolean auto = (extra & 32) != 0;
        Integer code = (extra & 0x80) != 0 ? null : errorCode;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.messageRes = messageRes;
        this.primaryButtonRes = primary;
        this.secondaryButtonRes = secondary;
        this.autoDismiss = auto;
        this.fullScreen = fullScreen;
        this.errorCode = code;
    }
}
