package state;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StateHolder {
  /**
   * Current map of values.
   *
   */
  private volatile Object current = MapsKt.emptyMap();

  static {
    AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "current");
  }

  /**
   * Returns the value stored for a key.
   *
   * @param key Lookup key.
   * @return The stored value, or null.
   */
  @SuppressWarnings("rawtypes")
  public Object get2(final Object key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // current must hold a Map. A null result means either the key is missing or its stored value
    // is null.
    return ((Map) current).get(key);
  }
}
