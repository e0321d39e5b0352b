package ru.telvolin.books.pay.roadmap

import java.io.Serializable

/**
 * Every subtype is a field-less object, so instances compare by identity and serialize without
 * state.
 */
sealed class PayRoadMapEvent : Serializable {
    object Loading : PayRoadMapEvent()
    object Init : PayRoadMapEvent()

    /**
     * Отсюда осуществляется запуск фреймворка покупок в момент подтверждения покупки
     */
    object StartPurchaseFlow : PayRoadMapEvent()

    /**
     * Показать лоадер, ожидая завершения SDK покупки
     */
    object PaymentAwait : PayRoadMapEvent()
    /**
     * Kept apart from Error, so a user leaving the flow is not reported as a failure.
     */
    object UserCancelPurchaseFlow : PayRoadMapEvent()
    object Error : PayRoadMapEvent()
    object Success : PayRoadMapEvent()
}
