package ru.telvolin.support_chat

class AppealLoader(
    private val viewModel: AppealDetailViewModel,
    private val appealId: String
) {

    suspend fun load() {
        val appealDetailUseCase = viewModel.appealDetailUseCase
        val request = AppealRequest(appealId)
        // The Error branch does nothing, so the previous state value is kept.
        when (val result = appealDetailUseCase.getAppeal(request)) {
            is ApiCallResult.Success -> {
                // Copies the fetched fields but forces isNeedFeedback to false before publishing
                // to the state.
                val updated = AppealItem(
                    appealId = result.data.appealId,
                    number = result.data.number,
                    theme = result.data.theme,
                    createDate = result.data.createDate,
                    estimationDate = result.data.estimationDate,
                    status = result.data.status,
                    serviceName = result.data.serviceName,
                    closeDate = result.data.closeDate,
                    terminationReasonCode = result.data.terminationReasonCode,
                    isNeedFeedback = false
                )
                viewModel._state.value = updated
            }
            is ApiCallResult.Error -> { }
        }
    }
}
