package ru.telvolin.books.octopus.mappers.response.base.baseButton

import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonActionDataKmm
import ru.telvolin.books.octopus.network.entity.response.base.baseButtons.BaseButtonActionDataNet

/**
 * Маппер для переноса данных из сетевой модели "Данные действия кнопки" в модель без привязки к фреймворкам
 * */
internal fun BaseButtonActionDataNet.toKmm(): BaseButtonActionDataKmm = BaseButtonActionDataKmm(price, inAppProductId)
