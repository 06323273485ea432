/*
 * Decides for each id whether to sample it and caches each answer, so repeat calls for the same id
 * return the same result.
 */
package app.replay3;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
public final class SamplingDecider {
  public final double sampleRate;
  public final LinkedHashMap decisions;

  public SamplingDecider(Number sampleRate) {
    Intrinsics.checkNotNullParameter(sampleRate, "sampleRate");
    this.sampleRate = sampleRate.doubleValue();
    this.decisions = new LinkedHashMap();
  }

  public final boolean shouldSample(long distinctId) {
    LinkedHashMap decisions = this.decisions;
    if (decisions.containsKey(distinctId)) {
      Object decision = decisions.get(distinctId);
      Intrinsics.checkNotNull(decision);
      return (Boolean) decision;
    } else {
      String str = String.valueOf(distinctId);

      // string hash of the id: hash = c + hash * 31
      long hash = 0L;
      if (str.length() > 0) {
        for (int i = 0; i < str.length(); i++) {
          hash = str.charAt(i) + ((hash << 5) - hash);
        }
      }

      // For id 5, the string "5" hashes to 53. Then 53*31 = 1643, and 1643 mod 100 is 43, so 0.43
      // is compared with sampleRate; a rate of 0.5 samples this id.
      boolean result = Math.floorMod(Math.abs(hash) * 31, 100L) / 100.0 < this.sampleRate;
      decisions.put(distinctId, result);
      return result;
    }
  }
}
