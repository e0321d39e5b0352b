/*
 * Delegates offline content updates to the Octopus update-content repository, which is fetched
 * lazily on the first update call.
 */
package ru.telvolin.books.droid.source.proxy

import ru.telvolin.books.octopus.Octopus

class UpdateOfflineProxy internal constructor(octopus: Octopus) {

    private val updateOfflineRepository by lazy {
        octopus.updateContentRepository
    }

    suspend fun updateOfflineContent() {
        updateOfflineRepository.updateContent()
    }
}
