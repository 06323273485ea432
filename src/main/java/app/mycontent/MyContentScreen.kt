/*
 * Registers the "my-content" destination on a navigation graph. When the route is shown, it takes
 * the activity's Hilt entry point, gets a MyContentViewModel for the page, and passes it with the
 * click, back and subscribe callbacks to SubscriptionDialog.
 */
package app.mycontent

import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.di.ClassMapProvider
import app.mycontent2.MyContentViewModel
import app.mycontent2.MyContentViewModelFactory
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints

/**
 * Registers "my-content": [page]'s favourites ([MyContentViewModel]) in my content's screen
 * (SubscriptionDialog); an item opens its details, back closes it.
 */
fun myContent(
    navGraphBuilder: NavGraphBuilder,
    page: Page,
    onAssetClick: (Any) -> Unit,
    onNavUp: () -> Unit,
    onSubscribe: () -> Unit,
) {
    // Navigation to this screen must use exactly this route string.
    navGraphBuilder.composable(route = "my-content") {
        // LocalContext must be an Activity here, or the cast throws.
        val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java)
        // Keying on page.id gives each page its own view model in the store, while recompositions
        // of the same page reuse it.
        val viewModel: MyContentViewModel = viewModel(
            key = page.id,
            factory = MyContentViewModelFactory(0, component.instanceProviderE.get(), page),
        )
        SubscriptionDialog(viewModel, onAssetClick, onNavUp, onSubscribe)
    }
}
