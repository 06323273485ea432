/*
 * Provides two composable content blocks chosen by kind. Each remembers a click callback built
 * from owner and passes it to a composable. The second argument is always treated as the Composer.
 * Kind 0 ignores the other arguments, while the other kind reads the third as change flags to
 * decide whether to skip. In both, the callback is cached inside a replace group and rebuilt only
 * when owner changes, so recompositions with the same owner reuse the same callback object.
 */
package app.di

import app.download.ui2.DownloadsEventAction
import app.ui.compose.ProfileUtils
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import kotlin.reflect.KFunction

/**
 * owner is the function reference around which both remembered callbacks are built.
 */
class ContentLambda(
    @JvmField val owner: KFunction<*>,
    @JvmField val kind: Int,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                // The remembered callback lives inside this group, so startReplaceGroup and endReplaceGroup must
                // stay paired around it.
                composer.startReplaceGroup(1557187217)
                val changed = composer.changed(owner)
                var onClick = composer.rememberedValue()
                // Recreate the callback only when the owner changed or nothing is remembered yet
                if (changed || onClick === empty) {
                    onClick = ActionDispatcher(owner, 11)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                k_2.L(
                    0,
                    0,
                    0,
                    null,
                    onClick as Function0<*>,
                    null,
                    composer,
                    0,
                    47
                )
            }
            else -> {
                val changedFlags = (p3 as Number).toInt()
                // When the masked change flags equal 16 and the composer reports skipping, the
                // whole group is skipped and nothing below runs.
                if ((changedFlags and 0x51) == 16) {
                    val composer = p2 as Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val composer = p2 as Composer
                // Uses the same remember pattern as kind 0, but with its own group key, so the two
                // blocks keep separate remembered values.
                composer.startReplaceGroup(955240054)
                val changed = composer.changed(owner)
                var onClick = composer.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = DownloadsEventAction(owner, 8)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                ProfileUtils.RestoreSubscriptionBanner(
                    onClick as Function0<*>,
                    composer,
                    0
                )
            }
        }
    }
}
