package app.lambdas

import a0.l_2
import app.episode.actions.z0_2
import androidx.compose.ui.Modifier
import app.lambdas.i1_2
import app.lambdas.m1_2
import p1.Shape
import w.y_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Restarts one of two composable calls with the captured arguments; [variant] picks the call.
 */
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * 0 replays n5.i_2.e and 1 replays rh.i0_2.e with the arguments captured here.
     */
    val variant: Int
    val onClick: Function0<Any?>
    val modifier: Modifier
    val enabled: Boolean
    val interactionSource: l_2
    /**
     * Declared as Any because the two variants take different types; the casts in invoke depend on
     * the constructor that set variant.
     */
    val style: Any
    val shape: Shape
    val border: y_2
    val colors: Any
    val contentPadding: z0_2
    val content: Function3<Any?, Any?, Any?, Any?>
    val changedBits: Int
    val defaultsBits: Int

    /**
     * Parameter order follows the n5.i_2.e call.
     */
    constructor(
        onClick: Function0<Any?>,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: l_2,
        style: m1_2,
        shape: Shape,
        border: y_2,
        colors: i1_2,
        contentPadding: z0_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        changedBits: Int,
        defaultsBits: Int
    ) : super(2) {
        variant = 0
        this.onClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        this.interactionSource = interactionSource
        this.style = style
        this.shape = shape
        this.border = border
        this.colors = colors
        this.contentPadding = contentPadding
        this.content = content
        this.changedBits = changedBits
        this.defaultsBits = defaultsBits
    }

    /**
     * Parameter order follows the rh.i0_2.e call, which differs from the other constructor.
     */
    constructor(
        onClick: Function0<Any?>,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        style: t0.f_2,
        colors: t0.j_2,
        border: y_2,
        contentPadding: z0_2,
        interactionSource: l_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        changedBits: Int,
        defaultsBits: Int
    ) : super(2) {
        variant = 1
        this.onClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        this.shape = shape
        this.style = style
        this.colors = colors
        this.border = border
        this.contentPadding = contentPadding
        this.interactionSource = interactionSource
        this.content = content
        this.changedBits = changedBits
        this.defaultsBits = defaultsBits
    }

    /**
     * The second argument arrives boxed and is converted to Int.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                invoke(first as Composer, (second as Number).toInt())
                return Unit
            }
            else -> {
                invoke(first as Composer, (second as Number).toInt())
                return Unit
            }
        }
    }

    operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // The captured changedBits are passed on with the lowest bit set, not the changed
            // argument.
            0 -> n5.i_2.e(
                onClick,
                modifier,
                enabled,
                interactionSource,
                style as m1_2,
                shape,
                border,
                colors as i1_2,
                contentPadding,
                content,
                composer,
                lb.a.i2(changedBits or 1),
                defaultsBits
            )
            else -> rh.i0_2.e(
                onClick,
                modifier,
                enabled,
                shape,
                style as t0.f_2,
                colors as t0.j_2,
                border,
                contentPadding,
                interactionSource,
                content,
                composer,
                lb.a.i2(changedBits or 1),
                defaultsBits
            )
        }
    }
}
