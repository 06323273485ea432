/*
 * Builds a three-node view tree, turns it into an element tree with
 * MobileNodeRenderer.buildNodeTree, wraps that in a MetaEvent and serializes it with Gson. The
 * JSON is then read back: type and seq sit at the top level, the root view's element is the first
 * child of data.node, and its two children follow in the order they were appended.
 */
package app.replay3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplayBatchRobolectricTest {
    /**
     * Only the id, resource id, blocked flag, tag name and left/top offset vary between nodes;
     * every other constructor argument is fixed, so the assertions depend on these alone.
     */
    private static ViewNode node(int id, String viewId, boolean blocked, String tagName, int left, int top) {
        return new ViewNode(id, "android.widget.FrameLayout", viewId, blocked, tagName, left, top, 0f, 100, 50, 0, 0, null, null, null, false, null, 0x4400000);
    }

    @Test
    public void fullSnapshotOfViewTreeIsRrwebElementTree() {
        ViewNode root = node(1, "app:id/root", false, "div", 0, 0);
        // This is a blocked node with no resource id, and it is expected to come out as an iframe
        // whose sandbox attribute is allow-same-origin.
        ViewNode web = node(2, null, true, "iframe", 10, 20);
        // Resource ids become data-resource-name with ':', '/' and '.' turned into '-', so
        // "app:id/title.text" becomes "app-id-title-text".
        ViewNode label = node(3, "app:id/title.text", false, "div", 0, 60);
        root.appendChild(web);
        root.appendChild(label);

        ArrayList images = new ArrayList();
        ElementNode element = MobileNodeRenderer.buildNodeTree(root, images);
        // The 7L argument surfaces as the event's seq.
        String json = new Gson().toJson(new MetaEvent(element, 1000L, 7L, 0));

        JsonObject event = JsonParser.parseString(json).getAsJsonObject();
        assertEquals(2, event.get("type").getAsInt());
        assertEquals(7, event.get("seq").getAsInt());
        JsonObject html = event.getAsJsonObject("data").getAsJsonObject("node").getAsJsonArray("childNodes").get(0).getAsJsonObject();
        assertEquals("div", html.get("tagName").getAsString());
        assertEquals("app-id-root", html.getAsJsonObject("attributes").get("data-resource-name").getAsString());
        JsonArray children = html.getAsJsonArray("childNodes");
        assertEquals(2, children.size());
        JsonObject iframe = children.get(0).getAsJsonObject();
        assertEquals("iframe", iframe.get("tagName").getAsString());
        assertEquals("allow-same-origin", iframe.getAsJsonObject("attributes").get("sandbox").getAsString());
        assertEquals("app-id-title-text", children.get(1).getAsJsonObject().getAsJsonObject("attributes").get("data-resource-name").getAsString());
        assertTrue(images.isEmpty());
    }
}
