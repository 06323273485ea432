package app.navigation.seeall

import android.net.Uri
import app.browse.ContainerKind
import app1001.common.domain.model.cms.SubNavigationRoute

/**
 * The "view all" route of one row (ViewAllDestination's pattern with the row's values).
 */
object ListTitle {
    fun create(title: String, query: String, viewAllType: ContainerKind, template: ContainerKind, isLiveContent: Boolean): String =
        SubNavigationRoute.VIEWALL_ROUTE + "?title=" + Uri.encode(title) + "&query=" + Uri.encode(query) +
            "&viewAllType=" + viewAllType.name + "&containerTemplate=" + template.name + "&isLiveContent=" + isLiveContent
}
