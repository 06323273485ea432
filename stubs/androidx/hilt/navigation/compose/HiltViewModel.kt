package androidx.hilt.navigation.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Stand-in for androidx.hilt:hilt-navigation-compose (an AAR): the view model of [viewModelStoreOwner]
 * (the current navigation entry, or the activity), made by the Hilt factory of the activity that hosts
 * the composition.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM {
    val activity = LocalContext.current as ComponentActivity
    return viewModel(VM::class, viewModelStoreOwner, key, activity.defaultViewModelProviderFactory)
}
