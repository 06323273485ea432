/*
 * Renders a category page's body from a CategoryDataState: a message when there are no items and
 * no load is running, otherwise a grid of the items. The constructor captures the state and
 * callbacks, and invoke, called with the surrounding padding, picks a branch on each composition.
 */
package app.ui.category

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browse.CategoryDataState
import app.ui.compose.ProfileUtils
import app.ui.gridContainer
import app.ui.theme.AppTheme
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import tv.app1001.android.R

class CategoryContent(
    val state: CategoryDataState,
    val onRetry: () -> Unit,
    val enabled: Boolean,
    val packageType: PackageType,
    val onEvent: (Any?) -> Unit
) {
    /**
     * The padding only reaches the grid; the empty message uses its own fixed padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Nothing loaded and nothing loading: show the empty message instead of the grid
        if (state.items.isEmpty() && !state.isLoading) {
            Text(
                text = stringResource(R.string.categoryNoContentText),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
                color = ProfileUtils.colors().textPrimary,
                fontSize = 24.sp,
                style = AppTheme.typographyState.getTypography().body1
            )
        } else {
            // While a load runs with an empty list, this branch still draws the grid with zero
            // items. onRetry doubles as the grid's load-more callback, and only the item type is
            // taken from the state's template.
            gridContainer(
                items = state.items,
                template = Container.Template.Grid(state.template.itemType),
                contentPadding = paddingValues,
                onClick = onEvent,
                onLoadMore = onRetry,
                isSubscribed = enabled,
                userSubscriptionType = packageType,
                sectionId = 0
            )
        }
    }

}
