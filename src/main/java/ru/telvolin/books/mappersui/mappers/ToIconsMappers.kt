package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Конвертация моделей создателей в IconItem
 */
fun BasePersonModel.toUi(
  description: UiText = UiText.DynamicText(""),
  imageUrl: String = this.imageUrl.small,
  onClick: () -> Unit = {},
) = IconItem (
    id = this.id,
    title = name,
    description = description,
    imageUrl = imageUrl,
    onClick = onClick,
)

/**
 * Конвертация моделей жанров в IconItem
 */
fun BaseGenreModel.toUi(
    description: UiText = UiText.DynamicText(""),
    imageUrl: String = "",
    onClick: () -> Unit = {},
) = IconItem (
    id = this.id,
    title = this.name,
    description = description,
    imageUrl = imageUrl,
    onClick = onClick,
)

/**
 * Конвертация моделей издательств в IconItem
 */
fun BasePublisherModel.toUi(
    description: UiText = UiText.DynamicText(""),
    imageUrl: String = this.imageUrl.small,
    onClick: () -> Unit = {},
) = IconItem (
    id = this.id,
    title = this.name,
    description = description,
    imageUrl = imageUrl,
    onClick = onClick,
)

/**
 * Конвертация моделей цитат в IconItem
 */
fun BaseQuotationModel.toUi(
    description: UiText = UiText.DynamicText(""),
    imageUrl: String = "",
    onClick: () -> Unit = {},
) = IconItem (
    id = this.id,
    title = quotation,
    description = description,
    imageUrl = imageUrl,
    onClick = onClick,
)

/**
 * Конвертация моделей последовательностей в IconItem
 */
fun SearchSequenceModel.toUi(
    description: UiText = UiText.DynamicText(""),
    imageUrl: String = "",
    onClick: () -> Unit = {},
) = IconItem (
    id = this.id,
    title = name,
    description = description,
    imageUrl = imageUrl,
    onClick = onClick,
)
