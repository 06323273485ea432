package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The content of a card whose tap runs [action] (SectionLambda's kind 9): the primary label across the card. */
class CardContentLambda(val action: () -> Unit, val kind: Int) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = action, modifier = Modifier.fillMaxWidth(), content = ButtonLabels.primary)
    }
}
