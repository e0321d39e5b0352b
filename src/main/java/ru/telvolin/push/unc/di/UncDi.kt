/*
 * Declares how the notification centre's objects are built. The subcomponent's builder takes the
 * screen's ViewModelStoreOwner, and UncModule chains from there. The Retrofit bound to the
 * "push_sdk" endpoint gives UncApi, which gives UncRepositoryImpl. The application context gives
 * the centre's private SharedPreferences, wrapped in PreferencesHelper. These, together with
 * UncClient from the enclosing graph, feed UncViewModelFactory. The component injects the results
 * into UncImpl, UncWebView and SkeletonToolbarWebView.
 */
package ru.telvolin.push.unc.di

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit
import ru.telvolin.push.data.network.api.UncApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.UncImpl
import ru.telvolin.push.unc.domain.repository.UncRepository
import ru.telvolin.push.unc.domain.repository.UncRepositoryImpl
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.unc.presentation.UncViewModelFactory
import ru.telvolin.push.unc.presentation.ui.main.UncWebView
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonToolbarWebView
import ru.telvolin.push.unc.utils.UNC_PREFERENCES
import ru.telvolin.push.utils.PreferencesHelper

/** The notification centre's bindings. */
@Keep
@Module
class UncModule {

    /**
     * Unscoped, so each injection creates a new Retrofit proxy.
     */
    @Provides
    fun providesUncApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): UncApi = retrofit.create(UncApi::class.java)

    @Provides
    fun providesUncRepository(uncApi: UncApi): UncRepository = UncRepositoryImpl(uncApi)

    /**
     * applicationContext keeps the preferences independent of the Activity bound to the graph, and
     * MODE_PRIVATE limits them to this app. The file name UNC_PREFERENCES is the one
     * UncSettingsRepositoryImpl opens, so both see the same keys.
     */
    @Provides
    fun providesSharedPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(UNC_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    fun providePreferencesHelper(sharedPreferences: SharedPreferences): PreferencesHelper =
        PreferencesHelper(sharedPreferences)

    /**
     * ViewModelProvider returns the UncViewModel already stored in the owner when there is one,
     * and uses the factory only on the first request. Repeated injections on one screen therefore
     * share one view model, whose state survives configuration changes.
     */
    @Provides
    fun providesViewModel(
        uncClient: UncClient,
        uncRepository: UncRepository,
        viewModelStoreOwner: ViewModelStoreOwner,
        preferencesHelper: PreferencesHelper,
    ): UncViewModel = ViewModelProvider(
        viewModelStoreOwner,
        UncViewModelFactory(uncClient, uncRepository, preferencesHelper),
    )[UncViewModel::class.java]
}

/** The notification centre's graph, bound to its screen's view model store. */
@Keep
@Subcomponent(modules = [UncModule::class])
interface UncSubComponent {
    fun inject(skeletonToolbarWebView: SkeletonToolbarWebView)
    fun inject(uncImpl: UncImpl)
    fun inject(uncWebView: UncWebView)

    @Subcomponent.Builder
    interface Builder {
        // @BindsInstance makes this owner injectable inside the graph, as providesViewModel needs.
        fun withViewModelStoreOwner(@BindsInstance viewModelStoreOwner: ViewModelStoreOwner): Builder
        fun build(): UncSubComponent
    }
}
