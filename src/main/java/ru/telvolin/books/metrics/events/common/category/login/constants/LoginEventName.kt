/*
 * Full login event names as Event constants. Each string is avtorizaciya, then an action word
 * (tap, confirmed or rejected), then a LoginEventLabel value; the two poluchit_polnyi_dostup names
 * also append a LoginEventContent value, chitalka or pleer, to tell them apart.
 */
package ru.telvolin.books.metrics.events.common.category.login.constants

import ru.telvolin.books.metrics.events.common.constants.Event

enum class LoginEventName(override val event: String) : Event {
    AvtorizaciyaTapVoiti("avtorizaciya-tap-voiti"),
    AvtorizaciyaTapChitat("avtorizaciya-tap-chitat"),
    AvtorizaciyaTapOtmenaAvtorizacii("avtorizaciya-tap-otmena_avtorizacii"),
    AvtorizaciyaTapPoluchitPolnyiDostupChitalka("avtorizaciya-tap-poluchit_polnyi_dostup-chitalka"),
    AvtorizaciyaTapPoluchitPolnyiDostupPleer("avtorizaciya-tap-poluchit_polnyi_dostup-pleer"),
    AvtorizaciyaConfirmedUspeshnayaAvtorizaciya("avtorizaciya-confirmed-uspeshnaya_avtorizaciya"),
    AvtorizaciyaRejectedProvalAvtorizacii("avtorizaciya-rejected-proval_avtorizacii"),
}
