/*
 * Builds the notification presenter, typed as NotificationPresenter over PushNotification, from
 * nine dependencies: settings, the notification interactor, contacts, tokens, an event publisher,
 * the command processor, uid storage, a cache-update use case and a phone-number decorating use
 * case. The constructor stores one provider per dependency. get() resolves all nine in that order
 * and passes them to the module's notificationPresenter through the static helper, which throws if
 * the module returns null. Nothing is cached between calls, so each get() asks the module for a
 * presenter again.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.CommandProcessor;
import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.NotificationPresenter;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification;
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase;
import ru.telvolin.push.repository.contacts.ContactsRepository;
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.uid.UidRepository;

public final class SdkNotificationModule_NotificationPresenterFactory implements Factory<NotificationPresenter<PushNotification>> {
  private final SdkNotificationModule module;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<NotificationInteractor> interactorProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<TokensInteractor> tokensInteractorProvider;

  private final Provider<PushSdkEventPublisher> eventPublisherProvider;

  private final Provider<CommandProcessor> commandProcessorProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<UpdateCacheUseCase> updateCacheUseCaseProvider;

  private final Provider<DecoratePhoneNumberUseCase> decoratePhoneNumberUseCaseProvider;

  /**
   * The constructor resolves nothing, so every provider can be wired in before any of them can
   * produce a value. Resolution happens only inside get().
   */
  public SdkNotificationModule_NotificationPresenterFactory(SdkNotificationModule module, Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider, Provider<NotificationInteractor> interactorProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<TokensInteractor> tokensInteractorProvider, Provider<PushSdkEventPublisher> eventPublisherProvider, Provider<CommandProcessor> commandProcessorProvider, Provider<UidRepository> uidRepositoryProvider, Provider<UpdateCacheUseCase> updateCacheUseCaseProvider, Provider<DecoratePhoneNumberUseCase> decoratePhoneNumberUseCaseProvider) {
    this.module = module;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.tokensInteractorProvider = tokensInteractorProvider;
    this.eventPublisherProvider = eventPublisherProvider;
    this.commandProcessorProvider = commandProcessorProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.updateCacheUseCaseProvider = updateCacheUseCaseProvider;
    this.decoratePhoneNumberUseCaseProvider = decoratePhoneNumberUseCaseProvider;
  }

  @Override
  public NotificationPresenter<PushNotification> get() {
    // Each call resolves all nine providers. If any of them throws, construction stops before the
    // module is called. Any unscoped dependency is built anew for this presenter.
    return notificationPresenter(module, notificationSettingsRepositoryProvider.get(), interactorProvider.get(), contactsRepositoryProvider.get(), tokensInteractorProvider.get(), eventPublisherProvider.get(), commandProcessorProvider.get(), uidRepositoryProvider.get(), updateCacheUseCaseProvider.get(), decoratePhoneNumberUseCaseProvider.get());
  }

  public static SdkNotificationModule_NotificationPresenterFactory create(SdkNotificationModule module, Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider, Provider<NotificationInteractor> interactorProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<TokensInteractor> tokensInteractorProvider, Provider<PushSdkEventPublisher> eventPublisherProvider, Provider<CommandProcessor> commandProcessorProvider, Provider<UidRepository> uidRepositoryProvider, Provider<UpdateCacheUseCase> updateCacheUseCaseProvider, Provider<DecoratePhoneNumberUseCase> decoratePhoneNumberUseCaseProvider) {
    return new SdkNotificationModule_NotificationPresenterFactory(module, notificationSettingsRepositoryProvider, interactorProvider, contactsRepositoryProvider, tokensInteractorProvider, eventPublisherProvider, commandProcessorProvider, uidRepositoryProvider, updateCacheUseCaseProvider, decoratePhoneNumberUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold the nine resolved values. The returned
   * presenter is non-null, or a NullPointerException is thrown.
   */
  public static NotificationPresenter<PushNotification> notificationPresenter(SdkNotificationModule instance, NotificationSettingsRepository notificationSettingsRepository, NotificationInteractor interactor, ContactsRepository contactsRepository, TokensInteractor tokensInteractor, PushSdkEventPublisher eventPublisher, CommandProcessor commandProcessor, UidRepository uidRepository, UpdateCacheUseCase updateCacheUseCase, DecoratePhoneNumberUseCase decoratePhoneNumberUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.notificationPresenter(notificationSettingsRepository, interactor, contactsRepository, tokensInteractor, eventPublisher, commandProcessor, uidRepository, updateCacheUseCase, decoratePhoneNumberUseCase));
  }
}
