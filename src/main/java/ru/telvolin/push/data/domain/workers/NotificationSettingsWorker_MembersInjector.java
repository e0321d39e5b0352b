/*
 * Fills the api and preferencesHelper fields of an existing NotificationSettingsWorker from two
 * Dagger providers. The constructor, or create, stores the providers in the same order as its
 * parameters. injectMembers pulls one value from each provider per call and hands it to the
 * matching static setter, api first, then preferencesHelper. The setters assign the fields
 * directly and can be used on their own when the values are already at hand.
 */
package ru.telvolin.push.data.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.NotificationSettingsApi;
import ru.telvolin.push.utils.PreferencesHelper;

public final class NotificationSettingsWorker_MembersInjector implements MembersInjector<NotificationSettingsWorker> {
    private final Provider<NotificationSettingsApi> apiProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public NotificationSettingsWorker_MembersInjector(Provider<NotificationSettingsApi> provider, Provider<PreferencesHelper> provider2) {
        this.apiProvider = provider;
        this.preferencesHelperProvider = provider2;
    }

    public static MembersInjector<NotificationSettingsWorker> create(Provider<NotificationSettingsApi> provider, Provider<PreferencesHelper> provider2) {
        return new NotificationSettingsWorker_MembersInjector(provider, provider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NotificationSettingsWorker notificationSettingsWorker) {
        // get runs on each call, so injecting two workers asks each provider twice; the providers
        // decide whether those values are the same object.
        injectApi(notificationSettingsWorker, this.apiProvider.get());
        injectPreferencesHelper(notificationSettingsWorker, this.preferencesHelperProvider.get());
    }

    public static void injectApi(NotificationSettingsWorker notificationSettingsWorker, NotificationSettingsApi notificationSettingsApi) {
        notificationSettingsWorker.api = notificationSettingsApi;
    }

    public static void injectPreferencesHelper(NotificationSettingsWorker notificationSettingsWorker, PreferencesHelper preferencesHelper) {
        notificationSettingsWorker.preferencesHelper = preferencesHelper;
    }
}
