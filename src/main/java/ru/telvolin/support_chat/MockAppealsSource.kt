/*
 * Returns a fixed appeal history instead of making a network call, with the result chosen by
 * optional debug settings. provideState reads the settings on every call. With no settings it
 * reports an empty success. The error flag gives an AppealNotFoundError inside ErrorResult, and
 * the empty flag gives an empty list. Otherwise, eleven hardcoded AppealDto records are passed
 * through UserAppealItemMapper. Dates are formatted from fixed epoch millis or from the current
 * time.
 */
package ru.telvolin.support_chat

import java.util.Calendar
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * mockDataSource is used only to format millisecond timestamps into date strings. A null
 * debugSettings turns off every sample branch.
 */
internal class MockAppealsSource (
    private val mockDataSource: DateTimeHelper,
    private val mapper: UserAppealItemMapper,
    private val debugSettings: ChatDebugSettings?
) : AppealsApiContract {
    /**
     * The list and its mapping are rebuilt on every call, and nothing is cached. Dates based on
     * the current Calendar time therefore change from one call to the next.
     */
    override fun provideState(): HistoryResult {
        // The let block always leaves the function through return. The trailing elvis therefore
        // runs only when debugSettings is null, and it gives an empty success rather than sample
        // data.
        debugSettings?.let {
            return when {
                // The conditions are checked in order. If both isAppealsLoadingError and
                // isAppealsEmpty are set, the error wins. The error is built with no arguments.
                it.isAppealsLoadingError -> ErrorResult(
                    AppealNotFoundError(
                    )
                )
                // The sample data in the else branch holds two IN_PROGRESS, six RESOLVED and three
                // NEED_CHECK appeals. Appeal numbers range from 6 to 25 digits, and 100456 appears
                // on five records. One theme is very long. Only id 321 has a closeDate.
                // terminationReasonCode is null, an empty string or text, which covers each case
                // in the mapper and the list. Ids 123 and 321 use fixed createDate millis of
                // 999999 and 1111111; all the others use the time of the call.
                it.isAppealsEmpty -> ApiCallResult.Success(emptyList<AppealItem>())
                else -> ApiCallResult.Success(
                    mapper.map(
                        listOf(
                            AppealDto(
                                id = "123",
                                number = "10045678901234",
                                theme = "Тарифы и услуги",
                                createDate = mockDataSource.format(999999L),
                                status = AppealStatusDto.IN_PROGRESS,
                                serviceName = "KION",
                                closeDate = null,
                                terminationReasonCode = null
                            ),
                            AppealDto(
                                id = "321",
                                number = "1004567890123",
                                theme = "Вопрос по продлению подписки",
                                createDate = mockDataSource.format(1111111L),
                                status = AppealStatusDto.RESOLVED,
                                serviceName = "MTS_Music",
                                closeDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                terminationReasonCode = "Почтой РФ"
                            ),
                            AppealDto(
                                id = "456",
                                number = "100456789012",
                                theme = "Роуминг",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.NEED_CHECK,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = null
                            ),
                            AppealDto(
                                id = "457",
                                number = "10045678901",
                                theme = "Роуминг",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = "Почтой РФ"
                            ),
                            AppealDto(
                                id = "458",
                                number = "1004561234567891012345678",
                                theme = "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.NEED_CHECK,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = null
                            ),
                            AppealDto(
                                id = "459",
                                number = "1004567890123456",
                                theme = "Роуминг тут",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.NEED_CHECK,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = ""
                            ),
                            AppealDto(
                                id = "450",
                                number = "100456",
                                theme = "Роуминг",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.IN_PROGRESS,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = null
                            ),
                            AppealDto(
                                id = "460",
                                number = "100456",
                                theme = "Роуминг",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = null
                            ),
                            AppealDto(
                                id = "461",
                                number = "100456",
                                theme = "Роуминг",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = null
                            ),
                            AppealDto(
                                id = "462",
                                number = "100456",
                                theme = "Роуминг",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = null
                            ),
                            AppealDto(
                                id = "463",
                                number = "100456",
                                theme = "Роуминг",
                                createDate = mockDataSource.format(Calendar.getInstance().timeInMillis),
                                status = AppealStatusDto.RESOLVED,
                                serviceName = "MY_MTS",
                                closeDate = null,
                                terminationReasonCode = null
                            )
                        )
                    )
                )
            }
        } ?: return ApiCallResult.Success(emptyList<AppealItem>())
    }
}
