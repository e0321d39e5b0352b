package ru.telvolin.support_chat

/** Сохраняет черновик для ключа пользователя, а если ключа нет, очищает его. */
class DraftSaver(
    private val draftRepository: DraftRepository,
) {

    suspend fun saveDraft(
        userKeyHolder: UserKeyHolder,
    ) {
        val userKey = userKeyHolder.userKey
        // Null, empty and whitespace-only keys all clear the draft rather than saving it.
        if (userKey.isNullOrBlank()) {
            draftRepository.clearDraft()
        } else {
            draftRepository.saveDraft(userKey)
        }
    }

}
