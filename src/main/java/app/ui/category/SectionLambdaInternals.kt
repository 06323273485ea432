package app.ui.category

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.ButtonLabels
import app.ui.common.CardContentLambda
import app.ui.compose.ProfileUtils
import app.navigation.i_2

/**
 * The kinds of [SectionLambda] that nothing in the tree creates (9, 10 and any other): a card and
 * two text buttons over the same action.
 */
class SectionLambdaInternals(val action: () -> Unit, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            9 -> Card(
                modifier = Modifier,
                shape = RoundedCornerShape(24),
                colors = CardDefaults.cardColors(containerColor = ProfileUtils.colors().accent)
            ) {
                CardContentLambda(action, 9)()
            }

            // Any kind not listed above, including negative values, gets the secondary label.
            10 -> i_2.x(action, null, null, ButtonLabels.primary)

            else -> i_2.x(action, null, null, ButtonLabels.secondary)
        }
    }
}
