/*
 * Adapts a list of programs into a LazyGridScope builder that adds one grid cell per program, each
 * drawn by ProgramGridItem with the start index, the full list and the click callback.
 */
package app.compose.preview

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app1001.common.domain.model.Program

class ProgramGridContent(private val startIndex:Int, private val items:List<Program>, private val onItemClick:(Int) -> Unit) : (LazyGridScope) -> Unit{


    override fun invoke(scope:LazyGridScope) {

        val itms = items
        // Without keys, cells are identified by position, and each cell's content type is the
        // program object at that index.
        scope.items(
            count = itms.size,
            key = null,
            contentType = {itms[it]

            },
            itemContent = {
                ProgramGridItem(startIndex,
                    itms,
                    onItemClick)

            }
        )

    }


}
