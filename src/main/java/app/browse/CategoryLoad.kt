package app.browse

import app.content.ContentLoadFlow
import app.content.ContentLookupUseCase
import app.content.ContentSearchAdapter
import app.content.FailingFetchEmitter
import app1001.common.domain.model.Category
import kotlinx.coroutines.flow.update

internal suspend fun CategoryViewModel.loadCategory(page: Int) {
    _state.update { currentState -> currentState.copy(isLoading = true) }
    // Shows load through subscriptionRepository and every other category type through
    // assetsRepository. Both pass null as the last argument.
    val flow = if (categoryType == Category.Type.SHOW) {
        kotlinx.coroutines.flow.flow(
            FailingFetchEmitter(
                subscriptionRepository as ContentSearchAdapter,
                categoryId,
                page,
                null,
            )
        )
    } else {
        kotlinx.coroutines.flow.flow(
            ContentLoadFlow(
                assetsRepository as ContentLookupUseCase,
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
