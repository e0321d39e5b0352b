/*
 * Implements DraftRepository by forwarding each call to DraftPreferences on the IO dispatcher from
 * AppDispatchers.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.withContext

/** Репозиторий черновиков поверх локального хранилища чата; работа идёт на IO-диспетчере. */
class ChatLocalRepository(
    val chatLocalSource: DraftPreferences,
    val dispatchers: AppDispatchers,
) : DraftRepository {

    override suspend fun saveDraft(userKey: String) {
        // The caller stays suspended until the save finishes.
        withContext(dispatchers.io) {
            chatLocalSource.saveDraft(userKey)
        }
    }

    override suspend fun clearDraft() {
        withContext(dispatchers.io) {
            chatLocalSource.clearDraft()
        }
    }

}
