package content;

import fa.f_2;

import java.util.ArrayList;

import app.navigation2.d_2;

import yg.v_2;

public abstract class ContentKeys implements d_2 {
  public static final ArrayList contentTypes;

  static {
    // Two entries, kept in this order; the list is built once, at class load.
    Object[] entries = new Object[]{"my-content", v_2.a_2};
    ArrayList list = f_2.e(entries);
    contentTypes = list;
  }
}
