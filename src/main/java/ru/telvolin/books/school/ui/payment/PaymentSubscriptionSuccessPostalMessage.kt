/*
 * A message that only carries a key, posted once a wallet is saved.
 */
package ru.telvolin.books.school.ui.payment

import ru.telvolin.books.core.manager.KeyPostalMessage

object PaymentSubscriptionSuccessPostalMessage : KeyPostalMessage("PaymentSubscriptionSuccessMessage")
