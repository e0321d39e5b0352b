package ru.telvolin.support_chat

/** Checks the images picked in the gallery before they are sent. */
class ValidateGalleryImageUseCase(private val chatFileUtils: ChatFileUtils) {
    suspend fun validate(request: ValidateImageRequest): Any = chatFileUtils.checkImage(request.fileUri)

    suspend operator fun invoke(request: ValidateImageRequest): Any = validate(request)
}
