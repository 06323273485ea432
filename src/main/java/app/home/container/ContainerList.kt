package app.home.container

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.ClassMapProvider
import app.mycontent2.MyContentViewModelFactory
import app.tracking.AnalyticsEvent
import app.ui.compose.getAppColors
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import search.ModuleViewState
import tv.app1001.android.R

/**
 * The rows of a page: one [ContentScreen] per container, each filled by the page's
 * [ContainerListViewModel]. A tap on an item goes to [onItemSelected] (a live or continue-watching
 * item to [itemContent], to play it), "see all" to [itemFooter], subscribe to [onTabSelected].
 */
@Composable
fun ContainerList(
    containerList: ImmutableList<Container>,
    onItemSelected: (Any) -> Unit,
    itemContent: (Any) -> Unit,
    onLoadMore: () -> Unit,
    itemFooter: (Any) -> Unit,
    onTabSelected: () -> Unit,
) {
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java)
    val viewModel: ContainerListViewModel = viewModel(
        key = "containers/" + containerList.hashCode(),
        factory = MyContentViewModelFactory(1, component.instanceProviderF.get(), containerList),
    )
    val subscriptionType = viewModel.subscriptionState.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        itemsIndexed(containerList) { index, container ->
            @Suppress("UNCHECKED_CAST")
            val state = viewModel.readonlyStates[container] as StateFlow<ModuleViewState>? ?: return@itemsIndexed
            ContentScreen(state, index, onItemSelected, itemContent, itemFooter, onTabSelected, subscriptionType.value as PackageType)
        }
    }
}

/** A row's header: its title, and "see all" when the container has a view-all list. */
@Composable
fun SubscriptionLibrarySeeAllGuide(isExpandable: Boolean, state: State<ModuleViewState>, onSeeAllContainer: (Container) -> Unit) {
    val container = state.value.container
    val textColor = Color(getAppColors().getColorOnBackground().toULong())
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(container.title, color = textColor, fontWeight = FontWeight.Bold)
        if (isExpandable && container.isViewAll) {
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.seeAll),
                Modifier.clickable { onSeeAllContainer(container) }.testTag("see_all_" + container.title),
                color = textColor,
            )
        }
    }
}

/** The row title and asset of the last click on a row's item, for the screens it opens. */
object CastManager {
    @JvmField
    var l2Data: Pair<String, Asset>? = null
}

/** What happened to an item of a row. */
enum class L2EventType { ASSET_CLICK }

/** Fills the analytics event of a row's item: what happened, to which asset, in which row and where. */
fun AnalyticsEvent.L2Event(
    type: L2EventType,
    asset: Asset,
    assetIndex: Int,
    containerIndex: Int,
    containerTitle: String,
    refTemplate: String,
    keyword: String?,
    extras: Map<String, Any?>?,
) {
    name = "l2." + type.name.lowercase()
    put("contentId", asset.id)
    put("title", asset.title)
    put("assetIndex", assetIndex)
    put("containerIndex", containerIndex)
    put("containerTitle", containerTitle)
    put("refTemplate", refTemplate)
    put("keyword", keyword)
    extras?.forEach { (key, value) -> put(key, value) }
}

/** The analytics name of a row's template, e.g. "carousel_portrait". */
fun Container.Template.toRefTemplate(): String {
    val kind = when (this) {
        is Container.Template.Hero -> "hero"
        is Container.Template.Carousel -> "carousel"
        is Container.Template.Grid -> "grid"
    }
    return kind + "_" + itemType::class.simpleName!!.lowercase()
}
