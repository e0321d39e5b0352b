/*
 * Player event labels implementing EventLabel; each constant's constructor string is what its
 * event property returns, so renaming a constant leaves the sent value unchanged.
 */
package ru.telvolin.books.metrics.events.common.category.player.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

internal enum class PlayerEventLabel(
    override val event: String
) : EventLabel {
    SlushatFragment("slushat_fragment"),
    Slushat("slushat"),
    VihodNaPredEkran("vihod_na_pred_ekran"),
    SledChast("sled_chast"),
    /**
     * Kotlin identifiers cannot start with a digit, so the constant name has a prefix while its
     * string begins with the number.
     */
    Na15SecNazad("15_sec_nazad"),
    Start("start"),
    Stop("stop"),
    Polzunok("polzunok"),
    OglavlenieOpen("oglavlenie_open"),
    OglavlenieClose("oglavlenie_close"),
    Na30SecVpered("30_sec_vpered"),
    PredChast("pred_chast"),
    ActionSheet("action_sheet"),
    SleepTimerOn("sleep_timer_on"),
    SleepTimerOff("sleep_timer_off"),
    MenuSkorosti("menu_scorosti"),
    Otlozhit("otlozhit"),
    UbratIzOtlozhennogo("ubrat_iz_otlozhennogo"),
    InfoOKnige("info_o_knige"),
    InfoOVypuske("info_o_vypuske"),
    InfoOPodcaste("info_o_podcaste"),
    PodelitsyaSsilkoy("podelitsya_ssilkoy"),
    ZapustitSleepTimer("zapustit_sleep_timer"),
    OstanovitSleepTimer("ostanovit_sleep_timer"),
    ZapuskPleera("zapusk_pleera"),
    Timer("timer")
}
