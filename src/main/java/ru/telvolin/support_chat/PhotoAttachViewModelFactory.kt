/*
 * ViewModelProvider factory that creates only PhotoAttachViewModel, passing it the four values
 * held here, one of them a chatLogger that may be null.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class PhotoAttachViewModelFactory(
    private val preparePhotoUseCase: ChatFileStorage,
    private val dispatchersProvider: AppDispatchers,
    private val chatFileUtils: ChatFileUtils,
    private val chatLogger: ChatLogger?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any other class makes
        // error throw IllegalStateException.
        if (modelClass.isAssignableFrom(PhotoAttachViewModel::class.java)) {
            return PhotoAttachViewModel(
                preparePhotoUseCase,
                dispatchersProvider,
                chatFileUtils,
                chatLogger
            ) as T
        } else {
            error("Wrong view model class: $modelClass")
        }
    }
}
