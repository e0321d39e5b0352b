/*
 * Supplies the coins feature with an input API, which reads the client's coin balance and login
 * status, and an output API, which navigates through ComposeClew. Both are anonymous objects that
 * only delegate to what their provider receives and hold no state of their own.
 */
package ru.telvolin.books.droid.di.module

import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.coins.di.InputCoinsApi
import ru.telvolin.books.coins.di.OutputCoinsApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.profile.screens.help.Help
import ru.telvolin.books.response.Response

@StabilityInferred(parameters = 1)
class CoinsModule {
    fun provideInputCoinsApi(
        coinsRepository: CoinsRepository,
        authProxy: AuthProxy,
    ): InputCoinsApi {
        return object : InputCoinsApi {
            override suspend fun getCoins(): Response<ServerData<CoinsModel>> = coinsRepository.getClientCoins()
            /**
             * The auth state is fetched from AuthProxy on every call and not stored here, so the
             * answer reflects the auth that AuthProxy returns at call time.
             */
            override suspend fun isUserLoginIn(): Boolean = authProxy.getAuth().isUserLoggedIn()
        }
    }

    fun provideOutputCoinsApi(
        clew: ComposeClew,
    ): OutputCoinsApi {
        return object : OutputCoinsApi {
            /**
             * This follows the same sequence as the author card's offline-list route: select the
             * favorites tab, return to its root, then push OfflineFavorite. Without the root step,
             * the list would be stacked on any screen already open in that tab.
             */
            override fun goToOfflineList() {
                clew.selectStack(MainTab.FAVORITES)
                clew.backToLocalRoot()
                clew.forward(OfflineFavorite())
            }

            /**
             * Help opens with forward alone, with no tab switch or unwinding first.
             */
            override fun goToHelp() {
                clew.forward(Help())
            }
        }
    }
}
