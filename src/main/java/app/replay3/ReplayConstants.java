/*
 * Shared default pair of a null first value and an empty list.
 */
package app.replay3;

import kotlin.collections.EmptyList;

import kotlin.Pair;

public abstract class ReplayConstants {
    public static final Pair defaultDispatcher = new Pair(null, EmptyList.INSTANCE);
}
