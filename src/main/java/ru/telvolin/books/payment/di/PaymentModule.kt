/*
 * Supplies the payment feature's objects to a dependency injector: one coroutine scope for
 * subscription work, a ControllerCreator built from six controllers, and many narrowed views of
 * provider and producer objects. Most methods take one concrete provider or producer and return it
 * unchanged, typed as one of the interfaces it implements, so each consumer sees only the event
 * side or the observe side. When the injector passes the same instance to both methods of a pair,
 * any state that object keeps is shared between the side that receives events and the side that is
 * observed. Nothing here holds state, so instance lifetime and sharing come from the injector that
 * calls these methods.
 */
package ru.telvolin.books.payment.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.telvolin.books.payment.di.api.PaymentInputApi
import ru.telvolin.books.payment.di.api.PaymentOutputApi
import ru.telvolin.books.payment.di.controllers.Controller
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope
import ru.telvolin.books.payment.subscription.api.SubscriptionInputApi
import ru.telvolin.books.payment.subscription.api.SubscriptionOutputApi
import ru.telvolin.books.payment.subscription.ppc.controllers.AnalyticController
import ru.telvolin.books.payment.subscription.ppc.controllers.ControllerCreator
import ru.telvolin.books.payment.subscription.ppc.controllers.DialogController
import ru.telvolin.books.payment.subscription.ppc.controllers.ProfileController
import ru.telvolin.books.payment.subscription.ppc.controllers.PurchaseController
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionManagementController
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsController
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateProducer
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogProducer
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateProducer
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingStateProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateProducer
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsProvider
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionActionProvider
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionProvider
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LoginEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LoginObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LoginProvider
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceProvider

/**
 * Has no fields, so the only new objects it makes are the scope and the ControllerCreator with its
 * list. The controller list keeps the written order, purchase first and analytic last, so any code
 * that walks it sees them in that order. Adding a controller means adding both a parameter and a
 * list entry.
 */
internal class PaymentModule {

    /**
     * Fixes the JVM name of this internal method to the name-plus-module form Kotlin gives
     * internal members, so Java or generated callers find it under one stable name. Each call
     * makes a new scope. SupervisorJob keeps one failed child coroutine from cancelling its
     * siblings or the scope, and Dispatchers.Default runs the work on the shared background pool.
     * Nothing here cancels the scope, so its holder decides when it ends.
     */
    @JvmName("provideSubscriptionsScope\$payment_release")
    internal fun provideSubscriptionsScope(): SubscriptionsCoroutineScope =
        SubscriptionsCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.Default))

    //region controller
    fun provideControllerCreator(
        purchaseController: PurchaseController,
        subscriptionsController: SubscriptionsController,
        dialogController: DialogController,
        subscriptionManagementController: SubscriptionManagementController,
        profileController: ProfileController,
        analyticController: AnalyticController
    ) = ControllerCreator(
        listOf<Controller>(
            purchaseController,
            subscriptionsController,
            dialogController,
            subscriptionManagementController,
            profileController,
            analyticController
        )
    )
    //endregion

    //region subscriptions API
    fun provideSubscriptionInputApi(paymentApi: PaymentInputApi): SubscriptionInputApi = paymentApi
    /**
     * Like the input binding above it, this returns the payment API object itself, so subscription
     * code calls into the very instance the payment side exposes. It compiles only because
     * PaymentOutputApi is a subtype of SubscriptionOutputApi.
     */
    fun provideSubscriptionOutputApi(paymentApi: PaymentOutputApi): SubscriptionOutputApi = paymentApi
    //endregion

    //region event and observers

    //region provider
    fun provideClientSubscriptionsEventProvider(provider: ClientSubscriptionsProvider): ClientSubscriptionsEventProvider = provider
    /**
     * Returns the same ClientSubscriptionsProvider argument as the event binding above, narrowed
     * to the observe interface. A consumer given this type cannot reach the event-side methods
     * without a cast.
     */
    fun provideClientSubscriptionsObserveProvider(provider: ClientSubscriptionsProvider): ClientSubscriptionsObserveProvider = provider

    /**
     * Narrows AnalyticsCommandProvider to its event side. Unlike most methods here, the name
     * starts with "provider", and callers of this module must use it as spelled.
     */
    fun providerAnalyticCommandEventProvider(provider: AnalyticsCommandProvider): AnalyticsCommandEventProvider = provider
    /**
     * Observe side of the same analytics provider, returned unchanged.
     */
    fun providerAnalyticCommandObserveProvider(provider: AnalyticsCommandProvider): AnalyticsCommandObserveProvider = provider

    /**
     * CommonInteractionProvider is split three ways rather than two. This method and the next two
     * each return the one argument, typed in turn as the event, observe and action interfaces.
     */
    fun provideCommonInteractionEventProvider(provider: CommonInteractionProvider): CommonInteractionEventProvider = provider
    /**
     * Observe view of the common interaction provider.
     */
    fun provideCommonInteractionObserveProvider(provider: CommonInteractionProvider): CommonInteractionObserveProvider = provider
    /**
     * Only this group has an action view. A consumer that should trigger common interactions gets
     * this type instead of the whole provider.
     */
    fun provideCommonInteractionActionProvider(provider: CommonInteractionProvider): CommonInteractionActionProvider = provider

    /**
     * Event view of the dialog interaction provider, the same object as the observe view below.
     */
    fun provideDialogInteractionEventProvider(provider: DialogInteractionProvider): DialogInteractionEventProvider = provider
    /**
     * Observe view of the dialog interaction provider.
     */
    fun provideDialogInteractionObserveProvider(provider: DialogInteractionProvider): DialogInteractionObserveProvider = provider

    /**
     * Event view of the billing-change process provider.
     */
    fun provideChangeBillingProcessEventProvider(provider: ChangeBillingProcessProvider): ChangeBillingProcessEventProvider = provider
    /**
     * Observe view of the billing-change process provider, the same argument narrowed differently.
     */
    fun provideChangeBillingProcessObserveProvider(provider: ChangeBillingProcessProvider): ChangeBillingProcessObserveProvider = provider

    /**
     * Event view of the lifecycle provider. Components that report lifecycle changes take this
     * type.
     */
    fun provideLifeCycleEventProvider(provider: LifeCycleProvider): LifeCycleEventProvider = provider
    /**
     * Observe view of the lifecycle provider. Components that react to lifecycle changes take this
     * type.
     */
    fun provideLifeCycleObserveProvider(provider: LifeCycleProvider): LifeCycleObserveProvider = provider

    /**
     * Event view of the login provider.
     */
    fun provideLoginEventProvider(provider: LoginProvider): LoginEventProvider = provider
    /**
     * Observe view of the login provider.
     */
    fun provideLoginObserveProvider(provider: LoginProvider): LoginObserveProvider = provider

    /**
     * Event view of the repeat-process provider.
     */
    fun provideRepeatProcessEventProvider(provider: RepeatProcessProvider): RepeatProcessEventProvider = provider
    /**
     * Observe view of the repeat-process provider.
     */
    fun provideRepeatProcessObserveProvider(provider: RepeatProcessProvider): RepeatProcessObserveProvider = provider

    /**
     * Event view of the resume-process provider.
     */
    fun provideResumeProcessEventProvider(provider: ResumeProcessProvider): ResumeProcessEventProvider = provider
    /**
     * Observe view of the resume-process provider.
     */
    fun provideResumeProcessObserveProvider(provider: ResumeProcessProvider): ResumeProcessObserveProvider = provider

    /**
     * Event view of the selected-subscription provider. The side that changes the selection and
     * the side that reads it share state only if the injector passes one instance to both methods.
     */
    fun provideSelectedSubscriptionEventProvider(provider: SelectedSubscriptionProvider): SelectedSubscriptionEventProvider = provider
    /**
     * Observe view of the selected-subscription provider.
     */
    fun provideSelectedSubscriptionObserveProvider(provider: SelectedSubscriptionProvider): SelectedSubscriptionObserveProvider = provider

    /**
     * Event view of the subscribe-process provider, which is a different type from
     * SubscribeProvider below.
     */
    fun provideSubscribeProcessEventProvider(provider: SubscribeProcessProvider): SubscribeProcessEventProvider = provider
    /**
     * Observe view of the subscribe-process provider.
     */
    fun provideSubscribeProcessObserveProvider(provider: SubscribeProcessProvider): SubscribeProcessObserveProvider = provider

    /**
     * Event view of SubscribeProvider.
     */
    fun provideSubscribeEventProvider(provider: SubscribeProvider): SubscribeEventProvider = provider
    /**
     * Observe view of SubscribeProvider.
     */
    fun provideSubscribeObserveProvider(provider: SubscribeProvider): SubscribeObserveProvider = provider

    /**
     * The method name says Group, but the argument and return types are the SubscriptionsList
     * ones. This returns the list provider as its event interface.
     */
    fun provideSubscriptionsGroupEventProvider(provider: SubscriptionsListProvider): SubscriptionsListEventProvider = provider
    /**
     * Observe view of the subscriptions list provider.
     */
    fun provideSubscriptionsGroupObserveProvider(provider: SubscriptionsListProvider): SubscriptionsListObserveProvider = provider

    /**
     * Event view of the road-map provider. The producer section below has a separate road-map pair
     * with its own types.
     */
    fun provideSubscriptionRoadMapEventProvider(provider: SubscriptionRoadMapProvider): SubscriptionRoadMapEventProvider = provider
    /**
     * Observe view of the road-map provider.
     */
    fun provideSubscriptionRoadMapObserveProvider(provider: SubscriptionRoadMapProvider): SubscriptionRoadMapObserveProvider = provider

    /**
     * Event view of the subscriptions-place provider.
     */
    fun provideSubscriptionsPlaceEventProvider(provider: SubscriptionsPlaceProvider): SubscriptionsPlaceEventProvider = provider
    /**
     * Observe view of the subscriptions-place provider. This ends the provider bindings.
     */
    fun provideSubscriptionsPlaceObserveProvider(provider: SubscriptionsPlaceProvider): SubscriptionsPlaceObserveProvider = provider
    //endregion

    //region producer
    fun provideSelectedSubscriptionsDescriptionsEventProducer(producer: SelectedSubscriptionDescriptionsProducer): SelectedSubscriptionDescriptionsEventProducer = producer
    /**
     * Producers follow the same pattern as providers: the event binding above and this observe
     * binding both return the one SelectedSubscriptionDescriptionsProducer argument. The method
     * names say Subscriptions, while the types say Subscription.
     */
    fun provideSelectedSubscriptionsDescriptionsObserveProducer(producer: SelectedSubscriptionDescriptionsProducer): SelectedSubscriptionDescriptionsObserveProducer = producer

    /**
     * Event view of the billing-change dialog producer.
     */
    fun provideChangeBillingDialogEventProducer(producer: ChangeBillingDialogProducer): ChangeBillingDialogEventProducer = producer
    /**
     * Observe view of the billing-change dialog producer.
     */
    fun provideChangeBillingDialogObserveProducer(producer: ChangeBillingDialogProducer): ChangeBillingDialogObserveProducer = producer

    /**
     * Event view of the cancel-subscriptions button state producer.
     */
    fun provideCancelSubscriptionsButtonStateEventProducer(producer: CancelSubscriptionsButtonStateProducer): CancelSubscriptionsButtonStateEventProducer = producer
    /**
     * Observe view of the cancel-subscriptions button state producer.
     */
    fun provideCancelSubscriptionsButtonStateObserveProducer(producer: CancelSubscriptionsButtonStateProducer): CancelSubscriptionsButtonStateObserveProducer = producer

    /**
     * Event view of the cancel dialog state producer.
     */
    fun provideCancelDialogStateEventProducer(producer: CancelDialogStateProducer): CancelDialogStateEventProducer = producer
    /**
     * Observe view of the cancel dialog state producer.
     */
    fun provideCancelDialogStateObserveProducer(producer: CancelDialogStateProducer): CancelDialogStateObserveProducer = producer

    /**
     * Event view of ChangeBillingButtonsStateProducer. The method name uses the singular Button.
     */
    fun provideChangeBillingButtonStateEventProducer(producer: ChangeBillingButtonsStateProducer): ChangeBillingButtonsStateEventProducer = producer
    /**
     * Observe view of the billing-change buttons state producer.
     */
    fun provideChangeBillingButtonStateObserveProducer(producer: ChangeBillingButtonsStateProducer): ChangeBillingButtonsStateObserveProducer = producer

    /**
     * Event view of the subscribe button state producer.
     */
    fun provideSubscribeButtonStateEventProducer(producer: SubscribeButtonStateProducer): SubscribeButtonStateEventProducer = producer
    /**
     * Observe view of the subscribe button state producer.
     */
    fun provideSubscribeButtonStateObserveProducer(producer: SubscribeButtonStateProducer): SubscribeButtonStateObserveProducer = producer

    /**
     * Event view of the road-map producer, separate from the road-map provider pair above.
     */
    fun provideSubscriptionRoadMapEventProducer(producer: SubscriptionRoadMapProducer): SubscriptionRoadMapEventProducer = producer
    /**
     * Observe view of the road-map producer.
     */
    fun provideSubscriptionRoadMapObserveProducer(producer: SubscriptionRoadMapProducer): SubscriptionRoadMapObserveProducer = producer

    /**
     * Event view of the refreshing state producer.
     */
    fun provideRefreshingStateEventProducer(producer: RefreshingStateProducer): RefreshingStateEventProducer = producer
    /**
     * Observe view of the refreshing state producer.
     */
    fun provideRefreshingStateObserveProducer(producer: RefreshingStateProducer): RefreshingStateObserveProducer = producer

    /**
     * Event view of SubscriptionsUiStateProducer. The method name drops the plural.
     */
    fun provideSubscriptionUiStateEventProducer(producer: SubscriptionsUiStateProducer): SubscriptionsUiStateEventProducer = producer
    /**
     * Observe view of the subscriptions UI state producer.
     */
    fun provideSubscriptionUiStateObserveProducer(producer: SubscriptionsUiStateProducer): SubscriptionsUiStateObserveProducer = producer

    /**
     * Event view of the offert state producer. Like the analytics pair, these names start with
     * "provider".
     */
    fun providerOffertStateEventProducer(producer: OffertStateProducer): OffertStateEventProducer = producer
    /**
     * Observe view of the offert state producer.
     */
    fun providerOffertStateObserveProducer(producer: OffertStateProducer): OffertStateObserveProducer = producer

    /**
     * Event view of the onboarding producer. The return types leave State out of their names,
     * while the argument type keeps it.
     */
    fun provideSubscriptionsOnBoardingStateEventProducer(producer: SubscriptionsOnBoardingStateProducer): SubscriptionsOnBoardingEventProducer = producer
    /**
     * Observe view of the onboarding producer. This is the last binding in the module.
     */
    fun provideSubscriptionsOnBoardingStateObserveProducer(producer: SubscriptionsOnBoardingStateProducer): SubscriptionsOnBoardingObserveProducer = producer
    //endregion

    //endregion
}
