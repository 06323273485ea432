package app.extras;

import yg.g0_2;

public final class DefaultExtras extends Extras {

  /**
   * mask is never read; this always starts from EmptyExtras.INSTANCE.
   */
  public DefaultExtras(int mask) {
    this(EmptyExtras.INSTANCE);
  }

  public DefaultExtras(Extras initialExtras) {
    g0_2.Z(initialExtras, "initialExtras");

    map.putAll(initialExtras.map);
  }
}
