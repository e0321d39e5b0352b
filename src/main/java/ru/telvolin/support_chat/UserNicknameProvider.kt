/*
 * Looks up the optional UserNickname through resolveOrNull, so its absence is allowed.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.UserNickname

public object UserNicknameProvider : Function0<Any?> {
    public override fun invoke(): Any? = DefaultsHolder.defaults.resolveOrNull(typeOf<UserNickname>())
}
