/*
 * Builds TokensInteractorImpl for Dagger. get asks the provider for a TokensRepository on every
 * call and returns a new instance, so nothing is cached here. create wraps a provider, and
 * newInstance builds an instance from a repository already at hand.
 */
package ru.telvolin.push.data.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.push.repository.token.TokensRepository;

public final class TokensInteractorImpl_Factory implements Factory<TokensInteractorImpl> {
  private final Provider<TokensRepository> tokensRepositoryProvider;

  public TokensInteractorImpl_Factory(Provider<TokensRepository> tokensRepositoryProvider) {
    this.tokensRepositoryProvider = tokensRepositoryProvider;
  }

  @Override
  public TokensInteractorImpl get() {
    return newInstance(tokensRepositoryProvider.get());
  }

  public static TokensInteractorImpl_Factory create(Provider<TokensRepository> tokensRepositoryProvider) {
    return new TokensInteractorImpl_Factory(tokensRepositoryProvider);
  }

  public static TokensInteractorImpl newInstance(TokensRepository tokensRepository) {
    return new TokensInteractorImpl(tokensRepository);
  }
}
