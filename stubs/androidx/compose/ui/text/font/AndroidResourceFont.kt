package androidx.compose.ui.text.font

import android.app.ActivityThread
import androidx.compose.ui.text.platform.Font as SkikoFont

/*
 * Stand-in for Android's Font(resId, weight) (a font file under res/font): Compose desktop knows the
 * call but cannot load resource ids, so this font reads the file from the running application's
 * resources when Compose first needs it and hands the bytes to Compose desktop's Font(identity, data).
 */
fun Font(resId: Int, weight: FontWeight): Font =
    SkikoFont("font-res-$resId", {
        ActivityThread.currentApplication().resources.openRawResource(resId).use { it.readBytes() }
    }, weight)
