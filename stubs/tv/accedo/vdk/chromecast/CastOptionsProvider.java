// Stand-in for the Accedo VDK chromecast module's tv.accedo.vdk.chromecast.CastOptionsProvider (not
// served): the options the Cast framework reads when it starts. The app sets them before any cast
// session exists. The VDK ships minified, so its fields keep the names the app writes (g, h, d).
package tv.accedo.vdk.chromecast;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImagePicker;

public class CastOptionsProvider {
    /** The image picker of the media options (the metadata's first image). */
    public static ImagePicker g = new ImagePicker();
    /** The media options: notification and expanded controller. */
    public static CastMediaOptions h;
    /** Set to false by the app before the first session. */
    public static boolean d = true;
}
