/*
 * Declares what the chat logic layer offers: sending text, image, file, document and video
 * messages, retrying failed uploads, saving drafts, downloading files and handling events. Methods
 * that take a Continuation and return Object are Kotlin suspend functions seen from Java. They
 * return either the result or the coroutine suspension marker.
 */
package ru.telvolin.support_chat;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.telvolin.support_chat.data.network.dto.FileMessageDto;
import ru.telvolin.support_chat.data.network.dto.MessageDto;

public interface ChatInteractor {
    void dispose();

    Unit downloadFile(FileMessageDto fileMessageDto);

    Unit handleEvent(ChatEvent chatEvent);

    Object handleItem(ChatMessageBase identifiedItem, Continuation continuation);

    Flow observeMessages();

    Object retryFileUpload(FileMessage fileMessage, File file, Continuation continuation);

    Object retryImageUpload(ChatMessage chatMessage, File file, Continuation continuation);

    void reset();

    Object saveDraft(ExportFiles exportFiles, Continuation continuation);

    Object sendDocumentMessage(ImageItem imageItem, File file, Continuation continuation);

    Object sendFileMessage(FileMessage fileMessage, File file, Continuation continuation);

    Object sendImageMessage(ChatMessage chatMessage, File file, Continuation continuation);

    Object sendMessage(MessageDto messageDto, Continuation continuation);

    Object sendVideoMessage(FileAttachmentMessage fileAttachmentMessage, File file, Continuation continuation);

    /**
     * Returned as a MutableStateFlow, so callers holding it can both read and set the state.
     */
    MutableStateFlow stateFlow();
}
