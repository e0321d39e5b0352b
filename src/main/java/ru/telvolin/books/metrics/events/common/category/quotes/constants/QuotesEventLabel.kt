/*
 * Label strings for quote analytics events, each constant's event holding the exact value that is
 * sent.
 */
package ru.telvolin.books.metrics.events.common.category.quotes.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

internal enum class QuotesEventLabel(override val event: String) : EventLabel {

    Podelitsya("podelitsya"),
    Open("open"),
    UdalitCitatu("udalit_citatu"),
    UdalitVseCitati("udalit_vse_citati"),
    Highlighted("highlighted"),
    EditPanel("edit_panel"),
    Copy("copy"),
    Close("close"),
    /**
     * Several constants below have names that differ from their strings, so search reported data
     * by the string, not the constant name.
     */
    AddNote("dobavit_zametku"),
    RemoveNote("udalit_zametku"),
    Save("sohranit"),
    Colors("colors"),
    More("more"),
    Hide("hide"),
    All("vse"),
    Note("zametki"),
    Quote("citaty"),
    ActionSheet("action_sheet");
}
