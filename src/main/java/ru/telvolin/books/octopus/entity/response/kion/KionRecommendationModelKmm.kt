/*
 * One recommendation holding its id, title, poster URL and link URL as plain strings.
 */
package ru.telvolin.books.octopus.entity.response.kion

data class KionRecommendationModelKmm(
    val id: String,
    val title: String,
    val posterURL: String,
    val linkURL: String,
)
