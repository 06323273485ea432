package app.ui.font;

import t2.d0_2;
import t2.q_2;
import t2.v_2;

import tv.app1001.android.R;

/**
 * Both families are built once at class load. Each entry pairs a font resource with a d0_2 value.
 * Tajawal adds extra-light and extra-bold, so it has seven entries and Roboto six.
 */
public abstract class AppFonts {

    public static final v_2 robotoFamily;
    public static final v_2 tajawalFamily;

    static {
        q_2[] trial2 = new q_2[6];
        trial2[0] = lb.a.D(R.font.roboto_thin, d0_2.g);
        trial2[1] = lb.a.D(R.font.roboto_light, d0_2.j);
        trial2[2] = lb.a.D(R.font.roboto_regular, d0_2.o);
        trial2[3] = lb.a.D(R.font.roboto_medium, d0_2.p);
        trial2[4] = lb.a.D(R.font.roboto_bold, d0_2.y);
        trial2[5] = lb.a.D(R.font.roboto_black, d0_2.K);

        robotoFamily = new v_2(yg.q_2.q2(trial2));

        q_2[] trial = new q_2[7];

        trial[0] = lb.a.D(R.font.tajawal_extra_light, d0_2.i);
        trial[1] = lb.a.D(R.font.tajawal_light, d0_2.j);
        trial[2] = lb.a.D(R.font.tajawal_regular, d0_2.o);
        trial[3] = lb.a.D(R.font.tajawal_medium, d0_2.p);
        trial[4] = lb.a.D(R.font.tajawal_bold, d0_2.y);
        trial[5] = lb.a.D(R.font.tajawal_extra_bold, d0_2.J);
        trial[6] = lb.a.D(R.font.tajawal_black, d0_2.K);

        tajawalFamily = new v_2(yg.q_2.q2(trial));
    }

}
