package com.ru.stream.mtsquestionnaire

import com.ru.stream.mtsquestionnaire.data_models.AppData

/**
 * Calls that touch repository state or observers run later on a background thread, not before
 * returning.
 */
interface TnpsSdk {
    // On Start
    fun start(
        appData: AppData,
        launchPoll: ((String) -> Unit)?,
    )
    // In App Dark/Light theme

    fun changeTheme(isDarkMode: Boolean)
    // Sets the main MSISDN of the current app data.

    fun setCurrentMsisdnMain(msisdnMain: String?)
    // Registers an event by its id
    fun registerEvent(eventId: String)
    // manually show poll
    fun showPoll(launchPoll: ((String) -> Unit)? = null)
    // Starts/stops observing the network connection

    fun resume()

    fun pause()
}
