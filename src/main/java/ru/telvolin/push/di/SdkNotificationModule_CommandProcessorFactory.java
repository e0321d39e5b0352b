/*
 * Creates a CommandProcessor by forwarding a PushSdkClient, a TokensInteractor and a
 * NotificationSettingsRepository to the module's commandProcessor method. The constructor only
 * stores providers, and nothing is resolved until get(). get() fetches all three and passes them
 * through the static commandProcessor, which turns a null result into a NullPointerException.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.CommandProcessor;
import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNotificationModule_CommandProcessorFactory implements Factory<CommandProcessor> {
  private final SdkNotificationModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  private final Provider<TokensInteractor> tokensInteractorProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  public SdkNotificationModule_CommandProcessorFactory(SdkNotificationModule module, Provider<PushSdkClient> pushSdkClientProvider, Provider<TokensInteractor> tokensInteractorProvider, Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.tokensInteractorProvider = tokensInteractorProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  @Override
  public CommandProcessor get() {
    // Providers are called left to right: client, then tokens interactor, then settings
    // repository. A provider that throws stops the chain before the module is reached.
    return commandProcessor(module, pushSdkClientProvider.get(), tokensInteractorProvider.get(), notificationSettingsRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor; it gives callers a static way to obtain the factory.
   */
  public static SdkNotificationModule_CommandProcessorFactory create(SdkNotificationModule module, Provider<PushSdkClient> pushSdkClientProvider, Provider<TokensInteractor> tokensInteractorProvider, Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new SdkNotificationModule_CommandProcessorFactory(module, pushSdkClientProvider, tokensInteractorProvider, notificationSettingsRepositoryProvider);
  }

  public static CommandProcessor commandProcessor(SdkNotificationModule instance, PushSdkClient pushSdkClient, TokensInteractor tokensInteractor, NotificationSettingsRepository notificationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.commandProcessor(pushSdkClient, tokensInteractor, notificationSettingsRepository));
  }
}
