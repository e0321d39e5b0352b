package ru.telvolin.support_chat

/** Checks a photo taken with the camera before it is sent. */
class ValidatePhotoImageUseCase(private val chatFileUtils: ChatFileUtils) {
    suspend fun validate(request: ValidateImageRequest): Any = chatFileUtils.checkImage(request.fileUri)
}
