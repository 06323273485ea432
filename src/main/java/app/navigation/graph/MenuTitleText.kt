package app.navigation.graph

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

import app1001.common.domain.model.cms.Page

import app.navigation2.TopLevelNavigationItem

import androidx.compose.ui.res.stringResource

import androidx.compose.material.Text

import tv.app1001.android.R

class MenuTitleText(
        val menu: TopLevelNavigationItem
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the masked changed bits equal 0b0010 and the composer
        // allows skipping. Otherwise the title is rebuilt.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-1742025495)
        // Pages with the MORE template show the localized "more" string instead of the menu's own
        // title.
        val title = if (menu.page.template == Page.Template.MORE) {
            stringResource(R.string.more, composer, 6)
        }
        else {
            menu.title
        }
        composer.endReplaceableGroup()
        Text(
                title,
                null,
                0L,
                10.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                3,
                false,
                1,
                0,
                null,
                null,
                composer,
                3072,
                3504,
                116726
        )
    }
}
