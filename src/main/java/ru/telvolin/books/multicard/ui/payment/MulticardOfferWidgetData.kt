package ru.telvolin.books.multicard.ui.payment

import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

/**
 * Описание состояния виджета оффера по покупке подписки с помощью MultiCard
 */
@Suppress("TooManyFunctions")
internal interface MulticardOfferWidgetData {
    /**
     * Главный заголовок
     */
    val title: DiscountPriceUiEntity

    /**
     * Описание
     */
    val description: UiText

    /**
     * Условия пользования
     */
    val conditions: List<ConditionUiData>

    /**
     * Период бесплатного пользования
     */
    val freePeriod: UiText

    /**
     * Дополнительная информация
     */
    val additionalInformation: UiText

    /**
     * Дополнительное предложение
     */
    val additionalOffer: UiText

    /**
     * Текст кнопки
     */
    val actionButtonText: UiText

    /**
     * Данные о предложении покупки подписки другим способом
     */
    val foreignInforming: ForeignOfferInforming?

    /**
     * Блокировка покупки или нет
     */
    val isLoading: Boolean

    /**
     * Видно покупку или нет
     */
    val isEnable: Boolean

    /**
     * Находится ли стейт в состоянии Плейсхолдер
     */
    val isPlaceholder: Boolean
}
