/*
 * A do-nothing CommonMultiCardApi whose every callback returns without effect. It suits previews
 * or places where card actions must be accepted but ignored.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity

class EmptyMultiCardApi : CommonMultiCardApi {
    override fun onBackPress() {

    }

    override fun onClickRepeat() {

    }

    override fun onClientOfferShowed() {

    }

    override fun onReadOfflineClick() {

    }

    override fun onShareClick() {

    }

    /**
     * All six arguments are discarded, including the nullable price.
     */
    override fun onMultiButtonClick(
        contentId: Int,
        action: ButtonActionUiEntity,
        buttonText: String,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    ) {

    }
}
