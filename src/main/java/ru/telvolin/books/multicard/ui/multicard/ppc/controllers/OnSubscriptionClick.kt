/*
 * Resolves the selected card from the current multi-card state, records the click, then runs the
 * payment road map's subscription step, at once if logged in or after a successful login.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.multicard.entity.extension.tryFindCardById

internal suspend fun CurtainCommandsController.onSubscriptionClick() {
    // Nothing runs, not even the click event, unless the state is a success and a card is found.
    val selectedContent = multiCardObserveProvider.state
        .first()
        .dataIfSuccess
        ?.items ?: return
    val selectedContentId = selectedContentIdObserveProvider.state.first()
    val content = selectedContent.tryFindCardById(selectedContentId)
        ?: return

    eventOnSubscriptionClick()

    val isUserLogin = inputMultiCardApi.isUserLogin()

    if (isUserLogin) {
        val paymentRoadMap = paymentRoadMapObserveProvider.state
            .first()

        paymentRoadMap.onSubscriptionClick(content)
    } else {
        outputMultiCardApi.navigateToLogin {
            multiCardCoroutineScope.launch {
                // Continues only when the login callback passes true.
                if (!it) return@launch

                val paymentRoadMap = paymentRoadMapObserveProvider.state
                    .first()

                paymentRoadMap.onSubscriptionClick(content)
            }
        }
    }
}
