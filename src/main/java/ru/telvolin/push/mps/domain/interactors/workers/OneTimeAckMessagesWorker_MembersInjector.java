/*
 * Fills the three injected fields of OneTimeAckMessagesWorker from providers: the preferences
 * helper, the tokens interactor and the MPS API. injectMembers resolves each provider in that
 * order and assigns the value straight into the worker's lateinit field. The worker's doWork reads
 * these fields only after its injection step has succeeded.
 */
package ru.telvolin.push.mps.domain.interactors.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.mps.data.network.api.MpsApi;
import ru.telvolin.push.utils.PreferencesHelper;

public final class OneTimeAckMessagesWorker_MembersInjector implements MembersInjector<OneTimeAckMessagesWorker> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TokensInteractor> tokensInteractorProvider;

  private final Provider<MpsApi> mpsApiProvider;

  public OneTimeAckMessagesWorker_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TokensInteractor> tokensInteractorProvider,
      Provider<MpsApi> mpsApiProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tokensInteractorProvider = tokensInteractorProvider;
    this.mpsApiProvider = mpsApiProvider;
  }

  public static MembersInjector<OneTimeAckMessagesWorker> create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TokensInteractor> tokensInteractorProvider,
      Provider<MpsApi> mpsApiProvider) {
    return new OneTimeAckMessagesWorker_MembersInjector(preferencesHelperProvider, tokensInteractorProvider, mpsApiProvider);
  }

  @Override
  public void injectMembers(OneTimeAckMessagesWorker instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectTokensInteractor(instance, tokensInteractorProvider.get());
    injectMpsApi(instance, mpsApiProvider.get());
  }

  /**
   * These static setters let a caller set one field without the others. They write the field
   * directly, with no null check.
   */
  public static void injectPreferencesHelper(OneTimeAckMessagesWorker instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectTokensInteractor(OneTimeAckMessagesWorker instance, TokensInteractor tokensInteractor) {
    instance.tokensInteractor = tokensInteractor;
  }

  public static void injectMpsApi(OneTimeAckMessagesWorker instance, MpsApi mpsApi) {
    instance.mpsApi = mpsApi;
  }
}
