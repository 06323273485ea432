package app.ui.category

import androidx.lifecycle.viewModelScope
import app.browse.CategoryEvent
import app.browse.AssetsEvent
import app.browse.CategoryViewModel
import app.browse.ContainerViewModel
import app.browse.FetchAssetsFromQuery
import app.browse.OnLoadNextPage
import app.browse.categoryPageLoader
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * A one-argument reference to processEvent. Kind 1 binds ContainerViewModel with an AssetsEvent,
 * and any other kind binds CategoryViewModel with a CategoryEvent. The class and signature only
 * describe the reference.
 */
class EventHandlerRef(target: Any?, val kind: Int) : FunctionReferenceImpl(
    1,
    target,
    if (kind != 1) CategoryViewModel::class.java else ContainerViewModel::class.java,
    "processEvent",
    if (kind != 1) "processEvent(Lapp1001/common/feature/category/CategoryEvent;)V"
    else "processEvent(Lapp1001/common/feature/category/ViewAllEvent;)V",
    0
), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? {
        when (kind) {
            // Any CategoryEvent other than OnLoadNextPage is dropped here.
            0 -> {
                val categoryEvent = event as CategoryEvent
                val categoryViewModel = receiver as CategoryViewModel
                // Only a next-page request starts a load
                if (categoryEvent is OnLoadNextPage) {
                    // The load runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    categoryViewModel.viewModelScope.launch(block = categoryViewModel.categoryPageLoader(categoryEvent.offset))
                }
            }

            else -> {
                // Events of the wrong type throw here instead of being ignored. Only
                // FetchAssetsFromQuery triggers a page load.
                val viewAllEvent = event as AssetsEvent
                val containerViewModel = receiver as ContainerViewModel
                if (viewAllEvent is FetchAssetsFromQuery) {
                    containerViewModel.loadPage(viewAllEvent.offset)
                }
            }
        }
        return Unit
    }
}
