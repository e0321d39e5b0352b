/*
 * Drives the coins screen: on creation and on each retry it loads the user's coin balance and
 * publishes one CoinsUiState through a StateFlow that the UI collects. A load first resets the
 * state to PlaceHolder, then branches on login status and on the Response from InputCoinsApi. A
 * successful CoinsModel is mapped into a CoinsUiEntity with localized plural texts. Help, retry
 * and offline callbacks travel inside the emitted states as method references, so the UI triggers
 * navigation without holding OutputCoinsApi or ComposeClew.
 */
package ru.telvolin.books.coins.ui.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.coins.R
import ru.telvolin.books.coins.di.InputCoinsApi
import ru.telvolin.books.coins.di.OutputCoinsApi
import ru.telvolin.books.coins.entity.BurningCoins
import ru.telvolin.books.coins.entity.CoinsUiEntity
import ru.telvolin.books.coins.entity.NewCharge
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.parseToUiDate
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText

class CoinsViewModel(
    private val clew: ComposeClew,
    private val inputCoinsApi: InputCoinsApi,
    private val outputCoinsApi: OutputCoinsApi
) : ViewModel() {

    /**
     * Creates the view model with its dependencies supplied by the implementation.
     */
    interface Factory {
        fun create(): CoinsViewModel
    }

    private val mutableCoinsState: MutableStateFlow<CoinsUiState> =
        MutableStateFlow(CoinsUiState.PlaceHolder)
    /**
     * Read-only view of the state; every read wraps the same MutableStateFlow, so all collectors
     * see the same current value.
     */
    val coinsState: StateFlow<CoinsUiState>
        get() = mutableCoinsState.asStateFlow()

    /**
     * Loading starts as soon as the view model is built, so the UI does not need to call anything
     * to get the first result after PlaceHolder.
     */
    init {
        viewModelScope.launch {
            loadData()
        }
    }

    fun onBackClick() {
        clew.back()
    }

    internal fun onFaqClick() {
        outputCoinsApi.goToHelp()
    }

    internal fun goToOffline() {
        outputCoinsApi.goToOfflineList()
    }

    /**
     * Starts a new load in viewModelScope, which sets the state back to PlaceHolder before the new
     * result arrives.
     */
    internal fun onRepeatClick() {
        viewModelScope.launch {
            loadData()
        }
    }

    private suspend fun loadData() {
        // Resetting first makes a retry show the placeholder in place of the previous error.
        mutableCoinsState.emit(CoinsUiState.PlaceHolder)

        // Signed-out users get a Data state with UnAuthorized and the info text, and getCoins is
        // not called.
        if (!inputCoinsApi.isUserLoginIn()) {
            mutableCoinsState.emit(
                CoinsUiState.Data(
                    AuthState.UnAuthorized,
                    UiText.ResourceText(R.string.coins_info),
                    ::onFaqClick
                )
            )
            return
        }

        // Any other Response subtype emits nothing, so the state stays at PlaceHolder.
        when (val coinResponse = inputCoinsApi.getCoins()) {
            is Response.Error -> {
                mutableCoinsState.emit(
                    CoinsUiState.Error(
                        coinResponse.error.toErrorType(),
                        ::onRepeatClick,
                        ::goToOffline
                    )
                )
            }
            is Response.Success -> {
                mutableCoinsState.emit(
                    CoinsUiState.Data(
                        AuthState.Authorized(coinResponse.data.data.toUi()),
                        UiText.ResourceText(R.string.coins_info),
                        ::onFaqClick
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * A null newCharge or burning stays null, and frozen is always null. Each plural text uses the
     * total both to choose the plural form and as the first format argument, with the parsed date
     * as the second; a total of 5 picks the form for 5 and also prints 5.
     */
    private fun CoinsModel.toUi(): CoinsUiEntity {
        return CoinsUiEntity(
            total = totalCoins,
            newCharge = newCharge?.let {
                NewCharge(
                    receivingDate = UiText.PluralsTextWithArgs(
                        R.plurals.coins_recieve_title,
                        it.newChargeTotal,
                        it.newChargeTotal,
                        it.newChargeDateTime.parseToUiDate()
                    ),
                    receivingInfo = UiText.ResourceText(R.string.coins_new_coins_subtitle)
                )
            },
            burning = burning?.let {
                BurningCoins(
                    burningDate = UiText.PluralsTextWithArgs(
                        R.plurals.coins_burning_title,
                        it.burningTotal,
                        it.burningTotal,
                        it.burningDateTime.parseToUiDate()
                    ),
                    burningInfo = UiText.ResourceText(R.string.coins_burning_subtitle)
                )
            },
            frozen = null,
            isFrozen = isFrozen
        )
    }
}
