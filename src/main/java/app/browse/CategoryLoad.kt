package app.browse

import app.content.ContentLoadFlow
import app.content.ContentLookupUseCase
import app.content.ContentSearchAdapter
import app.content.FailingFetchEmitter
import app1001.common.domain.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CategoryViewModel.loadCategory(page: Int) {
    state.update { currentState -> CategoryDataState.copy(currentState as CategoryDataState, null, true, false, 0, false, null, null, 251) }
    // Shows load through contentSearch and every other category type through contentLookup.
    // Both pass null as the last argument.
    val flow = if (categoryType == Category.Type.SHOW) {
        kotlinx.coroutines.flow.flow(
            FailingFetchEmitter(
                contentSearch as ContentSearchAdapter,
                categoryId,
                page,
                null,
            )
        )
    } else {
        kotlinx.coroutines.flow.flow(
            ContentLoadFlow(
                contentLookup as ContentLookupUseCase,
                categoryId,
                page,
                null,
            )
        )
    }
    // This call suspends until the chosen flow completes, and each emission goes to
    // CategoryDataCollector.
    flow.collect(CategoryDataCollector(this))
}

/** The block CategoryInitCollector launches to load one page. */
fun CategoryViewModel.categoryPageLoader(page: Int): suspend CoroutineScope.() -> Unit = { loadCategory(page) }
