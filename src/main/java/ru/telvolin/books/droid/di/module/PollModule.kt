/*
 * Factory methods that wire the poll feature in dependency order. providePollManagerApi builds the
 * data source. providePollManager combines that source with the context and the certificate
 * manager. providePollApi then joins the manager with auth, player state and the app scope. The
 * PollManagerApi must exist before the PollManager, and the PollManager before the PollApi.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.poll.PollManager
import ru.telvolin.books.poll.PollManagerApi
import ru.telvolin.books.poll.di.PollApi
import ru.telvolin.certificates.CertificateManager

class PollModule {

    fun providePollManager(
        context: Context,
        pollManagerApi: PollManagerApi,
        certificateManager: CertificateManager
    ): PollManager {
        return PollManager(
            context = context,
            pollApi = pollManagerApi,
            certificateManager = certificateManager
        )
    }

    fun providePollManagerApi(
        context: Context,
        authProxy: AuthProxy,
    ): PollManagerApi {
        return PollManagerApiImpl(authProxy, context)
    }

    fun providePollApi(
        pollManager: PollManager,
        authProxy: AuthProxy,
        playerServiceStateManager: PlayerServiceStateManager,
        appScope: AppCoroutineScope
    ): PollApi {
        // The arguments are passed by position in PollApiImpl's constructor order (auth, manager,
        // scope, player state), which differs from this method's parameter order.
        return PollApiImpl(authProxy, pollManager, appScope, playerServiceStateManager)
    }
}
