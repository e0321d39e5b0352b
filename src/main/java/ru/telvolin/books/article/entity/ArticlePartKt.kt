/*
 * Turns one server article item into the ArticlePart block that gets rendered. It copies the
 * item's fields and converts nested table, quote, accordeon and list items to their widget data
 * through small private mappers. The when has no else branch, so it must cover every
 * ArticleItemModel kind, and a new kind must be mapped here before the code compiles.
 */
@file:JvmName("ArticlePartKt")

package ru.telvolin.books.article.entity

import ru.telvolin.books.article.entity.mapper.toArticleStyleUI
import ru.telvolin.books.article.entity.part.AuthorQuoteData
import ru.telvolin.books.article.widgets.parts.AccordeonItemData
import ru.telvolin.books.article.widgets.parts.BulletedListData
import ru.telvolin.books.article.widgets.parts.TableItemData
import ru.telvolin.books.entity.pojo.article.AccordeonItem
import ru.telvolin.books.entity.pojo.article.ArticleItemModel
import ru.telvolin.books.entity.pojo.article.BulletedListItem
import ru.telvolin.books.entity.pojo.article.ItemStyle
import ru.telvolin.books.entity.pojo.article.TableItem
import ru.telvolin.books.entity.pojo.article.part.AuthorQuote

fun ArticleItemModel.toItem(): ArticlePart? = when (this) {
    is ArticleItemModel.Paragraph -> {
        // Only an empty paragraph yields null. A paragraph made only of spaces is not empty and
        // still becomes a block, so callers must handle a null result.
        if (content.isNotEmpty()) {
            ArticlePart.Paragraph(content, style.toArticleStyleUI(), style.isUpperCase())
        } else {
            null
        }
    }

    is ArticleItemModel.Image -> ArticlePart.Image(url, description)

    is ArticleItemModel.Header -> ArticlePart.Header(content)

    is ArticleItemModel.Quote -> ArticlePart.Quote(content, authorQuote.toUI())

    is ArticleItemModel.Section -> ArticlePart.Section(title, content)

    is ArticleItemModel.Table -> ArticlePart.Table(items.map { it.toUI() })

    is ArticleItemModel.Accordeon -> ArticlePart.Accordeon(item.toUi())

    is ArticleItemModel.BulletedList -> ArticlePart.BulletedList(items.map { it.toUi() })
}

private fun TableItem.toUI() = TableItemData(title, content)

private fun AuthorQuote.toUI() = AuthorQuoteData(name, description)

private fun AccordeonItem.toUi() = AccordeonItemData(title, content)

private fun BulletedListItem.toUi() = BulletedListData(content)

// Only the upper-case variants of the item styles render in capitals
private fun ItemStyle?.isUpperCase(): Boolean {
    // A null style equals neither variant, so it yields false.
    return this == ItemStyle.P4_MEDIUM_COMP_UPP || this == ItemStyle.C1_MEDIUM_COMP_UPP
}
