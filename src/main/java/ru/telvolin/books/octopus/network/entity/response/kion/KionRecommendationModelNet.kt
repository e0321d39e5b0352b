/*
 * One deserialized recommendation entry, in which every field is optional and stays null when
 * missing.
 */
package ru.telvolin.books.octopus.network.entity.response.kion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KionRecommendationModelNet(
  val id: String? = null,
  val title: String? = null,
  @SerialName("posterUrl") val posterURL: String? = null,
  @SerialName("linkUrl") val linkURL: String? = null,
)
