/*
 * Fills the api field of an existing PushCallbackWorker from one Dagger provider, which is asked
 * for a value every time injectMembers runs.
 */
package ru.telvolin.push.data.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.CallbackApi;

public final class PushCallbackWorker_MembersInjector implements MembersInjector<PushCallbackWorker> {
    private final Provider<CallbackApi> apiProvider;

    public PushCallbackWorker_MembersInjector(Provider<CallbackApi> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<PushCallbackWorker> create(Provider<CallbackApi> provider) {
        return new PushCallbackWorker_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PushCallbackWorker pushCallbackWorker) {
        // The static injectApi does the assignment, so it can also be called directly with a
        // CallbackApi.
        injectApi(pushCallbackWorker, this.apiProvider.get());
    }

    public static void injectApi(PushCallbackWorker pushCallbackWorker, CallbackApi callbackApi) {
        pushCallbackWorker.api = callbackApi;
    }
}
