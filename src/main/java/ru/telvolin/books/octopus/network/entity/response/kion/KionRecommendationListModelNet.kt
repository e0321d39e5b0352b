/*
 * Deserialized recommendation list; the description and the items each default to null when absent
 * from the input.
 */
package ru.telvolin.books.octopus.network.entity.response.kion

import kotlinx.serialization.Serializable

@Serializable
data class KionRecommendationListModelNet(
  val description: String? = null,
  val items: List<KionRecommendationModelNet>? = null,
)
