/*
 * Fills the eventPublisher and notificationInteractor fields of an already created
 * NotificationReceiver from two Dagger providers. The constructor, or create, only stores the
 * providers. injectMembers then asks each provider for a value at call time and passes it to the
 * matching static setter, publisher first and interactor second. The static setters write the
 * receiver's fields directly, so they can also be called without an injector instance.
 */
package ru.telvolin.promocode.roadmap2;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.metrica.PushSdkEventPublisher;

public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
    private final Provider<PushSdkEventPublisher> eventPublisherProvider;
    private final Provider<NotificationInteractor> notificationInteractorProvider;

    public NotificationReceiver_MembersInjector(Provider<PushSdkEventPublisher> provider, Provider<NotificationInteractor> provider2) {
        this.eventPublisherProvider = provider;
        this.notificationInteractorProvider = provider2;
    }

    public static MembersInjector<NotificationReceiver> create(Provider<PushSdkEventPublisher> provider, Provider<NotificationInteractor> provider2) {
        return new NotificationReceiver_MembersInjector(provider, provider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NotificationReceiver notificationReceiver) {
        // Both providers are asked again on every injectMembers call, so whether two receivers
        // share one object depends on how each provider is set up.
        injectEventPublisher(notificationReceiver, this.eventPublisherProvider.get());
        injectNotificationInteractor(notificationReceiver, this.notificationInteractorProvider.get());
    }

    public static void injectEventPublisher(NotificationReceiver notificationReceiver, PushSdkEventPublisher pushSdkEventPublisher) {
        notificationReceiver.eventPublisher = pushSdkEventPublisher;
    }

    public static void injectNotificationInteractor(NotificationReceiver notificationReceiver, NotificationInteractor notificationInteractor) {
        notificationReceiver.notificationInteractor = notificationInteractor;
    }
}
