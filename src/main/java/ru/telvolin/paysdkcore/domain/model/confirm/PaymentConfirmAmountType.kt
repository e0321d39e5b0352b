/*
 * Amount confirmation input; reading amount before it is assigned throws.
 */
package ru.telvolin.paysdkcore.domain.model.confirm

class PaymentConfirmAmountType protected constructor() : PaymentConfirmInputType() {
    lateinit var amount: String
        private set
}
