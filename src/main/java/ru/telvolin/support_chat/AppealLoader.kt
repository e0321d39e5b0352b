/*
 * Fetches one appeal through the view model's use case. On success, it publishes the appeal to the
 * view model's mutable state.
 */
package ru.telvolin.support_chat

internal class AppealLoader(
    private val viewModel: AppealDetailViewModel,
    private val appealId: String
) {

    suspend fun load() {
        val appealDetailUseCase = viewModel.appealDetailUseCase
        val request = AppealRequest(appealId)
        // An ErrorResult leaves the current state unchanged.
        when (val result = appealDetailUseCase.getAppeal(request)) {
            is ApiCallResult.Success -> {
                viewModel.mutableState.value = result.data
            }
            is ErrorResult -> { }
        }
    }
}
