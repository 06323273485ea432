package content;

import navigation.pages.PageRoutes;

import java.util.ArrayList;

import app.navigation2.NavDestination;

import kotlin.collections.EmptyList;

public abstract class ContentKeys implements NavDestination {
  public static final ArrayList contentTypes;

  static {
    // The route and its (empty) extra patterns; the list is built once, at class load.
    ArrayList list = PageRoutes.deepLinksOf("my-content", EmptyList.INSTANCE);
    contentTypes = list;
  }
}
