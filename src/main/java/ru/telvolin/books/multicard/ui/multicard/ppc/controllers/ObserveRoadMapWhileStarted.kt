/*
 * Runs roadMapCollectionBlock for this payment road map through the controller's
 * repeatOnLifecycleProvider and returns what repeatOnLifecycle returns.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

internal suspend fun PaymentRoadMapController.observeRoadMapWhileStarted(paymentRoadMap: PaymentRoadMap) = repeatOnLifecycleProvider.repeatOnLifecycle(
    roadMapCollectionBlock(paymentRoadMap)
)
