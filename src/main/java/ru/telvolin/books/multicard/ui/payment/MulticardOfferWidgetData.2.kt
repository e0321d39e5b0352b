package ru.telvolin.books.multicard.ui.payment

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionTypeUi
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

/**
 * Preview fixture. isLoading becomes isPlaceholder, so one call gives either the filled widget or
 * its placeholder state. Two conditions are listed so the 10.dp gap between condition rows shows
 * up.
 */
fun previewOfferWidgetData(isLoading: Boolean = false): MulticardOfferWidgetState.Data = MulticardOfferWidgetState.Data(
    title = DiscountPriceUiEntity(
        basicPrice = UiText.DynamicText("Чуть-Чуть за"),
        discountPrice = UiText.DynamicText("100 Р"),
        basicPriceValue = UiText.DynamicText("101 Р"),
    ),
    description = UiText.DynamicText("Доступ к основной библиотеке на 10 часов в месяц. Например, чтобы читать по полчаса в рабочие дни"),
    freePeriod = UiText.DynamicText("14 дней бесплатно"),
    additionalOffer = UiText.DynamicText("+3 монеты"),
    conditions = listOf(
        ConditionUiData(
            catalogNumber = 2,
            type = ConditionTypeUi.Book,
            description = UiText.DynamicText("2 импортные книги")
        ),
        ConditionUiData(
            catalogNumber = 1,
            type = ConditionTypeUi.Catalog,
            description = UiText.DynamicText("и еще что-то")
        )
    ),
    additionalInformation = UiText.DynamicText("Подписаться"),
    isPlaceholder = isLoading,
    foreignInforming = ForeignOfferInformingUi(
        text = UiText.DynamicText("Текст для гринга"),
        iconId = R.drawable.ui_ic_warning,
    ),
    conditionDescription = UiText.DynamicText("Ограничение для крестьян")
)
