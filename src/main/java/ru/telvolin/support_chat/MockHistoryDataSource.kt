/*
 * Builds hard-coded chat history for a HistoryRepository, gated by an optional ChatDebugSettings
 * object. getSessionByKey returns one fixed page of older messages whose sendAt values come from
 * mockDateSource, which gets a literal timestamp plus the page number held in messageCounter.
 * getSession returns a longer fixed conversation with literal timestamps. Both methods check the
 * settings in the same order, send their PayloadDto list through mapper.map in one call and wrap
 * the result in SuccessResult. messageCounter is the only mutable state: successive
 * getSessionByKey calls on one instance move it forward, while getSession can run at any point
 * without shifting it.
 */
package ru.telvolin.support_chat

import java.util.UUID
import ru.telvolin.support_chat.data.network.dto.AnswerOptionDto
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.data.network.dto.FileInfoDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.SuggestionDto
import ru.telvolin.support_chat.data.network.dto.SuggestionTypeDto
import ru.telvolin.support_chat.data.network.dto.SurveyInfoDto
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * Instances are stateful. Each one keeps its own messageCounter for as long as it lives, so the
 * page number passed to the date source starts again at 1 only when a new instance is created.
 * debugSettings is the only nullable dependency, and a null value turns history off for both
 * methods. mockDateSource is read only by getSessionByKey, and only on its happy path. mapper is
 * used by both methods, always after the settings checks have passed. The error flag is reported
 * by returning an ErrorResult that wraps a newly built exception, not by throwing it.
 */
internal class MockHistoryDataSource(
    private val mockDateSource: ChatEventLogger,
    private val debugSettings: ChatDebugSettings?,
    private val mapper: HistoryMessageMapper,
) : HistoryRepository {

    // Page number handed to the date source; advanced after every non-empty page of older messages.
    private var messageCounter = 1

    /**
     * Returns one page of older messages. Every sendAt in the page comes from
     * mockDateSource.getDate, called with a literal timestamp and the current messageCounter. All
     * eight getDate calls in one invocation see the same counter value, because the increment
     * happens only after mapping. Worked example: on a fresh instance the first successful call
     * passes 1 to each getDate, the next passes 2, and so on. getDate can therefore date each page
     * differently while the texts stay the same. The settings checks run before any getDate call,
     * so the disabled and error branches never reach mockDateSource.
     */
    override fun getSessionByKey(messageId: String): AbstractValueSupplier =
        when {
            // A null settings object counts as history switched off: an empty list comes back as a
            // success, not as an error. messageCounter is left as it is, so a later instance state
            // with history enabled still starts from whatever page number the counter already
            // holds.
            debugSettings == null -> SuccessResult(emptyList<PayloadDto>())

            // The error flag is checked before isShowLoadHistory. If the error flag is set and
            // history is also hidden, the caller still gets an ErrorResult. No page is built and
            // messageCounter does not move, so once the flag is cleared the next call requests the
            // same page number the failed call would have used, and no page is skipped.
            debugSettings.isHistoryLoadingError -> ErrorResult(GenericChatException(null, 2))

            // History hidden by the settings gives an empty success rather than an error. Like the
            // two branches above, it makes no getDate call and leaves messageCounter untouched, so
            // hiding history and then showing it again resumes at the same page.
            !debugSettings.isShowLoadHistory -> SuccessResult(emptyList<PayloadDto>())

            else -> {
                // A fresh list is built on each call. Ids come from UUID.randomUUID, so a repeated
                // page has the same texts but new ids each time. The eight literal timestamps rise
                // from entry to entry, and each one is passed to getDate with the same counter
                // value. Client and system entries are DELIVERED and operator entries are READ.
                // The single SYSTEM entry is a COMMAND with commandType set; the rest are plain
                // TEXT. Every text except the command starts with the "Старое сообщение:" prefix.
                val bodyElements = listOf(
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Добрый день!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = mockDateSource.getDate("2022-05-14T12:44:38.935Z", messageCounter)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        text = "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                        type = MessageTypeDto.COMMAND,
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = mockDateSource.getDate("2022-05-14T12:44:40.935Z", messageCounter)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Нужна помощь!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = mockDateSource.getDate("2022-05-14T12:44:42.935Z", messageCounter)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Добрый день! Уже работаем над вопросом.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.getDate("2022-05-14T12:46:38.935Z", messageCounter)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Решение уже близко.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.getDate("2022-05-14T12:46:40.935Z", messageCounter)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Опишите, пожалуйста, проблему подробнее.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.getDate("2022-05-14T12:46:41.935Z", messageCounter)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее проблему в самых подробных деталях, чтобы служба поддержки смогла оперативно разобраться с проблемой",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = mockDateSource.getDate("2022-05-14T12:49:38.935Z", messageCounter)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.getDate("2022-05-14T12:55:38.935Z", messageCounter)
                    )
                )
                // The whole page is mapped in one call. The mapper's output is what the caller
                // receives, and the size of that output, not the eight inputs, decides whether the
                // counter moves on the next line.
                val mapped = mapper.map(bodyElements)
                // The counter advances only after a page that maps to at least one message.
                // Example: with the counter at 1, the mapper returns items and the counter becomes
                // 2, so the next page's getDate calls receive 2. If the mapper had returned an
                // empty list, the counter would stay at 1 and the next call would request page 1
                // again. The increment comes after every getDate call of this page, so the page
                // just returned always used the value from before the increment.
                if (mapped.isNotEmpty()) messageCounter++
                SuccessResult(mapped)
            }
        }

    /**
     * Returns the fixed current session. Unlike getSessionByKey, every sendAt here is a
     * literal string, and mockDateSource and messageCounter are never touched. Repeated calls
     * therefore differ only in their random identifiers and do not shift the paging of older
     * messages.
     */
    override fun getSession(): AbstractValueSupplier =
        when {
            // Same guard as in getSessionByKey: a missing settings object gives an empty
            // session. It must come first for the smart cast of debugSettings below.
            debugSettings == null -> SuccessResult(emptyList<PayloadDto>())

            // The error flag wins over the show-history flag here too, and the exception is built
            // exactly as in getSessionByKey. A caller therefore sees the same failure whether
            // it asks for the session or for older pages.
            debugSettings.isHistoryLoadingError -> ErrorResult(GenericChatException(null, 2))

            // The show-history flag gates the current session as well, so switching it off empties
            // the results of both methods. The empty list is still reported as SuccessResult,
            // which the caller cannot tell apart from the result for a null settings object.
            !debugSettings.isShowLoadHistory -> SuccessResult(emptyList<PayloadDto>())

            else -> {
                // Each entry is built anew on every call with a random id. In order, the list
                // holds: text conversations with and without the "Старое сообщение:" prefix,
                // including two switching commands; client and operator texts that embed several
                // link, phone and email forms, the operator one adding an anchor with a
                // custom-scheme deeplink; operator FILE messages, then client FILE messages with
                // the same names, links and sizes; entries with a null sender and a null type; an
                // NPS survey; an HTML-formatted operator text; and a BOT suggestion message. List
                // order is not sendAt order, because some operator files carry later months than
                // the client files after them.
                val bodyElements = listOf(
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Добрый день!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T04:35:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        text = "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                        type = MessageTypeDto.COMMAND,
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T04:35:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Нужна помощь!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T04:35:42.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Решение уже близко.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T05:00:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Опишите, пожалуйста, проблему подробнее.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T05:00:41.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее проблему в самых подробных деталях, чтобы служба поддержки смогла оперативно разобраться с проблемой",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T05:04:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T05:05:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Добрый день!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T06:44:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        text = "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                        type = MessageTypeDto.COMMAND,
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T06:44:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Нужна помощь!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T07:44:42.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Добрый день! Уже работаем над вопросом.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T07:46:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Решение уже близко.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T07:46:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Опишите, пожалуйста, проблему подробнее.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T07:46:41.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Оооооооочень большое многострочное сообщение, подробно описывающее проблему в самых подробных деталях, чтобы служба поддержки смогла оперативно разобраться с проблемой",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T07:49:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T07:55:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Добрый день!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T08:35:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Все сломалось!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T08:35:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Нужна помощь!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T08:35:42.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Решение уже близко.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T09:00:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Опишите, пожалуйста, проблему подробнее.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T09:00:41.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее проблему в самых подробных деталях, чтобы служба поддержки смогла оперативно разобраться с проблемой",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T09:04:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T09:05:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Добрый день!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T12:44:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Все сломалось!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T12:44:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Нужна помощь!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T12:44:42.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Добрый день! Уже работаем над вопросом.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:46:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Решение уже близко. Попробуйте перейти сюда",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:46:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Опишите, пожалуйста, проблему подробнее.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:46:41.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Оооооооочень большое многострочное сообщение, подробно описывающее проблему в самых подробных деталях, чтобы служба поддержки смогла оперативно разобраться с проблемой\n" +
                            "Перейти на www.portal.example.\n" +
                            "Перейти на portal.example.\n" +
                            "Перейти на https://city.portal.example/personal.\n" +
                            "Перейти на <a href=\"https://city.portal.example/personal\">Портал оператора</a>.\n" +
                            "88001234567.\n" +
                            "+7(916)1234567.\n" +
                            "Напишите на адрес address@example.com.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T12:49:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы\n" +
                            "Перейти на www.portal.example\n" +
                            "Перейти на portal.example\n" +
                            "Перейти на https://city.portal.example/personal\n" +
                            "Перейти на <a href=\"https://city.portal.example/personal\">Портал оператора</a>\n" +
                            "Диплинк - <a href=\"myapp://action/screen?screen_id=08a93300-5f7b-11e4-9803-0800200c9a66&tab=0\"> нажав на название тарифа</a>\n" +
                            "88001234567\n" +
                            "+7(916)1234567\n" +
                            "Напишите на адрес address@example.com",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:55:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.doc",
                            downloadLink = "https://files.example/uploading/Document.doc",
                            size = 567,
                        ),
                        sendAt = "2022-07-14T12:56:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.docx",
                            downloadLink = "https://files.example/uploading/Document.docx",
                            size = 567,
                        ),
                        sendAt = "2022-07-14T12:56:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "Book.pdf",
                            downloadLink = "https://files.example/uploading/Book.pdf",
                            size = 78800,
                        ),
                        sendAt = "2022-07-14T12:57:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "table.xls",
                            downloadLink = "https://files.example/uploading/table.xls",
                            size = 5560000,
                        ),
                        sendAt = "2022-07-14T12:58:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "very_long_file_name_that_does_not_fit.xlsx",
                            downloadLink = "https://files.example/uploading/very_long_file_name_that_does_not_fit.xlsx",
                            size = 1024000,
                        ),
                        sendAt = "2022-07-14T12:59:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "file.csv",
                            downloadLink = "https://files.example/uploading/file.csv",
                            size = 1024000,
                        ),
                        sendAt = "2022-09-14T12:59:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "File.txt",
                            downloadLink = "https://files.example/uploading/File.txt",
                            size = 128000,
                        ),
                        sendAt = "2022-07-14T13:01:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.jpg",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/5f7f3d5739336169390bc84b",
                            size = 5678000,
                        ),
                        sendAt = "2022-07-14T13:02:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745.bmp",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/605a03116322aa09b2e9ee64",
                            size = 9875000,
                        ),
                        sendAt = "2022-07-14T13:03:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.gif",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/6319d7ccd568117b35160062",
                            size = 1234000,
                        ),
                        sendAt = "2022-07-14T13:04:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.png",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/5f7f3a5d39336169390bc83b",
                            size = 456000,
                        ),
                        sendAt = "2022-07-14T13:05:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.READ,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                            size = 3456000,
                        ),
                        sendAt = "2022-10-14T12:56:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.doc",
                            downloadLink = "https://files.example/uploading/Document.doc",
                            size = 567,
                        ),
                        sendAt = "2022-08-14T12:56:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.docx",
                            downloadLink = "https://files.example/uploading/Document.docx",
                            size = 567,
                        ),
                        sendAt = "2022-08-14T12:56:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "Book.pdf",
                            downloadLink = "https://files.example/uploading/Book.pdf",
                            size = 78800,
                        ),
                        sendAt = "2022-08-14T12:57:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "table.xls",
                            downloadLink = "https://files.example/uploading/table.xls",
                            size = 5560000,
                        ),
                        sendAt = "2022-08-14T12:58:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "very_long_file_name_that_does_not_fit.xlsx",
                            downloadLink = "https://files.example/uploading/very_long_file_name_that_does_not_fit.xlsx",
                            size = 1024000,
                        ),
                        sendAt = "2022-08-14T12:59:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "file.csv",
                            downloadLink = "https://files.example/uploading/file.csv",
                            size = 1024000,
                        ),
                        sendAt = "2022-08-14T12:59:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "File.txt",
                            downloadLink = "https://files.example/uploading/File.txt",
                            size = 128000,
                        ),
                        sendAt = "2022-08-14T13:01:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.jpg",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/5f7f3d5739336169390bc84b",
                            size = 5678000,
                        ),
                        sendAt = "2022-08-14T13:02:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745.bmp",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/605a03116322aa09b2e9ee64",
                            size = 9875000,
                        ),
                        sendAt = "2022-08-14T13:03:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.gif",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/6319d7ccd568117b35160062",
                            size = 1234000,
                        ),
                        sendAt = "2022-08-14T13:04:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.png",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/5f7f3a5d39336169390bc83b",
                            size = 456000,
                        ),
                        sendAt = "2022-08-14T13:05:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        type = MessageTypeDto.FILE,
                        status = MessageStatusDto.DELIVERED,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                            downloadLink = "https://cms.portal.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                            size = 3456000,
                        ),
                        sendAt = "2022-08-14T13:06:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = null,
                        text = "Неподдерживаемый отправитель",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-09-11T13:37:13.037Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Неподдерживаемый тип сообщения",
                        type = null,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-09-11T13:37:14.088Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        type = MessageTypeDto.SURVEY,
                        surveyInfo = SurveyInfoDto(
                            answers = listOf(
                                AnswerOptionDto(
                                    answerNumber = "1",
                                    description = "first",
                                ),
                                AnswerOptionDto(
                                    answerNumber = "2",
                                    description = "second",
                                ),
                            ),
                            questionType = QuestionTypeDto.NPS,
                            questionNumber = 1,
                            questionQuantity = 1,
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-10-19T13:30:15.088Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = buildString {
                            // The formatted message text is assembled with buildString. The
                            // appended pieces are joined with nothing between them, so every
                            // visible space must sit inside a string. The first three pieces give
                            // "<b>Только</b>". The tags stay in the text as literal characters,
                            // and how they look on screen depends on whatever consumes the mapped
                            // message.
                            append("<b>")
                            append("Только")
                            append("</b>")
                            // Spaces are needed on both sides. The bold tag before and the
                            // underline tag after add none, so without these spaces the text would
                            // read "Только</b>с<u>".
                            append(" с ")
                            // The underline opened here closes right after "микро", which puts the
                            // closing tag in the middle of a word.
                            append("<u>")
                            append("микро")
                            append("</u>")
                            // There is no space between the pieces, so the result is
                            // "<u>микро</u>форматированием " and only part of the word is
                            // underlined. The trailing space here is what separates the word from
                            // the next piece.
                            append("форматированием ")
                            // This piece ends with a colon and no trailing space, because a break
                            // tag follows it. The whole text contains no newline character; every
                            // line break it asks for is a literal "<br>" tag, unlike the linked
                            // messages earlier in the list, which use "\n".
                            append("можно узнать в чём отличие:")
                            // This is the first break tag, placed right after the colon. From here
                            // the hand-made part alternates content pieces and "<br>" pieces, with
                            // three breaks in all before the unordered list starts.
                            append("<br>")
                            // The bullet is typed as a plain character rather than as list markup.
                            // With the <ul> list further down, the same message holds both a
                            // hand-made list and a tag list.
                            append("• БИТ от")
                            append("<br>")
                            // This is the second hand-made bullet. Because of the "<br>" after it,
                            // the text reads "• СУПЕРБИТ<br><ul>", and the tag list starts
                            // straight after the break.
                            append("• СУПЕРБИТ")
                            append("<br>")
                            // An unordered tag list follows. Each item gets its own open and close
                            // appends, so the pieces give exactly "<ul><li>Проверка
                            // списка</li><li>Второй элемент</li></ul>", with every tag balanced.
                            append("<ul>")
                            append("<li>")
                            // The item text sits between its own "<li>" and "</li>" pieces. The
                            // same two item texts are reused later in the ordered list.
                            append("Проверка списка")
                            append("</li>")
                            append("<li>")
                            append("Второй элемент")
                            append("</li>")
                            // The list is closed before the next break, so the nesting stays valid
                            // and a break tag follows "</ul>" directly.
                            append("</ul>")
                            append("<br>")
                            // The three pieces starting here give the struck-through phrase "<s>Я
                            // не знаю</s>".
                            append("<s>")
                            // Only this phrase is inside the strike tag; the breaks before and
                            // after it stay outside.
                            append("Я не знаю")
                            append("</s>")
                            append("<br>")
                            // This is a second break in a row, so the text reads "</s><br><br>1.
                            // ". That leaves an empty line in the markup between the struck phrase
                            // and the numbered lines.
                            append("<br>")
                            // The numbering is typed as text: the digit, a dot and a trailing
                            // space, followed at once by the italic tag, giving "1. <i>БИТ</i>". A
                            // tag-based ordered list using <ol> comes later in the same text.
                            append("1. ")
                            append("<i>")
                            // Only the name is italic; the dash and the description that follow
                            // sit outside the tag.
                            append("БИТ")
                            append("</i>")
                            // This piece begins with a space, then a dash character and the
                            // description, so the line reads "1. <i>БИТ</i> – Выгодный пакет…".
                            // The figure in parentheses is plain text, not markup.
                            append(" – Выгодный пакет интернета на сутки использования (75 мегабайтов)")
                            // This break ends the first numbered line, and the second line starts
                            // right after it.
                            append("<br>")
                            // The second hand-numbered line is built exactly like the first: the
                            // number, a dot and a space, then the formatted name.
                            append("2. ")
                            // Two tags are opened here, in the order underline then bold.
                            append("<u>")
                            append("<b>")
                            // The name sits inside both tags at once.
                            append("СУПЕРБИТ")
                            // The tags close in reverse order, bold then underline, which gives
                            // the properly nested "<u><b>СУПЕРБИТ</b></u>". Swapping the two
                            // closing appends would leave overlapping tags.
                            append("</b>")
                            append("</u>")
                            // This has the same shape as the first numbered line: a space, the
                            // dash and the description, then a break.
                            append(" – Три гигабайта на месяц использования")
                            // This break comes directly before "<ol>", in the same way that the
                            // break after "• СУПЕРБИТ" comes before "<ul>".
                            append("<br>")
                            // An ordered tag list with the same two item texts as the unordered
                            // list above, built from the same balanced open and close pieces.
                            append("<ol>")
                            append("<li>")
                            append("Проверка списка")
                            append("</li>")
                            append("<li>")
                            append("Второй элемент")
                            append("</li>")
                            // This closes the ordered list. As in the unordered one, each "<li>"
                            // opened above has its matching "</li>".
                            append("</ol>")
                            // This follows "</ol>" with no break between them, so the text reads
                            // "</ol>Текст до тега hr".
                            append("Текст до тега hr")
                            // The horizontal rule is written as a single "<hr>" with no closing
                            // tag, between two plain phrases: "Текст до тега hr<hr>Текст после
                            // тега hr".
                            append("<hr>")
                            // This is the last piece and has no break after it, so the text ends
                            // in plain words. The finished string becomes the text of an OPERATOR
                            // message of type TEXT with READ status.
                            append("Текст после тега hr")
                        },
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-10-19T13:31:15.088Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.BOT,
                        type = MessageTypeDto.SUGGESTION,
                        suggestions = listOf(
                            SuggestionDto(
                                text = "Добрый день, я чат бот, задайте свой вопрос",
                                type = SuggestionTypeDto.TEXT,
                            ),
                            SuggestionDto(
                                text = "Или выберете один из предложенных вариантов",
                                type = SuggestionTypeDto.TEXT,
                            ),
                            SuggestionDto(
                                text = "Тарифы",
                                type = SuggestionTypeDto.BUTTON,
                            ),
                            SuggestionDto(
                                text = "CВЯЗЬ",
                                type = SuggestionTypeDto.BUTTON,
                            ),
                            SuggestionDto(
                                text = "домашний интернет и тв",
                                type = SuggestionTypeDto.BUTTON,
                            ),
                            SuggestionDto(
                                text = "Позвонить",
                                link = "88001112233",
                                type = SuggestionTypeDto.INLINEBUTTON,
                            ),
                            SuggestionDto(
                                text = "email",
                                link = "info@portal.example",
                                type = SuggestionTypeDto.INLINEBUTTON,
                            ),
                            SuggestionDto(
                                text = "link",
                                link = "ya.ru",
                                type = SuggestionTypeDto.INLINEBUTTON,
                            )
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-10-19T13:32:15.088Z"
                    )

                )
                // The whole list is passed to the mapper in one call, and its result is returned
                // as-is. Nothing here changes messageCounter, so calling getSession never affects
                // which page number getSessionByKey uses next.
                val mapped = mapper.map(bodyElements)
                // Success is returned even if the mapper yields an empty list. In that case the
                // caller receives the same empty SuccessResult it would get with history hidden.
                // The only ErrorResult from this method comes from the settings flag checked
                // above.
                SuccessResult(mapped)
            }
        }
}
