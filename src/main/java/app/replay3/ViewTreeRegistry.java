package app.replay3;

import java.util.LinkedHashMap;

/** The dirty-view trackers of [ViewMaskResolver], one per view tree observer hash. */
public final class ViewTreeRegistry {
    public final LinkedHashMap trackers = new LinkedHashMap();
}
