@file:JvmName("ComposeJava")

package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Java-callable forms of the Compose calls that the decompiled Java files make but Java cannot write:
 * members whose JVM names are mangled for value-class parameters (Updater.set-impl, Color.copy-...,
 * Color.equals-impl0 ...) and Kotlin's synthetic $default members. Each hands on to the real API.
 */

/** Updater.set: applies [block] when inserting or when [value] differs from the remembered one. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** The tail of Updater.set(compositeKeyHash, SetCompositeKeyHash) that R8 outlined. */
fun <T> setCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(remembered)
    composer.apply(value, block)
}

/** The boxed Color of a packed color value (`new Color(value)`). */
fun color(value: Long): Color? = Color(value.toULong())

/** The packed value of a boxed Color (`color.value`). */
@JvmName("colorValue")
fun colorValue(color: Color?): Long = color!!.value.toLong()

/** The boxed Dp of [value] dp (`value.dp`). */
fun dp(value: Float): Dp? = value.dp

/** Color.copy(alpha = alpha). */
fun copyColor(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color.toArgb(). */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** Color.equals for two packed values. */
fun colorEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

/** Color.hashCode of a packed value. */
fun colorHashCode(color: Long): Int = Color(color.toULong()).hashCode()

/** Color.toString of a packed value. */
fun colorToString(color: Long): String = Color(color.toULong()).toString()

/** Typography(defaultFontFamily), every style at its default. */
fun typography(defaultFontFamily: FontFamily): Typography = Typography(defaultFontFamily = defaultFontFamily)

/** RoundedCornerShape(size.dp). */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/**
 * For Kotlin lambda classes whose invoke(Composer, Int) draws composables: hands the composer on to
 * [content], which the Compose compiler makes a Function2 of (Composer, changed).
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** Modifier.height(height.dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.width(width.dp). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Modifier.padding(horizontal.dp, vertical.dp). */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** Arrangement.spacedBy(space.dp). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** PaddingValues(start.dp, top.dp, end.dp, bottom.dp). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** PaddingValues.calculateTopPadding(), in dp. */
fun topPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value

/** PaddingValues.calculateBottomPadding(), in dp. */
fun bottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value
/** Offset.toString of a packed offset. */
fun offsetToString(offset: Long): String = Offset(offset).toString()

/** Size.toString of a packed size. */
fun sizeToString(size: Long): String = Size(size).toString()
