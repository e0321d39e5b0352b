/*
 * Content codes for subscription events; the event string, not the constant name, is what gets
 * reported.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

enum class SubscriptionEventContent(
    override val event: String
) : EventContent {
    Kartochka("kartochka"),
    OznakomitelnyiFragment("oznakomitelnyi_fragment"),
    RazdelPodpiski("razdel_podpiski"),
    Banner("banner"),
    LicevoySchet("licevoy_schet"),
    Karta("karta"),
    Ppd("ppd"),
    Monety("monety"),
    /**
     * Kniga reports the plural "knigi", so its constant name and its reported string differ.
     */
    Kniga("knigi"),
    Audio("audio"),
    Pressa("pressa"),
    Uchebnik("uchebnik"),
    Summary("summary"),
    Manga("manga"),
    Webtoon("webtoon"),
    Comics("comics"),
    Podcast("podcast"),
    VypuskPodkasta("vypusk_podkasta"),
    ParallelnoeChtenie("parallelnoe_chtenie"),
    Promokod("promokod"),
}
