/*
 * Converts domain TextModel values into UiText for the UI, with one branch per TextModel subtype.
 * List and complex variants recurse: toUiDelimiter maps both the text and the separator of each
 * element through toUiText. ResourceTextComplex arguments go through ResourceTextTypeModel.toUi,
 * while plain ResourceText arguments are passed unchanged. The when is an expression with no else
 * branch, so each new subtype needs its own branch.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.DelimiterModel
import ru.telvolin.books.entity.pojo.ResourceTextTypeModel
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.ui.compose.utils.DelimiterUi
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Конвертация TextModel в состояния для UI
 */
fun TextModel.toUiText(): UiText = when (this) {
    is TextModel.ResourceText -> UiText.ResourceText(
        res = res,
        args
    )

    is TextModel.DynamicText -> UiText.DynamicText(string)
    is TextModel.PluralsText -> UiText.PluralsText(res = res, value = value)
    is TextModel.List -> UiText.List(delimiterModel.map { it.toUiDelimiter() })
    is TextModel.ResourceTextComplex -> UiText.ResourceTextComplex(
        res = res,
        args.map { resourceType -> resourceType.toUi() }
    )
}

/**
 * Конвертация DelimiterModel в состояния для UI
 */
fun DelimiterModel.toUiDelimiter() = DelimiterUi(
    uiText = this.textModel.toUiText(),
    separator = this.separator.toUiText(),
)

/**
 * Конвертация ResourceTextTypeModel в состояния для UI
 */
fun ResourceTextTypeModel.toUi(): ResourceTextTypeUi {
    // The argument kind is kept one-to-one: ResourceModel becomes ResourceUi and Raw stays Raw,
    // each carrying arg unchanged.
    return when (this) {
        is ResourceTextTypeModel.ResourceModel -> ResourceTextTypeUi.ResourceUi(arg)
        is ResourceTextTypeModel.Raw -> ResourceTextTypeUi.Raw(arg)
    }
}
