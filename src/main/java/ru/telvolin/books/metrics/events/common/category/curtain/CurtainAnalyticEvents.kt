/*
 * Declares the single curtain hook, which takes the tapped screen type, on top of the shared
 * AnalyticEvents contract.
 */
package ru.telvolin.books.metrics.events.common.category.curtain

import ru.telvolin.books.metrics.events.AnalyticEvents

interface CurtainAnalyticEvents : AnalyticEvents {
    fun onCurtainItemTap(curtainOpenScreenType: CurtainOpenScreenType)
}
