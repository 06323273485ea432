/*
 * Shared constants: a dash separator and precompiled regexes that match a literal dot, slash and
 * colon.
 */
package app.replay3;

import kotlin.text.Regex;

public abstract class Delimiters {
  public static final String separator = "-";
  public static final Regex dotPattern;
  public static final Regex slashPattern;
  public static final Regex colonPattern;

  static {
    dotPattern = new Regex("\\.");
    slashPattern = new Regex("\\/");
    colonPattern = new Regex(":");
  }
}
