/*
 * Wraps one Items value in a composable lambda that renders it through ItemContent.
 */
package app.subscription

import androidx.compose.runtime.Composable
import app.ui.compose.ItemContent
import app1001.common.domain.model.cms.Items

fun itemContentLambda(items: Items): @Composable () -> Unit = {
  ItemContent(items)
}
