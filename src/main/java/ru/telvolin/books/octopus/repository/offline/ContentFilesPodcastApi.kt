/*
 * Stores and reads back the locally saved file link of one podcast episode, keyed by content id.
 */
package ru.telvolin.books.octopus.repository.offline

import ru.telvolin.books.octopus.entity.response.files.ContentPodcastFileModelKmm

interface ContentFilesPodcastApi {

    suspend fun getContentFilesFromStorage(id: Int): ContentPodcastFileModelKmm?

    suspend fun addContentLinks(link: ContentPodcastFileModelKmm)
}
