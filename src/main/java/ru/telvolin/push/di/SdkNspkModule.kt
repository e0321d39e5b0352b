/*
 * Builds the NSPK feature's objects for a graph annotated with NspkScope. The API is created from
 * the Retrofit instance qualified as "push_sdk", and the repository combines it with the SDK
 * client, Context and a dedicated preferences file. The view model is obtained through the
 * ViewModelStoreOwner supplied to the graph. The provider methods are all scoped, so one NspkScope
 * component creates each object once.
 */
package ru.telvolin.push.di

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.data.network.api.NspkApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.di.scopes.NspkScope
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.nspk.domain.NspkRepository
import ru.telvolin.push.nspk.domain.NspkRepositoryImpl
import ru.telvolin.push.nspk.presentation.NspkViewModel
import ru.telvolin.push.sdk.PushSdkClient

@Module
@Keep
internal class SdkNspkModule {

    /**
     * Retrofit.create returns a dynamic proxy implementing NspkApi. The qualifier chooses which
     * Retrofit binding supplies it.
     */
    @NspkScope
    @Provides
    fun providesNspkApi(
        @NamedEndPoint("push_sdk")
        retrofit: Retrofit,
    ): NspkApi = retrofit.create(NspkApi::class.java)

    @NspkScope
    @Provides
    fun providesNspkRepository(
        pushSdkClient: PushSdkClient,
        nspkApi: NspkApi,
        context: Context,
        sharedPreferences: SharedPreferences,
    ): NspkRepository = run {
        NspkRepositoryImpl(pushSdkClient, nspkApi, context, sharedPreferences)
    }

    /**
     * This uses the application context and the fixed file "nspk.appid", a different file from the
     * resource-named one in SdkNotificationModule.
     */
    @NspkScope
    @Provides
    fun providesSharedPreferences(
        context: Context,
    ): SharedPreferences =
        context.applicationContext.getSharedPreferences("nspk.appid", Context.MODE_PRIVATE)

    /**
     * ViewModelProvider returns any NspkViewModel already held in the owner's store and runs the
     * factory only when none exists. The injected collaborators are therefore used only on first
     * creation.
     */
    @NspkScope
    @Provides
    fun providesViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        notificationInteractor: NotificationInteractor,
        nspkRepository: NspkRepository,
        eventPublisher: PushSdkEventPublisher,
    ): NspkViewModel = ViewModelProvider(
        owner = viewModelStoreOwner,
        factory = viewModelFactory {
            // The initializer runs lazily inside the factory, not when this provider is called.
            initializer {
                createViewModel(
                    notificationInteractor = notificationInteractor,
                    nspkRepository = nspkRepository,
                    eventPublisher = eventPublisher,
                )
            }
        }
    )[NspkViewModel::class.java]

    /**
     * This is invoked only from the initializer above, at the moment the store holds no
     * NspkViewModel yet.
     */
    private fun createViewModel(
        notificationInteractor: NotificationInteractor,
        nspkRepository: NspkRepository,
        eventPublisher: PushSdkEventPublisher,
    ): NspkViewModel = NspkViewModel(
        notificationInteractor,
        nspkRepository,
        eventPublisher,
    )
}
