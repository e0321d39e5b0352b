/*
 * Maps an ImportantArticleModel to ImportantArticleUi. articleTagName stays null when the model
 * has no article type.
 */
package ru.telvolin.books.feed.entity

import ru.telvolin.books.entity.pojo.feed.ImportantArticleModel

fun ImportantArticleModel.toUi(onClick: () -> Unit) = ImportantArticleUi(
    name = name,
    coverUrl = coverUrl,
    articleTagName = articleType?.name,
    onClick = onClick,
    description = description
)
