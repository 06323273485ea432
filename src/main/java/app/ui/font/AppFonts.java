/*
 * Declares two Compose font families backed by bundled font resources, so text styles can request
 * a FontWeight and Compose picks the matching file. The class is abstract and holds only static
 * fields, built in its static initializer.
 */
package app.ui.font;

import androidx.compose.ui.text.font.AndroidResourceFontKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.collections.ArraysKt;

import tv.app1001.android.R;

/**
 * Both families are built once at class load. Each entry pairs a font resource with a FontWeight.
 * Tajawal adds extra-light and extra-bold, so it has seven entries and Roboto six.
 */
public abstract class AppFonts {

    public static final FontListFontFamily robotoFamily;
    public static final FontListFontFamily tajawalFamily;

    static {
        // Roboto lists weights from thin to black in ascending order; weights not listed, such as
        // extra-light, are left to Compose's font matching.
        Font[] trial2 = new Font[6];
        trial2[0] = AndroidResourceFontKt.Font(R.font.roboto_thin, FontWeight.Companion.getThin());
        trial2[1] = AndroidResourceFontKt.Font(R.font.roboto_light, FontWeight.Companion.getLight());
        trial2[2] = AndroidResourceFontKt.Font(R.font.roboto_regular, FontWeight.Companion.getNormal());
        trial2[3] = AndroidResourceFontKt.Font(R.font.roboto_medium, FontWeight.Companion.getMedium());
        trial2[4] = AndroidResourceFontKt.Font(R.font.roboto_bold, FontWeight.Companion.getBold());
        trial2[5] = AndroidResourceFontKt.Font(R.font.roboto_black, FontWeight.Companion.getBlack());

        // asList wraps the filled array, and the array is not touched after this point.
        robotoFamily = new FontListFontFamily(ArraysKt.asList(trial2));

        Font[] trial = new Font[7];

        trial[0] = AndroidResourceFontKt.Font(R.font.tajawal_extra_light, FontWeight.Companion.getExtraLight());
        trial[1] = AndroidResourceFontKt.Font(R.font.tajawal_light, FontWeight.Companion.getLight());
        trial[2] = AndroidResourceFontKt.Font(R.font.tajawal_regular, FontWeight.Companion.getNormal());
        trial[3] = AndroidResourceFontKt.Font(R.font.tajawal_medium, FontWeight.Companion.getMedium());
        trial[4] = AndroidResourceFontKt.Font(R.font.tajawal_bold, FontWeight.Companion.getBold());
        trial[5] = AndroidResourceFontKt.Font(R.font.tajawal_extra_bold, FontWeight.Companion.getExtraBold());
        trial[6] = AndroidResourceFontKt.Font(R.font.tajawal_black, FontWeight.Companion.getBlack());

        // Tajawal has no thin entry, so a thin request for this family also goes through Compose's
        // font matching.
        tajawalFamily = new FontListFontFamily(ArraysKt.asList(trial));
    }

}
