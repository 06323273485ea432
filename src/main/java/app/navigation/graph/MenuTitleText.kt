/*
 * Draws a navigation menu's title as a single 10 sp line without wrapping. Pages with the MORE
 * template show the localized "more" string, and every other page shows the menu's own title.
 */
package app.navigation.graph

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

import app1001.common.domain.model.cms.Page

import app.navigation2.TopLevelNavigationItem

import androidx.compose.ui.res.stringResource

import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import ui.invokeComposable

import tv.app1001.android.R

class MenuTitleText(
        val menu: TopLevelNavigationItem
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        val title = if (menu.page.template == Page.Template.MORE) {
            stringResource(R.string.more)
        }
        else {
            menu.title
        }
        Text(title, fontSize = 10.sp, overflow = TextOverflow.Visible, softWrap = false, maxLines = 1)
    }
}
