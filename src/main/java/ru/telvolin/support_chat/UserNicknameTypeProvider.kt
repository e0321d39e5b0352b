/*
 * Looks up the UserNickname entry in the shared defaults by its full type, yielding null when
 * nothing resolves.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.UserNickname

internal object UserNicknameTypeProvider : () -> Any? {
    override fun invoke(): Any? = DefaultsHolder.defaults.resolveOrNull(typeOf<UserNickname>())
}
