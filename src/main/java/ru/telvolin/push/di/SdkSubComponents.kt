package ru.telvolin.push.di

import androidx.annotation.Keep
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telvolin.push.di.scopes.BrowserScope
import ru.telvolin.push.di.scopes.NspkScope
import ru.telvolin.push.nspk.presentation.NspkActivity
import ru.telvolin.push.presentation.browser.SdkWebActivity

/** The web screen's graph, bound to the screen's view model store. */
@Keep
@BrowserScope
@Subcomponent(modules = [SdkBrowserModule::class])
interface BrowserSubComponent {
    fun inject(activity: SdkWebActivity)

    @Subcomponent.Builder
    interface Builder {
        fun withViewModelStoreOwner(@BindsInstance viewModelStoreOwner: ViewModelStoreOwner): Builder
        fun build(): BrowserSubComponent
    }
}

/** The payment (NSPK) screen's graph, bound to the screen's view model store. */
@Keep
@NspkScope
@Subcomponent(modules = [SdkNspkModule::class])
interface NspkSubComponent {
    fun inject(activity: NspkActivity)

    @Subcomponent.Builder
    interface Builder {
        fun withViewModelStoreOwner(@BindsInstance viewModelStoreOwner: ViewModelStoreOwner): Builder
        fun build(): NspkSubComponent
    }
}
