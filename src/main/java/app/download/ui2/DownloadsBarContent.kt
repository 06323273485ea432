/*
 * Builds the downloads top bar: a title row whose leading slot holds a back button only while the
 * state's filteringShowDetailId is non-empty.
 */
package app.download.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.download.ui.BackButton
import app.download.ui.TitleRow
import app.download.viewmodel.DownloadsViewState
import kotlin.reflect.KFunction
import app.di.ActionDispatcher
import tv.app1001.android.R
import app.strings.resolveString

/**
 * Content that will be placed inside the top bar. [TitleRow] gets the
 * back button slot as its content.
 */
@Composable
fun DownloadsBarContent(onEvent: KFunction<*>, state: State<DownloadsViewState>) {
    TitleRow(
        content = { BackButtonSlot(onEvent, state) },
        title = resolveString(R.string.downloads)
    )
}

@Composable
private fun BackButtonSlot(onEvent: KFunction<*>, state: State<DownloadsViewState>) {
    // Reading state.value here subscribes this slot, so it recomposes and shows or hides the
    // button when the filter changes.
    val stateValue = state.value
    val showBackButton = stateValue.filteringShowDetailId.isNotEmpty()

    if (showBackButton) {
        // Keyed on onEvent, so the dispatcher built with code 29 is reused across recompositions
        // until the event function changes.
        val onBackPressed = remember(onEvent) {
            ActionDispatcher(onEvent, 29)
        }
        BackButton(onBackPressed)
    }
}
