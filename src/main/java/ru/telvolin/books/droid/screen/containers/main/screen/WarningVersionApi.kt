/*
 * Declares update-warning operations: observing update data, postponing, opening the store, and
 * signalling the user is in the app.
 */
package ru.telvolin.books.droid.screen.containers.main.screen

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.UpdateData

interface WarningVersionApi {

    fun observeCheckUpdatesFlow(): StateFlow<UpdateData>

    fun clickLater()

    fun goToStore()

    fun onUserInApp()
}
