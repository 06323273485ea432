@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ui.invokeComposable
import playerscreen.PlayerContent

/**
 * Holds every PlayerContent argument so the same call can be restarted on its own, with identical
 * inputs, when its scope needs recomposing.
 */
class PlayerContentLambda(
    private val visible: Boolean,
    private val modifier: Modifier,
    private val selectedIndex: Int,
    private val count: Int,
    private val trackCount: Int,
    private val audioOptions: List<String>,
    private val subtitleOptions: List<String>,
    private val qualityOptions: List<String>,
    private val onDismiss: () -> Unit,
    private val onAudioSelect: (Int) -> Unit,
    private val onSubtitleSelect: (Int) -> Unit,
    private val onQualitySelect: (Int) -> Unit,
    private val flagsA: Int,
    private val flagsB: Int,
    private val flagsC: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Only the first flag word gets the low bit set, which forces the restarted call to run
        // rather than skip; flagsB and flagsC have nothing left to carry (every argument is captured).
        invokeComposable(composer, updateChangedFlags(flagsA or 1)) {
            PlayerContent(
                visible,
                modifier,
                selectedIndex,
                count,
                trackCount,
                audioOptions,
                subtitleOptions,
                qualityOptions,
                onDismiss,
                onAudioSelect,
                onSubtitleSelect,
                onQualitySelect
            )
        }
    }
}
