/*
 * Static tally of view class names across a ViewNode tree. It is active only when the static
 * logger is set and loggable at level 1, and each class name maps to a KeyStats whose count grows
 * with every node seen.
 */
package app.replay3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public abstract class ViewCounter {
    public static DelegatingLogger config;
    public static final LinkedHashMap viewCounts;
    public static int count;
    public static float ratio;
    public static int total;

    static {
        viewCounts = new LinkedHashMap();
    }

    /**
     * Recursively counts every node in the subtree rooted at [node] by its view class name. Does
     * nothing unless a logger is set and loggable at level [1].
     */
    public static void countViews(ViewNode node) {
        DelegatingLogger logger = config;
        if (logger != null && logger.isLoggable(1)) {
            String viewClassName = node.viewClassName;
            // The result of getClass is unused, so this line only throws when transientProps is
            // null.
            node.transientProps.getClass();
            LinkedHashMap viewCounts = ViewCounter.viewCounts;
            if (viewCounts.containsKey(viewClassName)) {
                KeyStats stats = (KeyStats) viewCounts.get(viewClassName);
                Intrinsics.checkNotNull(stats);
                stats.firstSeen += 0L;
                if (0L > stats.lastSeen) {
                    stats.lastSeen = 0L;
                }
                stats.count++;
            } else {
                // A first sighting stores a new KeyStats with a count of 1, so a class seen three
                // times ends with a count of 3.
                viewCounts.put(viewClassName, new KeyStats(viewClassName));
            }

            Iterator iterator = ((List) node.childNodes).iterator();
            while (iterator.hasNext()) {
                ViewNode child = (ViewNode) iterator.next();

                // The recursion goes as deep as the tree, and each child is counted before its
                // later siblings.
                ViewCounter.countViews(child);
            }
        }
    }
}
