// Stand-in for Accompanist Placeholder (com.google.accompanist:accompanist-placeholder, served as an
// Android AAR only): Modifier.placeholder draws a shape of the given colour in place of the content
// while visible, and the content itself otherwise.
package com.google.accompanist.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
): Modifier = drawWithContent {
    if (visible) {
        drawOutline(shape.createOutline(size, layoutDirection, this), color)
    } else {
        drawContent()
    }
}
