package ru.telvolin.books.octopus.mappers.response.base.baseButton

import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonStyleKmm
import ru.telvolin.books.octopus.network.entity.response.base.baseButtons.BaseButtonStyleNet

/**
 * Маппер для переноса данных из сетевой модели "Стиль кнопки" в модель без привязки к фреймворкам
 * */
internal fun BaseButtonStyleNet.toKmm(): BaseButtonStyleKmm? {
    // Both light and dark variants must map. If either is missing, the whole style becomes null.
    return BaseButtonStyleKmm(
        light = light?.toKmm() ?: return null,
        dark = dark?.toKmm() ?: return null,
    )
}
