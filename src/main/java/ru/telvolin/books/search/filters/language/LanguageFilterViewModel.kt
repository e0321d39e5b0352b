package ru.telvolin.books.search.filters.language

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.OutputSearchApi
import ru.telvolin.books.search.entity.LanguageData
import ru.telvolin.books.search.entity.LanguageDataImpl
import ru.telvolin.books.search.entity.LanguageGroupsDataImpl
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.search.filters.GroupState
import ru.telvolin.books.search.filters.GroupType
import ru.telvolin.books.search.filters.addIds
import ru.telvolin.books.search.filters.groupsRequestFlow
import ru.telvolin.books.search.filters.setItem
import ru.telvolin.books.search.filters.update

/**
 * Ids are appended without checks, so repeated calls store duplicate ids under key.
 */
internal fun MutableMap<String, MutableList<Int>>.checkAndAddCurrentLanguages(
    items: List<BaseLanguageModel>,
    key: String
) {
    // Empty items add nothing, so key is never created holding an empty list.
    items.ifEmpty {
        null
    }?.forEach {
        if (this.containsKey(key)) {
            this[key]?.add(it.id)
        } else {
            this[key] = mutableListOf(it.id)
        }
    }
}

/**
 * Keeps list order; a missing key or unmatched ids give an empty list.
 */
internal fun Map<String, List<Int>>.languagesEqualsIds(
    list: List<BaseLanguageModel>,
    key: String
): List<BaseLanguageModel> {
    val tempList = ArrayList<BaseLanguageModel>()
    if (this.containsKey(key)) {
        list.forEach { language ->
            if (this[key]?.contains(language.id) == true) {
                tempList.add(language)
            }
        }
    }
    return tempList
}

/**
 * Selected ids are kept locally in cachedLanguages under the keys "TOP" and "OTHER". These keys
 * must match the GroupType names passed to addIds.
 */
class LanguageFilterViewModel(
    private val clew: ComposeClew,
    private val filters: FiltersCommonShareData, // общее состояние фильтров
    private val inputSearchApi: InputSearchApi, // api для работы с поиском вход
    private val outputSearchApi: OutputSearchApi // api для работы с поиском выход
) : ViewModel() {

    /** Вспомогательный поток с параметрами фильтров */
    private val filterParamsFlow: StateFlow<FilterParamsModel> = filters.observe()

    /** Все доступные группы языков для фильтрации по топу и остальным языкам */
    private var languages: LanguageGroupsModel = LanguageGroupsModel()

    /** Выбранные группы языков для фильтрации по топу и остальным языкам */
    private var cachedLanguages = mutableMapOf<String, MutableList<Int>>()

    /** Поток с событием обновления списков с группами языков */
    private val updateLanguageGroups: KotlinFlow<Boolean> = flow(FlowType.EVENT)

    /** Состояние экрана с языками
     * Пока не начнется подписка на этот поток, то получение данных не запустится */
    private val requestState: StateFlow<GroupState<LanguageGroupsModel>> = updateLanguageGroups
        .observe()
        .transformLatest {
            // transformLatest cancels a request still in flight when a new event arrives, so a
            // repeat click discards the older response.
            emitAll(groupsRequestFlow {
                // Any notice sent with the response is forwarded before the Error or Success
                // branch is chosen.
                val response = inputSearchApi.getLanguageGroups()

                // отправляем уведомление, если сервер его прислал
                response.data()?.info?.let { info ->
                    inputSearchApi.sendNotification(info.toNotification())
                }

                when (response) {
                    is Response.Error -> Response.Error<LanguageGroupsModel>(response.error)

                    is Response.Success -> try {
                        // Any exception raised while reading the payload becomes an error state
                        // instead of ending the shared flow.
                        Response.Success<LanguageGroupsModel>(response.data.data!!)
                    } catch (e: Exception) {
                        Response.Error<LanguageGroupsModel>(e)
                    }
                }
            })
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, GroupState.Loading)

    /** Состояние UI пока loading или содержимое */
    val uiStateFlow: StateFlow<LanguageUiState> = combine(
        requestState,
        filterParamsFlow
    ) { state, model ->
        when (state) {
            // Loading is also the initial value before the first request finishes.
            GroupState.Loading -> LanguageUiState.Loading

            is GroupState.Error -> LanguageUiState.Error(state.networkErrorType.toErrorType())

            is GroupState.Success -> {
                // Empty is shown only when both lists are empty. A single non-empty list still
                // yields Result.
                if (state.data.top.isEmpty() && state.data.others.isEmpty()) LanguageUiState.Empty
                else generateLanguageData(state.data, model)
            }
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LanguageUiState.Loading
        )

    /** Получить сохраненные фильтра */
    val filterState
        get() = filterParamsFlow

    /**
     * uiStateFlow is initialised above and starts eagerly, so requestState already has a
     * subscriber when this request is emitted.
     */
    init {
        // запускаем запрос данных нужных для работы экрана
        viewModelScope.launch { requestData() }
    }

    /** Выполнить запрос данных нужных для работы экрана */
    private suspend fun requestData() {
        // получение текущего состояния фильтра
        getCurrentLanguageFilter()

        // Запускаем сетевой запрос списков с группами языков
        updateLanguageGroups.emit(false)
    }

    /** Получение текущих выбранных групп языков*/
    private fun getCurrentLanguageFilter() {
        // заносим выбранные языки из топа
        cachedLanguages.checkAndAddCurrentLanguages(
            items = filters.getCurrentFilterParams().languageGroups.top,
            key = "TOP",
        )

        // заносим выбранные языки из остальных
        cachedLanguages.checkAndAddCurrentLanguages(
            items = filters.getCurrentFilterParams().languageGroups.others,
            key = "OTHER"
        )
    }

    /** Генерация данных для UI
     *
     * @param languageGroupsModel все языки
     * @param filter выбранные для фильтра языки
     * */
    private fun generateLanguageData(
        languageGroupsModel: LanguageGroupsModel,
        filter: FilterParamsModel
    ): LanguageUiState.Result {
        // передаем полученные данные в VM
        languages = languageGroupsModel

        // The loaded groups are kept in languages so that later toggles can rebuild the filter.
        // Until a Success arrives, that model stays empty.
        return LanguageUiState.Result(
            languageGroupsDataImpl = LanguageGroupsDataImpl.Data(
                top = languageGroupsModel.top.toListUiData(filter.languageGroups.top),
                other = languageGroupsModel.others.toListUiData(filter.languageGroups.others)
            )
        )
    }

    /** Нажатие кнопки "Искать" */
    fun onSearchApply() {
        // Search params are already updated on every toggle, so applying only has to return to the
        // previous screen.
        viewModelScope.launch { clew.back() }
    }

    /** Нажатие кнопки повтора текущего запроса */
    fun onClickRepeat() {
        // Reloads the saved selection into cachedLanguages before re-emitting the request event.
        viewModelScope.launch { requestData() }
    }

    /** Нажатие кнопки "Читать оффлайн" */
    fun onReadOfflineClick() {
        outputSearchApi.goToOfflineList()
    }

    /** Нажатие кнопки "Сбросить фильтр языков" */
    fun onLanguageFilterClearClick() {
        viewModelScope.launch {
            // обновляем фильтрацию на результатах
            filters.searchParamsFlow.update { searchParams ->
                searchParams.copy(languageIds = emptyList())
            }

            // copy keeps every other filter parameter and resets only the language groups.
            val newFilterParams = filterParamsFlow.value.copy(
                languageGroups = LanguageGroupsModel()
            )
            filters.setFilterParams(newFilterParams)

            // The cache is cleared after the new params are saved. Both steps run in the same
            // coroutine, so a later toggle starts from an empty selection.
            cachedLanguages.clear()
        }
    }

    /** Выбор/снятие выбора языка
     *
     * @param id id языка
     * @param isSelected выбран ли язык
     * @param type тип (топ, остальное)
     * */
    fun onLanguageCheckedChange(id: Int, isSelected: Boolean, type: GroupType) {
        // Search params, the cache and then the filter params are updated in this order. The new
        // groups are built from the cache that was just changed.
        viewModelScope.launch {
            // обновляем фильтрацию на результатах
            filters.searchParamsFlow.update { searchParams ->
                searchParams.copy(
                    languageIds = searchParams.languageIds.setItem(
                        id = id,
                        isSelected = isSelected
                    )
                )
            }

            // добавляем id в cachedLanguages
            cachedLanguages.addIds(id, isSelected, type.name)

            // изменяем состояние фильтра
            val newFilterParams = filterParamsFlow.value.copy(
                languageGroups = LanguageGroupsModel(
                    top = cachedLanguages.languagesEqualsIds(languages.top, "TOP"),
                    others = cachedLanguages.languagesEqualsIds(languages.others, "OTHER")
                )
            )
            // Only ids that match the loaded languages lists reach the saved filter, so a toggle
            // made before any Success leaves both groups empty.
            filters.setFilterParams(newFilterParams)
        }
    }

    /** Перевод списка БД языков в UI
     *
     * @param selectedLanguages список языков для фильтрации
     * */
    private fun List<BaseLanguageModel>.toListUiData(
        selectedLanguages: List<BaseLanguageModel>
    ) = map { it.toUiData(it.id in selectedLanguages.map { lang -> lang.id }) }


    /** Перевод языка из БД в UI
     *
     * @receiver данные из БД
     * @param isChecked выбран ли язык
     * */
    private fun BaseLanguageModel.toUiData(
        isChecked: Boolean
    ): LanguageData = LanguageDataImpl.Data(
        id = id,
        name = name,
        checked = isChecked
    )

    /**
     * Обрабатывает нажатие кнопки для перехода на предыдущий экран
     */
    fun onBackPressed() {
        clew.back()
    }

    interface Factory {

        fun create(): LanguageFilterViewModel
    }
}
