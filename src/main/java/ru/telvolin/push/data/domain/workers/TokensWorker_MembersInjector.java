/*
 * Fills three fields of an existing TokensWorker (uidRepository, tokensBundleApi,
 * preferencesHelper) from Dagger providers. The constructor, or create, stores one provider per
 * field. injectMembers pulls a value from each provider per call and passes it to the matching
 * static setter. The setters assign fields directly and need no injector instance.
 */
package ru.telvolin.push.data.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.TokensBundleApi;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.utils.PreferencesHelper;

public final class TokensWorker_MembersInjector implements MembersInjector<TokensWorker> {
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<TokensBundleApi> tokensBundleApiProvider;
    private final Provider<UidRepository> uidRepositoryProvider;

    /**
     * The parameter order here (uid repository, tokens API, preferences) differs from the field
     * declaration order, so callers of create must pass providers in this parameter order.
     */
    public TokensWorker_MembersInjector(Provider<UidRepository> provider, Provider<TokensBundleApi> provider2, Provider<PreferencesHelper> provider3) {
        this.uidRepositoryProvider = provider;
        this.tokensBundleApiProvider = provider2;
        this.preferencesHelperProvider = provider3;
    }

    public static MembersInjector<TokensWorker> create(Provider<UidRepository> provider, Provider<TokensBundleApi> provider2, Provider<PreferencesHelper> provider3) {
        return new TokensWorker_MembersInjector(provider, provider2, provider3);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(TokensWorker tokensWorker) {
        // Injection follows the constructor's order, not the alphabetical order of the setter
        // methods below.
        injectUidRepository(tokensWorker, this.uidRepositoryProvider.get());
        injectTokensBundleApi(tokensWorker, this.tokensBundleApiProvider.get());
        injectPreferencesHelper(tokensWorker, this.preferencesHelperProvider.get());
    }

    public static void injectPreferencesHelper(TokensWorker tokensWorker, PreferencesHelper preferencesHelper) {
        tokensWorker.preferencesHelper = preferencesHelper;
    }

    public static void injectTokensBundleApi(TokensWorker tokensWorker, TokensBundleApi tokensBundleApi) {
        tokensWorker.tokensBundleApi = tokensBundleApi;
    }

    public static void injectUidRepository(TokensWorker tokensWorker, UidRepository uidRepository) {
        tokensWorker.uidRepository = uidRepository;
    }
}
