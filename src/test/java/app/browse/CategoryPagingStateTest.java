/*
 * Builds CategoryDataState values directly and steps them through the static copy, which takes the
 * source state, new values and a last int argument that decides which of the passed values take
 * effect. A loaded page sets items, flags, offset and hasMorePage, while the loading and failure
 * steps pass null items and a zero offset yet keep the earlier page.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app1001.common.domain.model.cms.Container;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The state steps of a category grid, with the masks the collectors pass. */
public class CategoryPagingStateTest {
    @Test
    public void firstStateIsLoadingAnEmptyMovieGrid() {
        CategoryDataState state = new CategoryDataState("Drama", true, 250);
        assertEquals("Drama", state.title);
        assertTrue(state.isLoading);
        assertTrue(state.items.isEmpty());
        assertEquals(AssetType.MOVIE, state.assetType);
        assertEquals(new Container.Template.Grid(Container.ItemType.Category.INSTANCE), state.template);
    }

    @Test
    public void aPageKeepsTheLayoutAndAFailureKeepsTheLoadedItems() {
        List page = Arrays.asList("a", "b");
        CategoryDataState loaded = CategoryDataState.copy(new CategoryDataState("Drama", true, 250), page, false, false, 20, true, null, null, 193);
        assertEquals("Drama", loaded.title);
        assertEquals(page, loaded.items);
        assertEquals(20, loaded.offset);
        assertTrue(loaded.hasMorePage);
        assertFalse(loaded.isLoading);

        // With 251 the null items, the 0 offset and the false hasMorePage are not applied, so the
        // page from the step before stays.
        CategoryDataState loading = CategoryDataState.copy(loaded, null, true, false, 0, false, null, null, 251);
        assertTrue(loading.isLoading);
        assertEquals(page, loading.items);

        // With 243 isError is set and isLoading cleared, but the zero offset and false hasMorePage
        // are again ignored, keeping 20 and true.
        CategoryDataState failed = CategoryDataState.copy(loading, null, false, true, 0, false, null, null, 243);
        assertTrue(failed.isError);
        assertFalse(failed.isLoading);
        assertEquals(page, failed.items);
        assertEquals(20, failed.offset);
        assertTrue(failed.hasMorePage);
    }
}
