/*
 * Converts button domain models to UI entities and maps the action enum back again. A button's
 * text becomes dynamic UiText, and its light and dark colours are copied per theme. Its loading
 * flag is picked from the caller's two purchase flags according to the action. ButtonAction and
 * ButtonActionUiEntity map one to one in both directions, so toApp(toUi(x)) returns x.
 */
@file:JvmName("BaseButtonsMappersKt")

package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.book.buttons.BaseButtonActionData
import ru.telvolin.books.entity.pojo.book.buttons.BaseButtonColor
import ru.telvolin.books.entity.pojo.book.buttons.BaseButtonStyle
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonActionDataUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonColorUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonStyleUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The defaults give a button that is not loading and whose click does nothing. For example, action
 * PURCHASEBYCOINS with isPurchaseByCoinsLoading=true gives isLoading=true, and the money flag is
 * ignored.
 */
fun BaseButton.toUi(
    isPurchaseByMoneyLoading: Boolean = false,
    isPurchaseByCoinsLoading: Boolean = false,
    onClick: () -> Unit = {}
) = BaseButtonUiEntity(
    text = UiText.DynamicText(string = text),
    action = action.toUi(),
    actionData = actionData?.toUi(),
    style = style.toUi(),
    isLoading = when (action) {
        ButtonAction.PURCHASEBYMONEY -> isPurchaseByMoneyLoading
        ButtonAction.PURCHASEBYCOINS -> isPurchaseByCoinsLoading
        else -> false
    },
    onClick = onClick
)

fun BaseButtonStyle.toUi() = BaseButtonStyleUiEntity(
    light = light.toUi(),
    dark = dark.toUi()
)

fun BaseButtonColor.toUi() = BaseButtonColorUiEntity(
    backgroundColor = backgroundColor,
    textColor = textColor
)

/**
 * A null inAppProductId stays null, and price is passed through unchanged.
 */
fun BaseButtonActionData.toUi() = BaseButtonActionDataUiEntity(
    price = price,
    inAppProductId = inAppProductId?.let { UiText.DynamicText(string = it) }
)

/**
 * There is no else branch here or in toApp below, so each new action value must be mapped in both
 * functions before the code compiles.
 */
fun ButtonAction.toUi() = when (this) {
    ButtonAction.PURCHASEBYMONEY -> ButtonActionUiEntity.PURCHASEBYMONEY
    ButtonAction.PURCHASEBYCOINS -> ButtonActionUiEntity.PURCHASEBYCOINS
    ButtonAction.OPENFRAGMENTCONTENT -> ButtonActionUiEntity.OPENFRAGMENTCONTENT
    ButtonAction.OPENCONTENT -> ButtonActionUiEntity.OPENCONTENT
    ButtonAction.OPENOFFERS -> ButtonActionUiEntity.OPENOFFERS
    ButtonAction.LOGIN -> ButtonActionUiEntity.LOGIN
}

fun ButtonActionUiEntity.toApp() = when (this) {
    ButtonActionUiEntity.PURCHASEBYMONEY -> ButtonAction.PURCHASEBYMONEY
    ButtonActionUiEntity.PURCHASEBYCOINS -> ButtonAction.PURCHASEBYCOINS
    ButtonActionUiEntity.OPENFRAGMENTCONTENT -> ButtonAction.OPENFRAGMENTCONTENT
    ButtonActionUiEntity.OPENCONTENT -> ButtonAction.OPENCONTENT
    ButtonActionUiEntity.OPENOFFERS -> ButtonAction.OPENOFFERS
    ButtonActionUiEntity.LOGIN -> ButtonAction.LOGIN
}
