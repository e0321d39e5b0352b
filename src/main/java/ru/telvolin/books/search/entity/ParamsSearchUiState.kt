package ru.telvolin.books.search.entity

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.search.widget.result.ChipFlowData
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * UI состояние поиска с подробным выбором критериев для поиска
 */
internal sealed class ParamsSearchUiState {

    /**
     * Показываем ошибку
     */
    class Error(val networkErrorType: NetworkErrorType) : ParamsSearchUiState()

    /**
     * Показываем пустой результат
     */
    data class Empty(
        val recommendedList: List<VerticalCatalogUIEntity.Data>,
    ): ParamsSearchUiState()

    /**
     * Показываем результат запроса
     * @property chipFlowData Список отфильтрованный по авторам (тэгам)
     * @property list Список книг полученные по результатам поиска
     */
    data class ParamSearchResultState(
        val chipFlowData: WidgetState<ChipFlowData>,
        val list: WidgetState<List<BlockData>>,
    ): ParamsSearchUiState()
}
