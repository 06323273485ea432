/*
 * Reports the version number from PlatformInfo through one shared instance, reading it again on
 * every call.
 */
package app.version;

import app.platform.PlatformInfo;

public final class AppVersionProvider {
   public static final AppVersionProvider instance = new AppVersionProvider();

   public final int getVersion() {
      return PlatformInfo.getVersion();
   }
}
