/*
 * Root Dagger singleton component for the SDK. It merges the nine listed modules into one graph
 * and injects fields into objects that Android or WorkManager creates, such as activities,
 * workers, receivers and a fragment. It also hands out builders for the UNC, NSPK and browser
 * subcomponents. A component can be made only through Builder, which needs the Context bound as an
 * instance. Each object then requests its own injection, so its fields are set only after it calls
 * the matching inject method.
 */
package ru.telvolin.push.di

import android.content.Context
import androidx.annotation.Keep
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.telvolin.promocode.roadmap2.NotificationReceiver
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker
import ru.telvolin.push.data.domain.workers.PushCallbackWorker
import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker
import ru.telvolin.push.mps.service.core.MpsMessaging
import ru.telvolin.push.nspk.presentation.NspkChooserFragment
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.presentation.payment.PaymentActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker
import ru.telvolin.push.sdk.PushSdkImpl
import ru.telvolin.push.unc.di.UncSubComponent
import ru.telvolin.push.unc.presentation.UncActivity

@Keep
@Component(
    modules = [
        SdkApiModule::class,
        SdkNetworkModule::class,
        SdkNotificationModule::class,
        SdkClientModule::class,
        SdkSettingsModule::class,
        SdkMpsModule::class,
        SdkUncModule::class,
        SdkDbModule::class,
        SdkRepeaterModule::class
    ]
)
@Singleton
interface SdkComponent {
    fun inject(activity: SdkPlayerActivity)
    fun inject(activity: PaymentActivity)
    fun inject(activity: RelayActivity)
    fun inject(pushCallbackWorker: PushCallbackWorker)
    fun inject(tokensWorker: TokensWorker)
    fun inject(periodicMpsMessagesWorker: PeriodicMpsMessagesWorker)
    fun inject(oneTimeAckMessagesWorker: OneTimeAckMessagesWorker)
    fun inject(oneTimeInitializerWorker: OneTimeInitializerWorker)
    fun inject(notificationSettingsWorker: NotificationSettingsWorker)
    fun inject(receiver: NotificationReceiver)
    fun inject(receiver: AlarmSignalReceiver)
    fun inject(mpsMessaging: MpsMessaging)
    fun inject(nTopPeriodicWorker: OnTopPeriodicWorker)
    fun inject(receiver: ScreenOnReceiver)
    fun inject(pushSdkImpl: PushSdkImpl)
    fun inject(activity: UncActivity)
    fun inject(fragment: NspkChooserFragment)

    /**
     * Subcomponent builders inherit every binding of this graph, so their modules may depend on
     * the singletons provided here.
     */
    fun uncSubComponentBuilder(): UncSubComponent.Builder
    fun nspkSubComponentBuilder(): NspkSubComponent.Builder

    fun browserSubComponentBuilder(): BrowserSubComponent.Builder

    @Component.Builder
    @Keep
    interface Builder {
        /**
         * Context is the only value bound at build time. Modules that need it receive exactly this
         * object, so the caller decides which kind of context it is.
         */
        fun withContext(@BindsInstance context: Context): Builder
        fun build(): SdkComponent
    }
}
