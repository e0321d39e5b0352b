/*
 * Serializable element of the kids' collection list's items; any missing field decodes to its null
 * default.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.Serializable

@Serializable
public class KidsCollectionModelNet(
    public val id: Int? = null,
    public val name: String? = null,
    public val emoji: String? = null
)
