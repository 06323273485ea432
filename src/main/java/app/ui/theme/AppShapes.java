package app.ui.theme;

import i0.g_2;

import app.lambdas.y5_2;

public abstract class AppShapes {

    /**
     * The first two entries use size 4, the third 0.
     */
    public static final y5_2 shapes = new y5_2(g_2.a(4.0F), g_2.a(4.0F), g_2.a(0));
}
