/*
 * Label strings for reader analytics events, each constant's event holding the exact value that is
 * sent.
 */
package ru.telvolin.books.metrics.events.common.category.reader.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

internal enum class ReaderEventLabel(override val event: String) : EventLabel {

    ChitatFragment("chitat_fragment"),
    Chitat("chitat"),
    OtkrytieChitalki("otkrytie_chitalki"),
    Timer("timer"),
    DaPoluchit("da_poluchit"),
    Zakladki("zakladki"),
    DobavitZakladku("dobavit_zakladku"),
    UdalitZakladku("udalit_zakladku"),
    PereitiKZakladke("pereiti_k_zakladke"),
    DobavitCitatu("dobavit_citatu"),

    /**
     * The constant name and its string differ here, so find this label in reported data by
     * "settings", not by the constant name.
     */
    ChangeSettings("settings"),

    ZagruzitExit("zagruzit_exit"),
    InfoOKnige("info_o_knige"),
    OtkrytieExit("otkrytie_exit"),
    NetSvyazy("net_svyazy"),
    OtkrytieOshibka("otkrytie_oshibka"),
    OglavlenieOpen("oglavlenie_open"),
    OglavlenieClose("oglavlenie_close"),
    OglavlenieGlava("oglavlenie_glava"),
    Test("test");
}
