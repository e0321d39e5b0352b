package ru.telvolin.support_chat

import android.net.Uri

/** The file at [uri] is over the size the chat accepts. */
class FileTooLargeState(val uri: Uri, val filePath: String) : ChatInputPanelState(), PickedFilesEvent

/** The file at [uri] can't be read. */
class FileSizeErrorState(val uri: Uri, val filePath: String) : ChatInputPanelState(), PickedFilesEvent

/** The file at [uri] can be sent. */
class FileSendSuccess(val uri: Uri, val filePath: String) : ChatInputPanelState()
