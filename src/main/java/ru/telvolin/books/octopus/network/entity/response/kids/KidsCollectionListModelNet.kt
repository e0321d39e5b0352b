package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.Serializable

/**
 * Модель списка детских подборок
 */
@Serializable
public class KidsCollectionListModelNet(
    public val name: String? = null,
    public val items: List<KidsCollectionModelNet>? = null
)
