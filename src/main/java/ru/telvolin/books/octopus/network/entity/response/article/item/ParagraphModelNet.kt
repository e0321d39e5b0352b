/*
 * Serializable article paragraph holding optional text and style, both null when the field is
 * missing.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ArticleStyleTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ArticleStyleTypeNetSerializer

/**
 * The style field is decoded through ArticleStyleTypeNetSerializer, not the enum's default
 * serializer.
 */
@Serializable
class ParagraphModelNet(
    val content: String? = null,
    @Serializable(ArticleStyleTypeNetSerializer::class)
    val style: ArticleStyleTypeNet? = null,
)
