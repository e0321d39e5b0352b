package ru.telvolin.support_chat

class GetAppealUseCase(
    private val appealsRepository: AppealRepository,
    private val appealsMapper: AppealItemMapper
) {

    suspend fun getAppeal(appealRequest: AppealRequest): ApiCallResult<AppealItem> {
        // A missing appeal is turned into a GenericChatException error instead of a null result.
        val appeal = appealsRepository.getAppeal(appealRequest.appealId)
            ?: return ApiCallResult.Error(GenericChatException())
        val date = appealsMapper.dateTimeHelper.format(appeal.createDate)
        val estimationDate = appealsMapper.dateTimeHelper.format(appeal.estimationDate)
        // Only closeDate may be null. It stays null rather than being formatted.
        val closeDate = appeal.closeDate?.let { appealsMapper.dateTimeHelper.format(it) }
        // isNeedFeedback is set to false for every item built here.
        val appealItem = AppealItem(
            appealId = appeal.appealId,
            number = appeal.number,
            theme = appeal.theme,
            createDate = date,
            estimationDate = estimationDate,
            status = appeal.status,
            serviceName = appeal.serviceName,
            closeDate = closeDate,
            terminationReasonCode = appeal.terminationReasonCode,
            isNeedFeedback = false
        )
        return ApiCallResult.Success(appealItem)
    }

}
