/*
 * Holds every argument of a Button call so that the call can be made again later with a Composer
 * and a changed-flag int. Each constructor stores its arguments and fixes variant. The
 * two-argument invoke casts its arguments and hands them to the typed invoke, which calls the
 * matching Button with the stored values. All fields are set once in a constructor and are never
 * reassigned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Restarts one of two composable calls with the captured arguments; [variant] picks the call.
 */
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * 0 replays androidx.compose.material.Button and 1 replays androidx.compose.material3.Button with the arguments captured here.
     */
    val variant: Int
    val onClick: Function0<Any?>
    val modifier: Modifier
    val enabled: Boolean
    val interactionSource: MutableInteractionSource
    /**
     * For variant 0 this holds the ButtonElevation, but for variant 1 it holds the material3
     * ButtonColors. It is typed Any so both constructors can share it, and the typed invoke casts
     * it back according to variant.
     */
    val style: Any
    val shape: Shape
    val border: BorderStroke
    /**
     * Mirrors style with the roles swapped: the ButtonColors for variant 0 and the material3
     * ButtonElevation for variant 1.
     */
    val colors: Any
    val contentPadding: PaddingValues
    val content: Function3<Any?, Any?, Any?, Any?>
    /**
     * Both bit sets are captured at construction. changedBits goes through updateChangedFlags with
     * bit 0 set, and defaultsBits is passed unchanged as the last Button argument.
     */
    val changedBits: Int
    val defaultsBits: Int

    /**
     * Parameter order follows the androidx.compose.material.Button call.
     */
    constructor(
        onClick: Function0<Any?>,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        style: ButtonElevation,
        shape: Shape,
        border: BorderStroke,
        colors: ButtonColors,
        contentPadding: PaddingValues,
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
     * Parameter order follows the androidx.compose.material3.Button call, which differs from the other constructor.
     */
    constructor(
        onClick: Function0<Any?>,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        style: androidx.compose.material3.ButtonColors,
        colors: androidx.compose.material3.ButtonElevation,
        border: BorderStroke,
        contentPadding: PaddingValues,
        interactionSource: MutableInteractionSource,
        content: Function3<Any?, Any?, Any?, Any?>,
        changedBits: Int,
        defaultsBits: Int
    ) : super(2) {
        variant = 1
        this.onClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        this.shape = shape
        // The material3 colors argument lands in style and the elevation in colors. The typed
        // invoke must cast them with the same swap, or it throws ClassCastException.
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
     * This is the entry point for the Function2 interface, whose arity of 2 matches super(2).
     * first must be a Composer and second a Number, or the casts throw. Both branches do the same
     * thing and return Unit.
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

    /**
     * Makes the call chosen by variant from stored values only. The flags come from the captured
     * changedBits with bit 0 forced on by or 1 before updateChangedFlags, and the composer
     * argument is passed through as given.
     */
    operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> androidx.compose.material.Button(
                onClick,
                modifier,
                enabled,
                interactionSource,
                style as ButtonElevation,
                shape,
                border,
                colors as ButtonColors,
                contentPadding,
                content,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedBits or 1),
                defaultsBits
            )
            else -> androidx.compose.material3.Button(
                onClick,
                modifier,
                enabled,
                shape,
                style as androidx.compose.material3.ButtonColors,
                colors as androidx.compose.material3.ButtonElevation,
                border,
                contentPadding,
                interactionSource,
                content,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedBits or 1),
                defaultsBits
            )
        }
    }
}
