/*
 * For a newly tapped chip, stores its type and index, refreshes the chip selection flags, reports
 * the tap to analytics and restarts the search.
 */
package ru.telvolin.books.search

import ru.telvolin.books.search.widget.result.ChipFlowData

/**
 * Выполняет действия по нажатию на один из чипов с категориями в случае, если выбранный чип
 * ещё не является текущим.
 */
internal class SearchChipClickAction(
    private val selectedIndex: Int,
    private val viewModel: SearchViewModel,
    private val chipFlowType: String
) {

    suspend operator fun invoke() {
        // A tap on the chip that is already selected is ignored, so the search does not restart.
        if (selectedIndex != viewModel.uiChipStateIndexFlow.value) {
            viewModel.searchTypesStateFlow.value = chipFlowType
            viewModel.uiChipStateIndexFlow.value = selectedIndex
            // This runs after the type flow is set, because each chip's selected flag is compared
            // against it; a missing chip list becomes an empty list with a count of 0.
            viewModel.uiChipDataMutableStateFlow.value =
                ChipFlowData(
                    list = viewModel.uiChipDataMutableStateFlow.value?.list?.map { data ->
                        data.copy(isSelected = viewModel.searchTypesStateFlow.value == data.type)
                    } ?: emptyList(),
                    totalCount = viewModel.uiChipDataMutableStateFlow.value?.totalCount ?: 0
                )
            // Analytics fires only if a chip with this type is in the list, and an empty type is
            // sent as "vse".
            val type = viewModel.uiChipDataMutableStateFlow.value?.list?.firstOrNull { it.type == chipFlowType }?.type
            if (type != null) {
                if (type.isNotEmpty()) {
                    viewModel.analyticsSearchApi.onChipsClick(type)
                } else {
                    viewModel.analyticsSearchApi.onChipsClick("vse")
                }
            }
            viewModel.initSearch(false)
        }
    }
}
