/*
 * Describes what the MultiCard subscription offer widget shows: a discounted price title,
 * descriptive texts, usage conditions and an optional notice about buying another way. It also
 * holds flags for blocking the purchase, showing it and placeholder mode. The builder below fills
 * a MulticardOfferWidgetState.Data with fixed sample values, which the payment widget preview for
 * the Data state uses.
 */
package ru.telvolin.books.multicard.ui.payment

import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.widget.ConditionTypeUi

/**
 * Описание состояния виджета оффера по покупке подписки с помощью MultiCard
 */
@Suppress("TooManyFunctions")
interface MulticardOfferWidgetData {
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

/**
 * Returns one fixed sample where every text is a DynamicText literal, so no string resources are
 * needed, and only isLoading can be changed by the caller. The two conditions carry quantities 2
 * (book) and 1 (catalog). The foreign-offer notice uses the warning icon from the shared ui
 * module's resources, imported as R here instead of the multicard module's own R.
 */
fun previewOfferWidgetData(isLoading: Boolean = false): MulticardOfferWidgetState.Data = MulticardOfferWidgetState.Data(
    title = DiscountPriceUiEntity(
        name = UiText.DynamicText("Чуть-Чуть за"),
        discountPriceText = UiText.DynamicText("100 Р"),
        oldPriceText = UiText.DynamicText("101 Р"),
    ),
    description = UiText.DynamicText("Доступ к основной библиотеке на 10 часов в месяц. Например, чтобы читать по полчаса в рабочие дни"),
    freePeriod = UiText.DynamicText("14 дней бесплатно"),
    additionalOffer = UiText.DynamicText("+3 монеты"),
    conditions = listOf(
        ConditionUiData(
            quantity = 2,
            conditionTypeUi = ConditionTypeUi.Book,
            text = UiText.DynamicText("2 импортные книги")
        ),
        ConditionUiData(
            quantity = 1,
            conditionTypeUi = ConditionTypeUi.Catalog,
            text = UiText.DynamicText("и еще что-то")
        )
    ),
    buttonText = UiText.DynamicText("Подписаться"),
    isLoading = isLoading,
    foreignInforming = ForeignOfferInformingUi(
        text = UiText.DynamicText("Текст для гринга"),
        iconId = R.drawable.ui_ic_warning,
    ),
    additionalInformation = UiText.DynamicText("Ограничение для крестьян")
)
