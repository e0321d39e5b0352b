/*
 * Lists the label values that content events can carry, from rating and card actions to playback,
 * download and sharing steps. Each label passes its lowercase, underscore-separated string through
 * EventLabel.
 */
package ru.telvolin.books.metrics.events.common.category.content.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class ContentEventLabel(override val event: String) : EventLabel {
    Ocenka(event = "ocenka"),
    Kartochka(event = "kartochka"),
    Open(event = "open"),
    Close(event = "close"),
    Widget(event = "widget"),
    Play(event = "play"),
    Pause(event = "pause"),
    /**
     * The sent string is longer than the constant name, so search logs by "kion_rekomendaciya",
     * not by Kion.
     */
    Kion(event = "kion_rekomendaciya"),
    Prochitano(event = "prochitano"),
    UdalitIzSpiska(event = "udalit_iz_spiska"),
    Otlozhit(event = "otlozhit"),
    Peremotka(event = "peremotka"),
    Genre(event = "genre"),
    Zagruzit(event = "zagruzit"),
    Zagruzka(event = "zagruzka"),
    ZagruzitChast(event = "zagruzit_chast"),
    OstanovitZagruzku(event = "ostanovit_zagruzku"),
    UdalitChast(event = "udalit_chast"),
    ZagruzitVse(event = "zagruzit_vse"),
    PodelitsyaSsilkoy(event = "podelitsya_ssilkoy"),
    DostupnoMne(event = "dostupno_mne"),
    MifOffer(event = "mif_offer"),
    MifDostupen(event = "mif_dostupen")
}
