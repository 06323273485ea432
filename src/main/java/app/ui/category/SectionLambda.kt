/*
 * Draws one small navigation or action element chosen by kind, all wired to the same action. Kinds
 * 3, 6 and 8 build a status-bar-padded title bar whose navigation icon is a new SectionLambda one
 * kind lower, which is a plain back button. So the back press on every title bar reaches the same
 * action.
 */
package app.ui.category

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.bars.BackButton
import app.ui.bars.TitleTopBar
import app.ui.common.ButtonLabels
import app.ui.common.CardContentLambda
import app.ui.compose.ProfileUtils
import tv.app1001.android.R

class SectionLambda(val action: () -> Unit, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // These kinds are plain back buttons; 2, 5 and 7 also serve as the icons for the title
            // bars below.
            0, 1, 2, 4, 5, 7 -> BackButton(action)

            3 -> TitleTopBar(
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = { SectionLambda(action, 2)() },
                title = stringResource(R.string.accountSettings)
            )

            6 -> TitleTopBar(
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = { SectionLambda(action, 5)() },
                title = stringResource(R.string.mySubscriptions)
            )

            8 -> TitleTopBar(
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = { SectionLambda(action, 7)() },
                title = stringResource(R.string.subscriptionPlan)
            )

            // Kind 9 puts content from CardContentLambda, with the same action and kind 9, on an
            // accent card with 24 percent rounded corners.
            9 -> Card(
                modifier = Modifier,
                shape = RoundedCornerShape(24),
                colors = CardDefaults.cardColors(containerColor = ProfileUtils.colors().accent)
            ) {
                CardContentLambda(action, 9)()
            }

            // Kind 10 gets the primary label; every unmatched kind, for example 11, falls to the
            // secondary label.
            10 -> TextButton(onClick = action, content = ButtonLabels.primary)

            else -> TextButton(onClick = action, content = ButtonLabels.secondary)
        }
    }
}
