/*
 * Loads the saved message draft, giving an empty string when the repository returns null.
 */
package ru.telvolin.support_chat

class DraftTextLoader(
    private val draftRepository: DraftPreferences
) {
    suspend fun loadDraft(): String = draftRepository.loadMessageDraft() ?: ""
}
