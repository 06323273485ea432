/*
 * Combines a channel result and a program result into one pair, succeeding only when both hold a
 * non-null value, and stamps the channel copy with the force-fetch flag.
 */
package app.content

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program

class ChannelProgramMerger {

  suspend operator fun invoke(channelResult: Result<Channel>, programResult: Result<Program?>, forceFetch: Boolean): Result<Pair<Channel,Program>> = ChannelProgramMergerImpl(channelResult, programResult, forceFetch).merge()

  private class ChannelProgramMergerImpl(val channelResult: Result<Channel>, val programResult: Result<Program?>, val forceFetch: Boolean) {

    suspend fun merge(): Result<Pair<Channel,Program>> {

      val program = programResult.getOrNull()
      val channel = channelResult.getOrNull()

      if (program != null && channel != null)
        return Result.success(channel.copy(forceFetchInfo = forceFetch) to program )

      // A failure of either input or a null program ends up here, and neither input's cause is
      // carried over.
      return Result.failure(IllegalStateException())
    }

  }
}
