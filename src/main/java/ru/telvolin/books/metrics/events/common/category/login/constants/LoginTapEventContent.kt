/*
 * Content strings for login tap events as EventContent constants. Its fourteen entries line up one
 * for one, in the same order, with LoginTapPlace, and Start pairs with WELCOME_SCREEN.
 */
package ru.telvolin.books.metrics.events.common.category.login.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

enum class LoginTapEventContent(override val event: String) : EventContent {
    DobavitVIzbrannoe("dobavit_v_izbrannoe"),
    Otlozhit("otlozhit"),
    Prochitano("prochitano"),
    Udalit("udalit"),
    DetskiiRezhim("detskii_rezhim"),
    ChitalkaActionSheet("chitalka_action_sheet"),
    Izbrannoe("izbrannoe"),
    Shkola("shkola"),
    Profil("profil"),

    /**
     * Welcome экран
     */
    Start("start"),
    Ocenit("ocenit"),
    Zagruzit("zagruzit"),
    Chitalka("chitalka"),
    Pleer("pleer"),
}
