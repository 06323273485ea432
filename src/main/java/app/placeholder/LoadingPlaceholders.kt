package app.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.player.SwitchLambda

/** What a list shows while its items load: grey rows in their place. */
object LoadingPlaceholders {
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = {
        Box(Modifier.fillMaxWidth().height(80.dp).padding(8.dp).background(Color.Gray))
    }

    /** A list of ten placeholder rows (SwitchLambda's switch 13). */
    @Suppress("UNCHECKED_CAST")
    val listContent: LazyListScope.() -> Unit
        get() = SwitchLambda.LAZY_COLUMN_CONTENT as LazyListScope.() -> Unit
}
