/*
 * Wraps rating items; a missing items field decodes as an empty list.
 */
package ru.telvolin.books.octopus.network.entity.response.rating

import kotlinx.serialization.Serializable

@Serializable
class ContentRatingModelResultNet(val items: List<ContentRatingModelNet> = emptyList())
