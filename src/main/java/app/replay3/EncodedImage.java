package app.replay3;

/**
 * A background image of the recorded tree: the hex hash that names its CSS class and the data the
 * class rule embeds (MobileNodeRenderer.backgroundImageRule).
 */
public final class EncodedImage {
    public final String hash;
    public final String data;
    public final int kind;

    public EncodedImage(String hash, String data, int kind) {
        this.hash = hash;
        this.data = data;
        this.kind = kind;
    }
}
