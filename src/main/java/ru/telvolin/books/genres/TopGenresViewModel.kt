/*
 * Loads the top-genres list and exposes it as a `StateFlow` of UI state. Each emission on
 * `updateListGenres`, from `init`, `onRefresh` or `onClickRepeat`, starts a new
 * `genresRequestFlow` through `flatMapLatest`, which cancels any load still running.
 * `requestState` carries Loading, Error or Success, and `uiStateFlow` maps that to `UiState`,
 * giving each item a click handler that navigates by genre id. `isRefresh` is set by `onRefresh`
 * and cleared when a Success state is mapped.
 */
package ru.telvolin.books.genres

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.genres.di.api.InputTopGenresApi
import ru.telvolin.books.genres.di.api.OutputTopGenresApi
import ru.telvolin.books.mappersui.mappers.toTopGenreItem
import ru.telvolin.books.response.Response

class TopGenresViewModel(
    private val inputTopGenresApi: InputTopGenresApi,
    private val outputTopGenresApi: OutputTopGenresApi,
    private val clew: ComposeClew,
) : ViewModel(),
    TopGenreApi {

    private val updateListGenres: KotlinFlow<Boolean> = flow(FlowType.EVENT)

    private val isRefresh: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * `stateIn` with `Lazily` starts the upstream on the first subscriber, and `uiStateFlow`
     * subscribes eagerly.
     */
    private val requestState: StateFlow<GenresRequestState<TopGenresList>> = updateListGenres.observe().flatMapLatest {
        genresRequestFlow {
            when (val response = inputTopGenresApi.getTopGenres()) {
                is Response.Error -> Response.Error<TopGenresList>(response.error)
                is Response.Success -> {
                    // Any exception thrown while reading the nested `data` becomes an Error
                    // response rather than escaping the flow.
                    try {
                        Response.Success<TopGenresList>(response.data.data)
                    } catch (e: Exception) {
                        Response.Error<TopGenresList>(e)
                    }
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, GenresRequestState.Loading)

    val uiStateFlow: StateFlow<UiState> = requestState.mapLatest { state ->
        when (state) {
            is GenresRequestState.Loading -> {
                UiState.Loading
            }

            is GenresRequestState.Error -> {
                UiState.Error(state.error.toErrorType())
            }

            is GenresRequestState.Success -> {
                val list = state.data
                // Genres for which `toTopGenreItem` returns null are dropped from the shown list.
                val result = list.items.mapNotNull { genre ->
                    genre.toTopGenreItem {
                        onItemClick(genre.id)
                    }
                }
                // Clears the pull-to-refresh indicator once fresh data is mapped.
                isRefresh.emit(false)
                UiState.Result(list.title, result)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    init {
        viewModelScope.launch {
            updateListGenres.emit(true)
        }
    }

    fun observeRefresh(): StateFlow<Boolean> {
        return isRefresh.asStateFlow()
    }

    override fun onRefresh() {
        // Set before the reload is triggered, so the indicator is already showing while the new
        // request runs.
        isRefresh.value = true
        viewModelScope.launch {
            updateListGenres.emit(true)
        }
    }

    fun onItemClick(genreId: Int) {
        outputTopGenresApi.navigateToTopGenre(genreId)
    }

    /**
     * A retry re-runs the same load as the initial trigger.
     */
    override fun onClickRepeat() {
        viewModelScope.launch {
            updateListGenres.emit(true)
        }
    }

    override fun onBackPressed() {
        clew.back()
    }

    interface Factory {
        fun create(): TopGenresViewModel
    }
}
