// Stand-in for Accompanist Placeholder Material (com.google.accompanist:accompanist-placeholder-material,
// an Android AAR only): the Material form of Modifier.placeholder, whose colour and shape default to
// the theme's surface colour and small shape.
package com.google.accompanist.placeholder.material

import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.isSpecified
import com.google.accompanist.placeholder.placeholder as basePlaceholder

fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
): Modifier = composed {
    val surface = MaterialTheme.colors.surface
    val resolved = if (color.isSpecified) color else contentColorFor(surface).copy(alpha = 0.1f).compositeOver(surface)
    basePlaceholder(visible = visible, color = resolved, shape = shape ?: MaterialTheme.shapes.small)
}
