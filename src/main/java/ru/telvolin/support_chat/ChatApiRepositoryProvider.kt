/*
 * Resolves ChatFileUtils from the DefaultsHolder defaults on each call and wraps it in a new
 * ValidatePhotoImageUseCase.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatApiRepositoryProvider : () -> ValidatePhotoImageUseCase {
    override fun invoke(): ValidatePhotoImageUseCase {
        val fileUtils = DefaultsHolder.defaults.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        return ValidatePhotoImageUseCase(fileUtils)
    }
}
