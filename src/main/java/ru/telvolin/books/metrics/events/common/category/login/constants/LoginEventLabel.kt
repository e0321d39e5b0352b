/*
 * Login event labels as EventLabel constants; each string is the snake_case form of its entry
 * name, and every one reappears inside a LoginEventName string.
 */
package ru.telvolin.books.metrics.events.common.category.login.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class LoginEventLabel(override val event: String) : EventLabel {
    Voiti("voiti"),
    Chitat("chitat"),
    OtmenaAvtorizacii("otmena_avtorizacii"),
    PoluchitPolnyiDostup("poluchit_polnyi_dostup"),
    UspeshnayaAvtorizaciya("uspeshnaya_avtorizaciya"),
    ProvalAvtorizacii("proval_avtorizacii"),
}
