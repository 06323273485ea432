package app.mycontent

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.di.ClassMapProvider
import app.mycontent2.MyContentAction
import app.mycontent2.MyContentModuleState
import app.mycontent2.MyContentState
import app.mycontent2.MyContentViewModel
import app.mycontent2.MyContentViewModelFactory
import app.mycontent2.OnEditModeChanged
import app.mycontent2.OnRemoveFromWatchList
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import tv.app1001.android.R

/**
 * Registers "my-content": the favourites of [page]'s [MyContentViewModel] in tabs; an item opens
 * its details; in edit mode it is removed instead.
 */
fun myContent(
    navGraphBuilder: NavGraphBuilder,
    page: Page,
    onAssetClick: (Any) -> Unit,
    onNavUp: () -> Unit,
    onSubscribe: () -> Unit,
) {
    navGraphBuilder.composable(route = "my-content") {
        val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java)
        val viewModel: MyContentViewModel = viewModel(
            key = page.id,
            factory = MyContentViewModelFactory(0, component.instanceProviderE.get(), page),
        )
        val state by viewModel.state.collectAsState()
        MyContentContent(state as MyContentState, onNavUp, onAssetClick) { viewModel.onAction(it) }
    }
}

/**
 * Back and the edit switch, then each tab's title and items (or its empty text); in edit mode a
 * click on an item removes it from the favourites.
 */
@Composable
fun MyContentContent(state: MyContentState, onNavUp: () -> Unit, onAssetClick: (Asset) -> Unit, onAction: (MyContentAction) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row {
            TextButton(onClick = onNavUp) { Text(stringResource(R.string.back)) }
            TextButton(
                onClick = { onAction(OnEditModeChanged(!state.isInEditMode)) },
                modifier = Modifier.testTag("my_content_edit"),
            ) { Text(if (state.isInEditMode) stringResource(R.string.close) else "✎") }
        }
        Text(state.page.title)
        if (state.modules.isEmpty()) Text(stringResource(R.string.myContentEmptyText))
        for (module in state.modules) {
            module as MyContentModuleState
            Text(stringResource(module.tabTitle), Modifier.padding(top = 12.dp))
            @Suppress("UNCHECKED_CAST")
            val items = module.items as List<Asset>
            for (asset in items) {
                Text(
                    (if (state.isInEditMode) "✕ " else "") + asset.title,
                    Modifier.padding(vertical = 4.dp).testTag("my_content_" + asset.id).clickable {
                        if (state.isInEditMode) onAction(OnRemoveFromWatchList(asset)) else onAssetClick(asset)
                    },
                )
            }
        }
    }
}
