/*
 * Defines one shared Material Shapes value whose first two slots round corners by 4 and whose
 * third by 0.
 */
package app.ui.theme;

import androidx.compose.material.Shapes;

import ui.ComposeJava;

public abstract class AppShapes {

    public static final Shapes shapes = new Shapes(ComposeJava.roundedCornerShape(4.0F), ComposeJava.roundedCornerShape(4.0F), ComposeJava.roundedCornerShape(0));
}
