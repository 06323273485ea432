/*
 * Holds replay handles and the root-view list that notifies them of view changes.
 */
package app.replay2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewTracker {
    public final CopyOnWriteArrayList views = new CopyOnWriteArrayList();
    public final TrackedViewList viewList = new TrackedViewList(this);

}
