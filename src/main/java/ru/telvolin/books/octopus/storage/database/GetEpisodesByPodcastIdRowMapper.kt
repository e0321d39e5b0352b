/*
 * Builds a GetEpisodesByPodcastId from 29 untyped values, first checking the count and then
 * casting each value by its position.
 */
package ru.telvolin.books.octopus.storage.database

import kotlin.jvm.functions.FunctionN
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

private object GetEpisodesByPodcastIdRowMapper : FunctionN<GetEpisodesByPodcastId> {

  /**
   * Reports 29, which is the number of values the episodes cursor mapper supplies.
   */
  override val arity: Int
    get() = 29

  override operator fun invoke(vararg args: Any?): GetEpisodesByPodcastId {
    // A wrong count fails here with IllegalArgumentException before any cast runs.
    if (args.size != 29) throw IllegalArgumentException("Expected 29 arguments")
    // Each cast must match the type placed at that index. For example, index 21 holds a raw Long,
    // while indexes 20 and 22 hold adapter-decoded values cast to Int. A mismatch throws
    // ClassCastException.
    return GetEpisodesByPodcastId(
      args[0] as Int,
      args[1] as String,
      args[2] as ContentTypeEntity,
      args[3] as String,
      args[4] as Int,
      args[5] as Float,
      args[6] as String,
      args[7] as ListAuthorsEntity,
      args[8] as String,
      args[9] as String,
      args[10] as String,
      args[11] as String,
      args[12] as String,
      args[13] as Long,
      args[14] as Int?,
      args[15] as Int?,
      args[16] as Int?,
      args[17] as Int?,
      args[18] as Long?,
      args[19] as String?,
      args[20] as Int,
      args[21] as Long,
      args[22] as Int,
      args[23] as String,
      args[24] as String,
      args[25] as String,
      args[26] as String,
      args[27] as String,
      args[28] as String
    )
  }

}
