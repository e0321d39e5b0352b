/*
 * Sort order for podcast episode requests, serialized through
 * PodcastEpisodeSortOrderNetSerializer, with each constant carrying an integer id.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = PodcastEpisodeSortOrderNetSerializer::class)
internal enum class PodcastEpisodeSortOrderNet(
    override val id: Int
) : EnumIntValue {
    /**
     * The ids do not follow declaration order: NEW is 12 and OLD is 11.
     */
    NEW(12), OLD(11)
}
