/*
 * Loads an appeal from the repository and maps it into an AppealItem wrapped in an ApiCallResult.
 * A null appeal yields an ErrorResult. Otherwise the creation, estimation and close dates are
 * formatted through the mapper's date helper.
 */
package ru.telvolin.support_chat

internal class GetAppealUseCase(
    private val appealsRepository: AppealRepository,
    private val appealsMapper: AppealsMapper
) {

    suspend fun getAppeal(appealRequest: AppealRequest): ApiCallResult<AppealItem> {
        val appeal = appealsRepository.getAppeal(appealRequest.appealId)
            ?: return ErrorResult(GenericChatException(null, null))
        val date = appealsMapper.dateTimeHelper.format(appeal.createDate)
        val estimationDate = appealsMapper.dateTimeHelper.format(appeal.estimationDate)
        // The close date stays null when the repository gives none.
        val closeDate = appeal.closeDate?.let { appealsMapper.dateTimeHelper.format(it) }
        // allProductsStyleEnable falls back to false when the mapper has no style config provider.
        val appealItem = AppealItem(
            id = appeal.id,
            number = appeal.number,
            theme = appeal.theme,
            createDate = date,
            estimationDate = estimationDate,
            status = appeal.status,
            serviceName = appeal.serviceName,
            closeDate = closeDate,
            terminationReasonCode = appeal.terminationReasonCode,
            allProductsStyleEnable = appealsMapper.styleConfigProvider?.allProductsStyleEnable ?: false
        )
        return ApiCallResult.Success(appealItem)
    }

}
