/*
 * Starts with every entry of a given Extras' map; the int constructor starts from EmptyExtras
 * instead.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultExtras extends Extras {

  public DefaultExtras(int mask) {
    this(EmptyExtras.INSTANCE);
  }

  public DefaultExtras(Extras initialExtras) {
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");

    map.putAll(initialExtras.map);
  }
}
