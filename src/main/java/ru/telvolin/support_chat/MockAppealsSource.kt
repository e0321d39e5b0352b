package ru.telvolin.support_chat

import java.util.Calendar
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * Canned appeals history for debugging, shaped by the debug settings rather than by any request.
 */
internal class MockAppealsSource (
    private val mockDataSource: ChatEventLogger,
    private val mapper: AppealsDtoMapper,
    private val debugSettings: ChatDebugSettings?
) : AppealsApiContract {
    /**
     * With no debug settings the result is always an empty success.
     */
    override fun provideState(): HistoryResult {
        debugSettings?.let {
            // Branch order matters: with both flags on, the loading error wins over the empty
            // list.
            return when {
                // Gives the error path a failure to show, with no network call behind it.
                it.isAppealsLoadingError -> Failure(
                    AppealNotFoundError(
                    )
                )
                // Empty success, separate from the failure above, so the empty-history view can be
                // checked on its own.
                it.isAppealsEmpty -> HistorySuccess(emptyList())
                else -> HistorySuccess(
                    mapper.map(
                        listOf(
                            AppealDto(
                                appealId = "123",
                                uri = "10045678901234",
                                subject = "Тарифы и услуги",
                                createTime = mockDataSource.chatStorage.format(999999L),
                                status = AppealStatusDto.IN_PROGRESS,
                                topicKey = "KION",
                                resolveTime = null,
                                channel = null
                            ),
                            AppealDto(
                                appealId = "321",
                                uri = "1004567890123",
                                subject = "Вопрос по продлению подписки",
                                createTime = mockDataSource.chatStorage.format(1111111L),
                                status = AppealStatusDto.RESOLVED,
                                topicKey = "MTS_Music",
                                resolveTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                channel = "Почтой РФ"
                            ),
                            AppealDto(
                                appealId = "456",
                                uri = "100456789012",
                                subject = "Роуминг",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.NEED_CHECK,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = null
                            ),
                            AppealDto(
                                appealId = "457",
                                uri = "10045678901",
                                subject = "Роуминг",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = "Почтой РФ"
                            ),
                            AppealDto(
                                appealId = "458",
                                uri = "1004561234567891012345678",
                                subject = "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.NEED_CHECK,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = null
                            ),
                            AppealDto(
                                appealId = "459",
                                uri = "1004567890123456",
                                subject = "Роуминг тут",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.NEED_CHECK,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = ""
                            ),
                            AppealDto(
                                appealId = "450",
                                uri = "100456",
                                subject = "Роуминг",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.IN_PROGRESS,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = null
                            ),
                            AppealDto(
                                appealId = "460",
                                uri = "100456",
                                subject = "Роуминг",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = null
                            ),
                            AppealDto(
                                appealId = "461",
                                uri = "100456",
                                subject = "Роуминг",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = null
                            ),
                            AppealDto(
                                appealId = "462",
                                uri = "100456",
                                subject = "Роуминг",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = null
                            ),
                            AppealDto(
                                appealId = "463",
                                uri = "100456",
                                subject = "Роуминг",
                                createTime = mockDataSource.chatStorage.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                topicKey = "MY_MTS",
                                resolveTime = null,
                                channel = null
                            )
                        )
                    )
                )
            }
        } ?: return HistorySuccess(emptyList())
    }
}
