/*
 * Turns search-screen actions into analytics events: each callback fills a fresh
 * AnalyticEventBuilder with category, action, label and other fields, then hands it to send,
 * inherited from AnalyticEvents, alongside the agents list the caller supplies. The three result
 * callbacks share one shape under the poisk category, with the hit count as event value; they
 * differ in content and in how product name and filter flag are derived. Category taps are
 * reported under a separate search category.
 */
package ru.telvolin.books.metrics.events.common.category.search

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.eventValue
import ru.telvolin.books.metrics.events.common.filterName
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.search.constants.SearchEventContent
import ru.telvolin.books.metrics.events.common.category.search.constants.SearchEventLabel
import ru.telvolin.books.metrics.events.common.category.search.constants.SearchFilterName
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.StringEventValue
import ru.telvolin.books.metrics.events.common.constants.toEventContent
import ru.telvolin.books.metrics.events.common.constants.toProductName

/**
 *Explicit implementation class of analytics events for "search"
 */
class SearchEventsDelegate(
    override val agents: List<AnalyticAgent>
) : SearchAnalyticEvents {
    /**
     * Category shared by the three result events and the chip event.
     */
    private val poiskCategory = EventCategoryImpl("poisk")
    /**
     * Used only by onCategoryTap, so tile taps are reported apart from the poisk events.
     */
    private val searchCategory = EventCategoryImpl("search")
    /**
     * Fallback product name for a blank query, so word and uchebnik events never carry an empty or
     * whitespace-only name.
     */
    private val emptyProductName = "empty"
    override fun onWordSearchSuccess(resultSize: Int, searchQuarry: String, isFiltered: Boolean) {
        // ifBlank treats whitespace as blank: both "" and "   " become "empty", while "math"
        // passes through unchanged before toProductName.
        val validQuarry = searchQuarry.ifBlank {
            emptyProductName
        }.toProductName()
        // Maps the boolean to the filter-name enum, whose event strings are "true" and "false".
        val isFilteredFilter = if (isFiltered) {
            SearchFilterName.True
        } else {
            SearchFilterName.False
        }
        // The event value is the result count as text, so 0 results gives "0"; a new builder per
        // call keeps fields from leaking between events.
        send(
            AnalyticEventBuilder()
                .eventCategory(poiskCategory)
                .eventAction(CommonEventAction.Confirmed)
                .eventContent(SearchEventContent.Word)
                .eventLabel(SearchEventLabel.Resultat)
                .eventValue(StringEventValue(resultSize.toString()))
                .filterName(isFilteredFilter)
                .actionGroup(ActionGroup.Interactions)
                .productName(validQuarry)
        )
    }

    /**
     * Unlike word search, the parameters string goes to toProductName as given, with no blank
     * fallback.
     */
    override fun onParametersSearchSuccess(resultSize: Int, isFiltered: Boolean, parameters: String) {
        val isFilteredFilter = if (isFiltered) {
            SearchFilterName.True
        } else {
            SearchFilterName.False
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(poiskCategory)
                .eventAction(CommonEventAction.Confirmed)
                .eventContent(SearchEventContent.Parameters)
                .eventLabel(SearchEventLabel.Resultat)
                .eventValue(StringEventValue(resultSize.toString()))
                .filterName(isFilteredFilter)
                .actionGroup(ActionGroup.Interactions)
                .productName(parameters.toProductName())
        )
    }

    /**
     * Applies the same blank-to-"empty" fallback as onWordSearchSuccess.
     */
    override fun onUchebnikSearchSuccess(resultSize: Int, searchQuarry: String) {
        val validQuarry = searchQuarry.ifBlank {
            emptyProductName
        }.toProductName()
        // This variant has no filter input, so filterName is fixed to False.
        send(
            AnalyticEventBuilder()
                .eventCategory(poiskCategory)
                .eventAction(CommonEventAction.Confirmed)
                .eventContent(SearchEventContent.Uchebnik)
                .eventLabel(SearchEventLabel.Resultat)
                .eventValue(StringEventValue(resultSize.toString()))
                .filterName(SearchFilterName.False)
                .actionGroup(ActionGroup.Interactions)
                .productName(validQuarry)
        )
    }

    /**
     * Tile taps send only category, action, label and product name; no action group, content or
     * value is set.
     */
    override fun onCategoryTap(name: String) {
        send(
            AnalyticEventBuilder()
                .eventCategory(searchCategory)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(SearchEventLabel.Plitka)
                .productName(name.toProductName())
        )
    }

    /**
     * The chip type string itself becomes the event content through toEventContent, instead of a
     * fixed enum constant.
     */
    override fun onChipsClick(chipType: String) {
        send(
            AnalyticEventBuilder()
                .eventCategory(poiskCategory)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SearchEventLabel.Chipsi)
                .eventContent(chipType.toEventContent())
                .actionGroup(ActionGroup.Interactions)
        )
    }
}
