/*
 * Parses the loaded chat file path as a Uri and emits it, ignoring tryEmit's result.
 */
package ru.telvolin.support_chat

import android.net.Uri

private suspend fun ChatViewModel.parseUriEmitLambda() {
    fileDownloadEventsChannel.tryEmit(UriSource(Uri.parse(preparePhotoUseCase.loadChatFile())))
}
