/*
 * Serializable pair of one trial link and a list of further links.
 */
package ru.telvolin.books.octopus.storage.entity.offline

import kotlinx.serialization.Serializable

@Serializable
data class LinksList(
    val urlTrial: Link,
    val urlList: List<Link>
)
