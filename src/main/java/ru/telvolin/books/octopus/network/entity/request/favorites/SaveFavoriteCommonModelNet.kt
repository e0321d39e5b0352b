/*
 * Request payload that saves a favorite by its id together with an update timestamp;
 * modificationState defaults to null, so callers may leave it out.
 */
package ru.telvolin.books.octopus.network.entity.request.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNet

@Serializable
class SaveFavoriteCommonModelNet(
    @SerialName("id")
    val id: Int,

    @SerialName("updatedTimestamp")
    val updatedTimestamp: Long,

    @SerialName("modificationState")
    val modificationState: ModificationStateNet? = null
)
