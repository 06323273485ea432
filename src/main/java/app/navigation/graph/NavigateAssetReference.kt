package app.navigation.graph

import app.browse.ContainerKind
import app.navigation.seeall.ListTitle
import app.navigation.setup.SetupNavigator
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import tv.app1001.android.R

// Id 1 navigates to the "see all" list of a container, every other id to an asset's detail
class NavigateAssetReference(
    private val receiver: SetupNavigator,
    val id: Int
) : Function1<Any, Unit> {

    private fun navigateToAsset(asset: Asset) {
        receiver.navigateToDetail(asset)
    }

    private fun navigateToSeeAll(container: Container) {
        // Continue-watching and recommendation rows get fixed list kinds. Every other item type
        // becomes a category list, or a recommendations list under the row's title for a row
        // with a recommendation id (its list is loaded by that id).
        val itemType = container.template.itemType
        when (itemType) {
            // The fixed text "Continue Watching" goes in the query slot in place of the container
            // query.
            Container.ItemType.ContinueWatching -> {
                receiver.navigate(
                    ListTitle.create(container.title, "Continue Watching", ContainerKind.CONTINUE_WATCHING, ContainerKind.CONTINUE_WATCHING, container.isLiveContent),
                    true
                )
            }
            // Both recommendation types share one list. Its title comes from a localized resource,
            // not from the container.
            Container.ItemType.MovieRecommendations,
            Container.ItemType.ShowRecommendations -> {
                val resources = receiver.resources
                val string = resources.getString(R.string.moreLikeThis)
                receiver.navigate(
                    ListTitle.create(string, container.query, ContainerKind.RECOMMENDATIONS, ContainerKind.RECOMMENDATIONS, container.isLiveContent),
                    true
                )
            }
            else -> {
                val category = if (container.recommendationId.isEmpty()) ContainerKind.CATEGORY else ContainerKind.RECOMMENDATIONS
                // The title kind follows the template's item type. Any type other than Portrait,
                // Wide or Category falls back to WIDE.
                val kind = if (container.template.itemType is Container.ItemType.Portrait) {
                    ContainerKind.PORTRAIT
                } else if (container.template.itemType is Container.ItemType.Wide) {
                    ContainerKind.WIDE
                } else if (container.template.itemType is Container.ItemType.Category) {
                    ContainerKind.CATEGORY
                } else {
                    val fallback = ContainerKind.WIDE
                    fallback
                }
                receiver.navigate(
                    ListTitle.create(container.title, container.recommendationId.ifEmpty { container.query }, category, kind, container.isLiveContent),
                    true
                )
            }
        }
    }

    /**
     * The item is cast by id. Passing an Asset with id 1, or a Container with any other id, throws
     * ClassCastException.
     */
    override fun invoke(item: Any) {
        if (id == 1) {
            navigateToSeeAll(item as Container)
        } else {
            navigateToAsset(item as Asset)
        }
    }
}
