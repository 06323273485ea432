/*
 * Restart lambda for MiniController: it holds every argument of one call and repeats that call
 * with whatever composer it is given. The changed value passed to invoke is ignored. The saved
 * changedFlags go through updateChangedFlags with the force bit set, and defaultFlags is passed
 * through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import controls.MiniController
import cast.CastController

// Re-runs MiniController on recomposition.
class ShowContent : (Composer, Int) -> Unit {
    val modifier: Modifier
    val backgroundColor: Long
    val contentColor: Long
    val progressColor: Long
    val trackColor: Long
    val castController: CastController
    val onOpen: (Any?) -> Any?
    val changedFlags: Int
    val defaultFlags: Int

    constructor(modifier: Modifier, backgroundColor: Long, contentColor: Long, progressColor: Long, trackColor: Long, castController: CastController, onOpen: (Any?) -> Any?, changedFlags: Int, defaultFlags: Int) {
        this.modifier = modifier
        this.backgroundColor = backgroundColor
        this.contentColor = contentColor
        this.progressColor = progressColor
        this.trackColor = trackColor
        this.castController = castController
        this.onOpen = onOpen
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        // The colors stay as raw Long values here because MiniController receives them in that
        // form.
        MiniController(modifier, backgroundColor, contentColor, progressColor, trackColor, castController, onOpen, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
