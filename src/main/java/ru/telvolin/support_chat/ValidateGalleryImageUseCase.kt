package ru.telvolin.support_chat

/** Checks the images picked in the gallery before they are sent. */
class ValidateGalleryImageUseCase(private val chatFileUtils: ChatFileUtils) {
    suspend fun validate(request: FileUploadRequest): Any = chatFileUtils.checkImage(request.fileUri)

    suspend operator fun invoke(request: FileUploadRequest): Any = validate(request)
}
