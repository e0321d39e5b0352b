package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 *  Лямбда для создания имени файла с расширением jpg.
 */
internal class CreateJpgFileNameLambda(private val preparePhotoUseCase: ChatFileStorage) : suspend (CoroutineScope) -> ContentUri {

    /**
     * The extension is given without a leading dot, and the name comes from the shared
     * chatFileUtils.
     */
    override suspend fun invoke(scope: CoroutineScope): ContentUri {
        return preparePhotoUseCase.chatFileUtils.createTempUri("jpg")
    }
}
