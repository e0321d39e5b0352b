/*
 * Collects a flow for a demo chat client, casts each value to ChatRequestMarker and acts on its
 * concrete type. Depending on the type, it puts a made-up NPS survey, a user or operator text, or
 * a list of buttons into the client's outbox. It can also pass a file event to sendText, or change
 * the client's error-simulation flags and connection state. It reads and writes only the client's
 * own members and keeps no state of its own.
 */
package ru.telvolin.support_chat

import java.util.UUID

import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Turns incoming chat requests into chat events sent to [DemoChatClient.outbox].
 */
class ChatEventHandler2 internal constructor(private val chatViewModel: DemoChatClient) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(chatViewModel) {
            // A non-null value of any other type throws ClassCastException; null, or a subtype not
            // listed below, matches no branch and does nothing.
            val ev = value as ChatRequestMarker?
            when (ev) {
                is EmptyContent -> {
                    // Sets sessionStarted to false before the NPS survey is queued.
                    sessionStarted.set(false)
                    val s = UUID.randomUUID().toString()
                    // The survey uses the new id, the current time from dateTimeHelper, the NPS
                    // type and a fixed question text; the other positional values are constants.
                    val ratingRequest = RatingRequestDto(
                        s,
                        TimeUtils.currentTimeMillis(dateTimeHelper),
                        true,
                        SurveyType.NPS,
                        "Порекомендуете ли вы друзьям чат Экзампл для решения вопросов?",
                        null,
                        "",
                        1,
                        2
                    )
                    // trySendBlocking blocks the current thread while the outbox is full; a closed
                    // channel comes back in the returned result instead of being thrown.
                    outbox.trySendBlocking(
                        SurveyState(
                            ratingRequest
                        )
                    )
                }
                is FileMessageEvent -> {
                    sendText(ev)
                }
                is ChatFlags -> {
                    // The flag fields are reused here: isTyping turns on simulated send errors and
                    // isConnected turns on simulated download errors.
                    simulateSendError = ev.isTyping
                    simulateDownloadError = ev.isConnected
                    // A true isOperatorOnline forces the connection state to ID_TOKEN_ERROR; false
                    // leaves the current state as it is.
                    if (ev.isOperatorOnline) {
                        connectionState.update { ConnectionState.ID_TOKEN_ERROR }
                    }
                }
                is TextChatItem -> {
                    // The same UUID serves as the id of the message info and of the item inside
                    // it.
                    val s = UUID.randomUUID().toString()
                    val timestamp = TimeUtils.currentTimeMillis(dateTimeHelper)
                    outbox.trySendBlocking(
                        if (ev.fromUser) {
                            ChatEventMessage(
                                ChatMessageInfo(
                                    s,
                                    listOf(
                                        BotText(s, null, timestamp, true, null, 0, ev.text)
                                    ),
                                    null
                                )
                            )
                        } else {
                            ChatEventStatus(
                                OperatorTextMessage(
                                    id = s, referenceId = null, timestamp = timestamp,
                                    fromUser = true, flagEmptyContent = null, content = ev.text))
                        }
                    )
                }
                is ListPair<*, *> -> {
                    val s = UUID.randomUUID().toString()
                    val timestamp = TimeUtils.currentTimeMillis(dateTimeHelper)
                    // Pairs items with extras; the shorter list limits the result
                    val files: ArrayList<FileNamePair>? = ev.items?.zip(ev.extras ?: listOf()) { description, href ->
                        FileNamePair(description as String, href as String)
                    }?.toCollection(arrayListOf())
                    // If items is null, the buttons list is null; a null extras counts as empty
                    // and gives no buttons. For example, three items and two extras give two
                    // buttons; an element that is not a String throws ClassCastException.
                    val textMessages = BotButtons(
                        id = s, referenceId = null, timestamp = timestamp, fromUser = true, buttons = files)
                    // Unlike the text branch, the buttons go in the third slot of ChatMessageInfo
                    // and the second slot stays null.
                    val messageInfo = ChatMessageInfo(s, null, textMessages)
                    outbox.trySendBlocking(ChatEventMessage(messageInfo))
                }
            }
        }
    }
}
