/*
 * Converts subscription terms into condition widget data: the icon count passes through unchanged,
 * the option type maps one-to-one to a widget type, and the text is wrapped with toUiText.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.subscriptions.OptionTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Terms
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.ConditionTypeUi
import ru.telvolin.books.ui.compose.widget.ConditionUiData

fun Terms.toConditionUiData(): ConditionUiData {
    return ConditionUiData(
        iconsCount,
        type.toConditionUi(),
        text.toUiText()
    )
}

/**
 * The when has no else branch, so a new option type must be added here.
 */
fun OptionTypeEnum.toConditionUi(): ConditionTypeUi = when (this) {
    OptionTypeEnum.Book -> ConditionTypeUi.Book
    OptionTypeEnum.Catalog -> ConditionTypeUi.Catalog
}
