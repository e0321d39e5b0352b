/*
 * Declares screen callbacks for a multi-card. Button clicks carry the id, action, label, placement
 * flags and a nullable price. Other callbacks cover offline reading, offer shown, retry, back and
 * share.
 */
package ru.telvolin.books.content.ui.components

import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity

interface CommonMultiCardApi {
    fun onMultiButtonClick(
        contentId: Int, action: ButtonActionUiEntity, buttonText: String, isMainButton: Boolean, floatingButton: Boolean,
        contentPrice: Double?
    )
    fun onReadOfflineClick()
    fun onClientOfferShowed()
    fun onClickRepeat()
    fun onBackPress()
    fun onShareClick()
}
