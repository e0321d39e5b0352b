/*
 * Dagger module that supplies the BrowserViewModel for the browser scope. It obtains the model
 * through a ViewModelProvider bound to the injected ViewModelStoreOwner, so the owner's store
 * keeps one instance across configuration changes.
 */
package ru.telvolin.push.di

import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import dagger.Module
import dagger.Provides
import ru.telvolin.push.data.domain.HostCheckUseCase
import ru.telvolin.push.di.scopes.BrowserScope
import ru.telvolin.push.presentation.browser.BrowserViewModel
import ru.telvolin.push.sdk.PushSdkClient

@Keep
@Module
class SdkBrowserModule {

    private fun createViewModel(
        pushSdkClient: PushSdkClient,
        hostCheckUseCase: HostCheckUseCase,
    ) = BrowserViewModel(pushSdkClient, hostCheckUseCase)

    @Provides
    @BrowserScope
    fun providesViewModel(viewModelStoreOwner: ViewModelStoreOwner, pushSdkClient: PushSdkClient, hostCheckUseCase: HostCheckUseCase): BrowserViewModel {
        // The initializer runs only when the store holds no BrowserViewModel yet; otherwise the
        // stored one is returned, and the pushSdkClient and hostCheckUseCase passed here go
        // unused.
        val vmFactory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(BrowserViewModel::class) {
                createViewModel(pushSdkClient, hostCheckUseCase)
            }
        }.build()
        return ViewModelProvider(viewModelStoreOwner, vmFactory)[BrowserViewModel::class.java]
    }
}
