/*
 * Holds the catalog flag in a StateFlow that starts at false, and logs every write.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.logger.Logger

class CatalogStateProviderImpl :
    CatalogStateObserveProvider,
    CatalogStateEventProvider {

    private val privateState = MutableStateFlow(
        value = false
    )

    override val state: StateFlow<Boolean> =
        privateState.asStateFlow()

    /**
     * Logging runs on every call, but StateFlow skips equal values: calling emit(true) twice gives
     * two log lines and only one update to collectors.
     */
    override suspend fun emit(isCatalogState: Boolean) {
        Logger.debug(
            tag = "PLAYER_TAG",
            msg = "emit isCatalogState: $isCatalogState"
        )
        return privateState.emit(isCatalogState)
    }
}
