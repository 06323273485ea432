package components

import androidx.compose.runtime.Composable
import app.ui.bars.BackButton

/** A top bar's navigation icon (kind 6: the search screen's back arrow). */
class IconButtonLambda(private val onClick: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        BackButton(onClick)
    }
}
