package ru.telvolin.books.octopus.mappers.response.base.baseButton

import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonColorKmm
import ru.telvolin.books.octopus.network.entity.response.base.baseButtons.BaseButtonColorNet

/**
 * Маппер для переноса данных из сетевой модели "Цвета кнопки" в модель без привязки к фреймворкам
 * */
internal fun BaseButtonColorNet.toKmm(): BaseButtonColorKmm? {
    // Both colours are required. If either the background or the text colour is missing, the whole
    // colour set is dropped.
    val backgroundColorNN = backgroundColor ?: return null
    val textColorNN = textColor ?: return null
    return BaseButtonColorKmm(
        backgroundColor = backgroundColorNN,
        textColor = textColorNN
    )
}
