package ru.telvolin.books.octopus.mappers.response.base.baseButton

import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.network.entity.response.base.baseButtons.BaseButtonNet

/**
 * Маппер для переноса данных из сетевой модели "Кнопка" в модель без привязки к фреймворкам
 * */
internal fun BaseButtonNet.toKmm(): BaseButtonKmm? {
    val textNN = text ?: return null
    val actionNN = action?.toKmm() ?: return null

    // actionData is optional. A missing or unmappable style discards the button, the same as
    // missing text or action.
    return BaseButtonKmm(
        text = textNN,
        action = actionNN,
        actionData = actionData?.toKmm(),
        style = style?.toKmm() ?: return null,
    )
}
