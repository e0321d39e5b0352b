/*
 * Enumerates the school-category event labels; each constant carries the exact string that
 * EventLabel exposes as the label value of an analytics event.
 */
package ru.telvolin.books.metrics.events.common.category.school.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class SchoolEventLabel(override val event: String) : EventLabel {
    SobratNovyiKomplektUchebnikov("sobrat_novyi_komplekt_uchebnikov"),
    PolnyiKatalog("polnyi_katalog"),
    OformitAbonement("oformit_abonement"),
    Podrobnee("podrobnee"),
    Vybrat("vybrat"),
    OplatitAbonimentNaKlass("oplatit_aboniment_na_klass"),
    OplatitAboniment("oplatit_aboniment"),
    AbonementUchebnikov("abonement_uchebnikov")
}
