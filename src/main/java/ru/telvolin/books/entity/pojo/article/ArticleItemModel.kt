/*
 * Models the content blocks of an article as a sealed hierarchy, so a `when` over ArticleItemModel
 * can cover every block kind without an else branch.
 */
package ru.telvolin.books.entity.pojo.article

import ru.telvolin.books.entity.pojo.article.part.AuthorQuote

sealed class ArticleItemModel {
    /**
     * The subclasses are plain classes rather than data classes, so two blocks with equal fields
     * still compare unequal.
     */
    class Accordeon(val item: AccordeonItem) : ArticleItemModel()

    class BulletedList(val items: List<BulletedListItem>) : ArticleItemModel()

    class Header(val content: String) : ArticleItemModel()

    class Image(val url: String, val description: String) : ArticleItemModel()

    /**
     * The style is nullable, so a paragraph may carry no ItemStyle.
     */
    class Paragraph(val content: String, val style: ItemStyle?) : ArticleItemModel()

    class Quote(val content: String, val authorQuote: AuthorQuote) : ArticleItemModel()

    class Section(val title: String, val content: String) : ArticleItemModel()

    class Table(val items: List<TableItem>) : ArticleItemModel()
}
