/*
 * Keeps one application-wide SdkComponent and three subcomponents built from it, and sends each
 * inject call to the component that serves that class. setupSdkComponent must run first. Each
 * setup*Component call reaches sdkComponent through a null-checked call, so before then the
 * subcomponent is set to null. Callers can collect isReady() to learn when the root component
 * exists. Any setup call can be repeated; it replaces the stored component, and the latest
 * ViewModelStoreOwner wins.
 */
package ru.telvolin.push.di

import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.ViewModelStoreOwner

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.telvolin.promocode.roadmap2.NotificationReceiver
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker
import ru.telvolin.push.data.domain.workers.PushCallbackWorker
import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker
import ru.telvolin.push.mps.service.core.MpsMessaging
import ru.telvolin.push.nspk.presentation.NspkActivity
import ru.telvolin.push.nspk.presentation.NspkChooserFragment
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.presentation.browser.SdkWebActivity
import ru.telvolin.push.presentation.payment.PaymentActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker
import ru.telvolin.push.sdk.PushSdkImpl
import ru.telvolin.push.unc.UncImpl
import ru.telvolin.push.unc.di.UncSubComponent
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.unc.presentation.ui.main.UncWebView
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonToolbarWebView

/**
 * Holds the SDK's Dagger components and injects their dependencies into SDK classes.
 * Each inject call does nothing while the matching component has not been set up.
 */
@Keep
internal object SdkInjector {

    /**
     * With replay of 1, a collector that subscribes after setupSdkComponent still gets the signal
     * at once. DROP_OLDEST makes tryEmit succeed without suspending, and repeated setups leave a
     * single buffered Unit.
     */
    private val isReady = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Null until setupSdkComponent runs. Until then, every inject routed here returns null.
     */
    private var sdkComponent: SdkComponent? = null
    /**
     * Built by setupUncComponent and used for UncImpl, UncWebView and SkeletonToolbarWebView.
     */
    private var uncSubComponent: UncSubComponent? = null
    /**
     * Used only for NspkActivity; NspkChooserFragment goes through sdkComponent instead.
     */
    private var nspkSubComponent: NspkSubComponent? = null
    /**
     * Used only for SdkWebActivity.
     */
    private var browserSubComponent: BrowserSubComponent? = null

    /**
     * Returns the flow itself. Collecting it waits for the first setupSdkComponent and then
     * receives the replayed Unit.
     */
    fun isReady(): MutableSharedFlow<Unit> {
        return isReady
    }

    /**
     * Passes applicationContext so the component does not keep the given Activity or Service
     * alive. Rebuilding replaces the root, but subcomponents built earlier keep their old parent
     * until their own setup runs again.
     */
    fun setupSdkComponent(context: Context) {
        sdkComponent = DaggerSdkComponent
            .builder()
            .withContext(context.applicationContext)
            .build()
        // Emits only after sdkComponent is assigned, so a collector woken by the signal finds the
        // component set.
        isReady.tryEmit(Unit)
    }

    /**
     * If sdkComponent is still null, this stores null and drops any earlier uncSubComponent; the
     * same holds for the two setups below.
     */
    fun setupUncComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        uncSubComponent = sdkComponent?.uncSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    fun setupNspkComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        nspkSubComponent = sdkComponent?.nspkSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    fun setupBrowserComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        browserSubComponent = sdkComponent?.browserSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    /**
     * Returns Unit when injection ran and null when the component was missing, so callers can tell
     * the two apart. Every overload below follows this pattern.
     */
    fun inject(receiver: NotificationReceiver): Unit? {
        return sdkComponent?.inject(receiver)
    }

    fun inject(worker: NotificationSettingsWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: PushCallbackWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: TokensWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: OneTimeAckMessagesWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: OneTimeInitializerWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: PeriodicMpsMessagesWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(mpsMessaging: MpsMessaging): Unit? {
        return sdkComponent?.inject(mpsMessaging)
    }

    fun inject(activity: NspkActivity): Unit? {
        return nspkSubComponent?.inject(activity)
    }

    fun inject(fragment: NspkChooserFragment): Unit? {
        return sdkComponent?.inject(fragment)
    }

    fun inject(activity: SdkPlayerActivity): Unit? {
        return sdkComponent?.inject(activity)
    }

    fun inject(activity: SdkWebActivity): Unit? {
        return browserSubComponent?.inject(activity)
    }

    fun inject(activity: PaymentActivity): Unit? {
        return sdkComponent?.inject(activity)
    }

    fun inject(activity: RelayActivity): Unit? {
        return sdkComponent?.inject(activity)
    }

    fun inject(receiver: AlarmSignalReceiver): Unit? {
        return sdkComponent?.inject(receiver)
    }

    fun inject(receiver: ScreenOnReceiver): Unit? {
        return sdkComponent?.inject(receiver)
    }

    fun inject(worker: OnTopPeriodicWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(pushSdkImpl: PushSdkImpl): Unit? {
        return sdkComponent?.inject(pushSdkImpl)
    }

    /**
     * Null until setupUncComponent has run after setupSdkComponent.
     */
    fun inject(uncImpl: UncImpl): Unit? {
        return uncSubComponent?.inject(uncImpl)
    }

    /**
     * UncActivity uses the root component, not uncSubComponent, so it can be injected before
     * setupUncComponent runs.
     */
    fun inject(activity: UncActivity): Unit? {
        return sdkComponent?.inject(activity)
    }

    fun inject(view: UncWebView): Unit? {
        return uncSubComponent?.inject(view)
    }

    fun inject(view: SkeletonToolbarWebView): Unit? {
        return uncSubComponent?.inject(view)
    }
}
