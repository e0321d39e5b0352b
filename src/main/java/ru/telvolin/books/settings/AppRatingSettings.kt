/*
 * Records events of the rating flow in a "RATING_APP" Prefs store: today's date formatted by
 * toHumanReadable, and flags for a store visit and a finished rating. This class only writes them.
 */
package ru.telvolin.books.settings

import org.joda.time.LocalDate
import ru.telvolin.books.core.utils.toHumanReadable

class AppRatingSettings(private val prefs: Prefs) {

    fun updateLastRatingDate() {
        prefs.save("LAST_RATING_DATE", LocalDate.now().toHumanReadable())
    }

    fun markPlayMarketVisited() {
        prefs.save("PLAY_MARKET_WAS_OPEN", true)
    }

    fun markAppRated() {
        prefs.save("APP_RATED", true)
    }

    init {
        prefs.init("RATING_APP")
    }
}
