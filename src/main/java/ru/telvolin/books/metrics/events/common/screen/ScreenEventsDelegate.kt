/*
 * Fans each screen call out to every agent in the list, in list order. The three open calls build
 * one AnalyticEventBuilder per agent, named by that agent's toScreenName result. Each builder is
 * marked as a non-interaction and given the converted screen name plus any product fields, then
 * passed to onScreenOpen. changeScreen and clearScreen forward straight to each agent. With an
 * empty agent list, every call does nothing.
 */
package ru.telvolin.books.metrics.events.common.screen

import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.agent.ScreenAnalyticAgent
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.screenName
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName
import ru.telvolin.books.metrics.events.common.constants.toScreenName

class ScreenEventsDelegate(
    override val agents: List<ScreenAnalyticAgent>
) : ScreenAnalyticEvents {

    override fun openScreen(screenName: String) {
        // The builder is made inside the loop because the event name depends on the agent type.
        agents.forEach { analyticAgent ->
            val analyticEventBuilder = AnalyticEventBuilder(analyticAgent.toScreenName())
                .actionGroup(ActionGroup.NonInteractions)
                .screenName(screenName.toScreenName())

            analyticAgent.onScreenOpen(analyticEventBuilder)
        }
    }

    /**
     * A null productName skips toProductName, and null is passed on to the builder.
     */
    override fun openScreen(screenName: String, id: Int, productName: String?) {
        agents.forEach { analyticAgent ->
            AnalyticEventBuilder(analyticAgent.toScreenName())
                .actionGroup(ActionGroup.NonInteractions)
                .screenName(screenName.toScreenName())
                .productId(id.toProductId())
                .productName(productName?.toProductName())
                .let(analyticAgent::onScreenOpen)
        }
    }

    override fun changeScreen(screenName: String) {
        agents.forEach { analyticAgent ->
            analyticAgent.changeScreen(screenName)
        }
    }

    override fun clearScreen() {
        agents.forEach { analyticAgent ->
            analyticAgent.clearScreen()
        }
    }

    /**
     * Unlike the other product-aware call, this sends a product name but no product id.
     */
    override fun openUserScreen(screenName: String, productName: String) {
        agents.forEach { analyticAgent ->
            val analyticEventBuilder = AnalyticEventBuilder(analyticAgent.toScreenName())
                .actionGroup(ActionGroup.NonInteractions)
                .screenName(screenName.toScreenName())
                .productName(productName.toProductName())

            analyticAgent.onScreenOpen(analyticEventBuilder)
        }
    }
}
