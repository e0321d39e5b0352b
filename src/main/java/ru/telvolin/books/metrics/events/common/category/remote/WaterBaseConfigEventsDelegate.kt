/*
 * Turns a remote-config key/value map into a single ab_tests event. Only keys starting with "ab_"
 * are kept. Their names and their values are each joined into a comma-separated string. The two
 * strings are then attached as the A/B name and variant of a non-interaction Confirmed event
 * labelled WbConfig, built through an AnalyticEventBuilder chain that ends in send().
 */
package ru.telvolin.books.metrics.events.common.category.remote

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.abName
import ru.telvolin.books.metrics.events.common.abVariant
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.category.remote.constants.WaterBaseConfigEventLabel
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventLabel

class WaterBaseConfigEventsDelegate(
    override val agents: List<AnalyticAgent>,
) : WaterBaseConfigEvents {

    private val abTests = EventCategoryImpl("ab_tests")

    override fun waterBaseAllTests(allTest: Map<String, String>) {
        // filterKeys keeps the input map's iteration order, so the i-th name in testTitle lines up
        // with the i-th value in testValue; e.g. {ab_x=1, color=red, ab_y=b} gives "ab_x, ab_y"
        // and "1, b".
        val tests = allTest.filterKeys { it.startsWith("ab_") }
        val testTitle = tests.keys.joinToString(", ")
        val testValue = tests.values.joinToString(", ")
        // With no "ab_" keys both strings are empty, and the event is still sent.
        AnalyticEventBuilder()
            .eventCategory(abTests)
            .eventAction(CommonEventAction.Confirmed)
            .eventLabel(WaterBaseConfigEventLabel.WbConfig)
            .actionGroup(ActionGroup.NonInteractions)
            .abName(testTitle)
            .abVariant(testValue)
            .send()
    }
}
