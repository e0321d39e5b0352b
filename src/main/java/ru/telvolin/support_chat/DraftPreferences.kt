/*
 * Keeps one chat message draft in private shared preferences. Saving, loading and clearing all use
 * the same key, which is computed on first use.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.SharedPreferences
import ru.telvolin.support_chat.publicapi.id.UserId

class DraftPreferences constructor(
    context: Context,
    userId: UserId,
    dateTimeHelper: DateTimeHelper
) : StateMarker {
    val userGuid: String = userId.guid

    private val preferences: SharedPreferences =
        context.getSharedPreferences("SUPPORT_CHAT_SPREF", Context.MODE_PRIVATE)

    /**
     * Computed once, on first access, by ChatDraftKeyProvider, which receives this instance.
     */
    private val draftKey: String by lazy(ChatDraftKeyProvider(this))

    fun clearDraft() {
        // apply writes asynchronously, so this returns before the change reaches disk.
        preferences.edit().remove(draftKey).apply()
    }

    /**
     * Returns null when no draft was saved or it has been cleared.
     */
    fun loadMessageDraft(): String? = preferences.getString(draftKey, null)

    fun saveDraft(draft: String) {
        preferences.edit().putString(draftKey, draft).apply()
    }
}
