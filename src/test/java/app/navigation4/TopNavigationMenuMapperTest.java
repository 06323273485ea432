/*
 * Checks TopNavigationMenuMapper's output: the route it picks for each page template, and that the
 * menu's title, icon and flags are carried to the navigation item. The map helper builds a page
 * with the given id and template and empty collections, wraps it in a menu titled "Menu " plus the
 * id, and maps it.
 */
package app.navigation4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.navigation2.TopLevelNavigationItem;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.cms.TopNavigationMenu;
import org.junit.Test;

public class TopNavigationMenuMapperTest {
    private final TopNavigationMenuMapper mapper = new TopNavigationMenuMapper();

    private TopLevelNavigationItem map(String id, Page.Template template) {
        Page page = new Page(id, "Title " + id, template, "", java.util.Collections.emptyList(),
                java.util.Collections.emptyList(), java.util.Collections.emptyMap(), null);
        // The menu is built with the icon "icon" and the flags true and false, which the second
        // test reads back from the item.
        return mapper.map(new TopNavigationMenu("Menu " + id, "icon", page, true, false));
    }

    @Test
    public void eachTemplateGetsItsRoute() {
        // Only page-specific templates put the page id in the route: MODULAR gives "page/42",
        // TERMS_AND_COND "terms_and_conditions/7", HELP "help/8". The others get a fixed route,
        // and FILTER gets an empty one.
        assertEquals("page/42", map("42", Page.Template.MODULAR).route);
        assertEquals("my-content", map("1", Page.Template.MY_CONTENT).route);
        assertEquals("epg", map("1", Page.Template.EPG).route);
        assertEquals("profile/languageSelection", map("1", Page.Template.LANGUAGE_SELECTOR).route);
        assertEquals("terms_and_conditions/7", map("7", Page.Template.TERMS_AND_COND).route);
        assertEquals("help/8", map("8", Page.Template.HELP).route);
        assertEquals("downloads", map("1", Page.Template.DOWNLOADS).route);
        assertEquals("settings", map("1", Page.Template.MORE_SETTINGS).route);
        assertEquals("", map("1", Page.Template.FILTER).route);
    }

    @Test
    public void theMenuFieldsAreKeptAndTheItemComesFromTheConfiguration() {
        TopLevelNavigationItem item = map("5", Page.Template.PROFILE);
        assertEquals("profile", item.route);
        // The item's title is the menu's title, not the page's "Title 5".
        assertEquals("Menu 5", item.getTitle());
        assertEquals("icon", item.icon);
        assertTrue(item.hiddenWhenUserAuthenticated);
        assertTrue(item.isShowFromAccedo);
    }
}
