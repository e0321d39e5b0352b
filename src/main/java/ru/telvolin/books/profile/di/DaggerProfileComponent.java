/*
 * Builds the profile feature's object graph from one ProfileDependencies instance: factory()
 * returns a Factory, whose create rejects a null argument and builds ProfileComponentImpl. That
 * implementation wires everything in initialize. Small Provider adapters read each upstream value
 * from ProfileDependencies and null-check it. These are combined into one factory per screen view
 * model, and each is wrapped as a Provider of that view model's Factory type. The seven public
 * getters only call get() on those wrapped providers. The one ProfileDependencies reference, held
 * by every adapter, is the only state they share.
 */
package ru.telvolin.books.profile.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.profile.di.api.AnalyticProfileApi;
import ru.telvolin.books.profile.di.api.InputProfileApi;
import ru.telvolin.books.profile.di.api.OutputProfileApi;
import ru.telvolin.books.profile.di.api.ProfileDependencies;
import ru.telvolin.books.profile.screens.about.AboutViewModel;
import ru.telvolin.books.profile.screens.about.AboutViewModel_Factory;
import ru.telvolin.books.profile.screens.about.AboutViewModel_Factory_Impl;
import ru.telvolin.books.profile.screens.adult.AdultViewModel;
import ru.telvolin.books.profile.screens.adult.AdultViewModel_Factory;
import ru.telvolin.books.profile.screens.adult.AdultViewModel_Factory_Impl;
import ru.telvolin.books.profile.screens.chat.ChatViewModel;
import ru.telvolin.books.profile.screens.chat.ChatViewModel_Factory;
import ru.telvolin.books.profile.screens.chat.ChatViewModel_Factory_Impl;
import ru.telvolin.books.profile.screens.darkmode.DarkModeViewModel;
import ru.telvolin.books.profile.screens.darkmode.DarkModeViewModel_Factory;
import ru.telvolin.books.profile.screens.darkmode.DarkModeViewModel_Factory_Impl;
import ru.telvolin.books.profile.screens.help.HelpViewModel;
import ru.telvolin.books.profile.screens.help.HelpViewModel_Factory;
import ru.telvolin.books.profile.screens.help.HelpViewModel_Factory_Impl;
import ru.telvolin.books.profile.screens.main.ProfileViewModel;
import ru.telvolin.books.profile.screens.main.ProfileViewModel_Factory;
import ru.telvolin.books.profile.screens.main.ProfileViewModel_Factory_Impl;
import ru.telvolin.books.profile.screens.userinfo.UserInfoViewModel;
import ru.telvolin.books.profile.screens.userinfo.UserInfoViewModel_Factory;
import ru.telvolin.books.profile.screens.userinfo.UserInfoViewModel_Factory_Impl;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

public final class DaggerProfileComponent  {
  /**
   * Entry point for callers. Each call returns a new Factory, and each create call on it builds a
   * separate component with its own wiring.
   */
  public static ProfileComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileComponent.Factory {
    @Override
    public ProfileComponent create(ProfileDependencies profileDependencies) {
      // Rejecting null here makes a missing argument fail at creation time. Otherwise it would
      // fail later, inside an adapter's get() when a view model factory first asks for a value.
      Preconditions.checkNotNull(profileDependencies);
      return new ProfileComponentImpl(profileDependencies);
    }
  }

  /**
   * Holds the wired providers for one ProfileDependencies instance; all fields are assigned once,
   * during construction, by initialize.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    /**
     * Adapter fields that pull a single value out of ProfileDependencies each time they are asked;
     * several view model factories share the same adapter instance.
     */
    private Provider<InputProfileApi> getInputProfileApiProvider;

    private Provider<OutputProfileApi> getOutputProfileApiProvider;

    private Provider<AnalyticProfileApi> getAnalyticProfileApiProvider;

    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<PayRoadmap> getPayRoadMapProvider;

    private Provider<PromoCodeRoadmap.Factory> getPromoCodeRoadmapFactoryProvider;

    private Provider<SubscriptionRoadMap.Factory> getSubscriptionRoadMapFactoryProvider;

    /**
     * The per-screen fields come in pairs: a concrete _Factory object holding the adapters a view
     * model needs, and a Provider of that view model's Factory type built from it by the matching
     * _Factory_Impl.create.
     */
    private ProfileViewModel_Factory profileViewModelProvider;

    private Provider<ProfileViewModel.Factory> profileFactoryProvider;

    private Provider<AppCoroutineScope> getAppScopeProvider;

    private UserInfoViewModel_Factory userInfoViewModelProvider;

    private Provider<UserInfoViewModel.Factory> userInfoFactoryProvider;

    private DarkModeViewModel_Factory darkModeViewModelProvider;

    private Provider<DarkModeViewModel.Factory> darkModeFactoryProvider;

    private Provider<Context> getContextProvider;

    private ChatViewModel_Factory chatViewModelProvider;

    private Provider<ChatViewModel.Factory> chatFactoryProvider;

    private Provider<NetworkChecker> getNetworkCheckerProvider;

    private HelpViewModel_Factory helpViewModelProvider;

    private Provider<HelpViewModel.Factory> helpFactoryProvider;

    private AboutViewModel_Factory aboutViewModelProvider;

    private Provider<AboutViewModel.Factory> aboutFactoryProvider;

    private AdultViewModel_Factory adultViewModelProvider;

    private Provider<AdultViewModel.Factory> adultFactoryProvider;

    /**
     * The adapter constructors called during initialize only store the reference, so no
     * ProfileDependencies getter is called by them here.
     */
    private ProfileComponentImpl(ProfileDependencies profileDependenciesParam) {

      initialize(profileDependenciesParam);
    }

    /**
     * Order matters because each _Factory.create receives the current values of the adapter
     * fields. An adapter field assigned after the factory that uses it would be passed as null.
     * For example, getAppScopeProvider is set just before the UserInfo factory, getContextProvider
     * before the Chat factory, and getNetworkCheckerProvider before the Help factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProfileDependencies profileDependenciesParam) {
      this.getInputProfileApiProvider = new GetInputProfileApiProvider(profileDependenciesParam);
      this.getOutputProfileApiProvider = new GetOutputProfileApiProvider(profileDependenciesParam);
      this.getAnalyticProfileApiProvider = new GetAnalyticProfileApiProvider(profileDependenciesParam);
      this.getComposeClewProvider = new GetComposeClewProvider(profileDependenciesParam);
      this.getPayRoadMapProvider = new GetPayRoadMapProvider(profileDependenciesParam);
      this.getPromoCodeRoadmapFactoryProvider = new GetPromoCodeRoadmapFactoryProvider(profileDependenciesParam);
      this.getSubscriptionRoadMapFactoryProvider = new GetSubscriptionRoadMapFactoryProvider(profileDependenciesParam);
      // Arguments must follow create's parameter order. The profile screen is the only one that
      // receives the pay, promo code and subscription adapters, and one of the two that receive
      // the analytics adapter.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(getInputProfileApiProvider, getOutputProfileApiProvider, getAnalyticProfileApiProvider, getComposeClewProvider, getPayRoadMapProvider, getPromoCodeRoadmapFactoryProvider, getSubscriptionRoadMapFactoryProvider);
      this.profileFactoryProvider = ProfileViewModel_Factory_Impl.create(profileViewModelProvider);
      this.getAppScopeProvider = new GetAppScopeProvider(profileDependenciesParam);
      // The user info screen is the only consumer of the app coroutine scope adapter.
      this.userInfoViewModelProvider = UserInfoViewModel_Factory.create(getInputProfileApiProvider, getAppScopeProvider, getComposeClewProvider);
      this.userInfoFactoryProvider = UserInfoViewModel_Factory_Impl.create(userInfoViewModelProvider);
      this.darkModeViewModelProvider = DarkModeViewModel_Factory.create(getInputProfileApiProvider, getComposeClewProvider);
      this.darkModeFactoryProvider = DarkModeViewModel_Factory_Impl.create(darkModeViewModelProvider);
      this.getContextProvider = new GetContextProvider(profileDependenciesParam);
      // The chat screen is the only consumer of the Context adapter and also takes the analytics
      // adapter.
      this.chatViewModelProvider = ChatViewModel_Factory.create(getContextProvider, getComposeClewProvider, getInputProfileApiProvider, getAnalyticProfileApiProvider);
      this.chatFactoryProvider = ChatViewModel_Factory_Impl.create(chatViewModelProvider);
      this.getNetworkCheckerProvider = new GetNetworkCheckerProvider(profileDependenciesParam);
      // The help screen is the only consumer of the network checker adapter.
      this.helpViewModelProvider = HelpViewModel_Factory.create(getNetworkCheckerProvider, getInputProfileApiProvider, getOutputProfileApiProvider, getComposeClewProvider);
      this.helpFactoryProvider = HelpViewModel_Factory_Impl.create(helpViewModelProvider);
      this.aboutViewModelProvider = AboutViewModel_Factory.create(getInputProfileApiProvider, getOutputProfileApiProvider, getComposeClewProvider);
      this.aboutFactoryProvider = AboutViewModel_Factory_Impl.create(aboutViewModelProvider);
      this.adultViewModelProvider = AdultViewModel_Factory.create(getInputProfileApiProvider, getComposeClewProvider);
      this.adultFactoryProvider = AdultViewModel_Factory_Impl.create(adultViewModelProvider);
    }

    /**
     * Each call asks the stored provider again. The other six getters follow the same pattern,
     * each with its own provider from initialize.
     */
    @Override
    public ProfileViewModel.Factory getProfileViewModelFactory() {
      return profileFactoryProvider.get();
    }

    @Override
    public UserInfoViewModel.Factory getUserInfoViewModelFactory() {
      return userInfoFactoryProvider.get();
    }

    @Override
    public DarkModeViewModel.Factory getDarkModeViewModelFactory() {
      return darkModeFactoryProvider.get();
    }

    @Override
    public ChatViewModel.Factory getChatViewModelFactory() {
      return chatFactoryProvider.get();
    }

    @Override
    public HelpViewModel.Factory getHelpViewModelFactory() {
      return helpFactoryProvider.get();
    }

    @Override
    public AboutViewModel.Factory getAboutViewModelFactory() {
      return aboutFactoryProvider.get();
    }

    @Override
    public AdultViewModel.Factory getAdultViewModelFactory() {
      return adultFactoryProvider.get();
    }

    /**
     * Every view model factory wired in initialize takes this adapter. On each get() it calls
     * getInputProfileApi again without caching, and checkNotNullFromComponent throws a
     * NullPointerException if that returned null.
     */
    private static final class GetInputProfileApiProvider implements Provider<InputProfileApi> {
      private final ProfileDependencies profileDependencies;

      GetInputProfileApiProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public InputProfileApi get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getInputProfileApi());
      }
    }

    /**
     * Shared by the profile, help and about view model factories; fetched anew on every get() and
     * null-checked the same way.
     */
    private static final class GetOutputProfileApiProvider implements Provider<OutputProfileApi> {
      private final ProfileDependencies profileDependencies;

      GetOutputProfileApiProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public OutputProfileApi get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getOutputProfileApi());
      }
    }

    /**
     * Used only by the profile and chat view model factories.
     */
    private static final class GetAnalyticProfileApiProvider implements Provider<AnalyticProfileApi> {
      private final ProfileDependencies profileDependencies;

      GetAnalyticProfileApiProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public AnalyticProfileApi get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAnalyticProfileApi());
      }
    }

    /**
     * Like the input API adapter, this one is passed to all seven view model factories.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final ProfileDependencies profileDependencies;

      GetComposeClewProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public ComposeClew get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getComposeClew());
      }
    }

    /**
     * Feeds only the profile view model factory.
     */
    private static final class GetPayRoadMapProvider implements Provider<PayRoadmap> {
      private final ProfileDependencies profileDependencies;

      GetPayRoadMapProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public PayRoadmap get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getPayRoadMap());
      }
    }

    /**
     * Returns a PromoCodeRoadmap.Factory rather than a roadmap, so the profile view model receives
     * a way to create roadmaps; used only there.
     */
    private static final class GetPromoCodeRoadmapFactoryProvider implements Provider<PromoCodeRoadmap.Factory> {
      private final ProfileDependencies profileDependencies;

      GetPromoCodeRoadmapFactoryProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public PromoCodeRoadmap.Factory get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getPromoCodeRoadmapFactory());
      }
    }

    /**
     * Same shape as the promo code adapter, supplying a SubscriptionRoadMap.Factory to the profile
     * view model factory only.
     */
    private static final class GetSubscriptionRoadMapFactoryProvider implements Provider<SubscriptionRoadMap.Factory> {
      private final ProfileDependencies profileDependencies;

      GetSubscriptionRoadMapFactoryProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public SubscriptionRoadMap.Factory get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSubscriptionRoadMapFactory());
      }
    }

    /**
     * Supplies the app-wide coroutine scope from ProfileDependencies; only the user info view
     * model factory takes it.
     */
    private static final class GetAppScopeProvider implements Provider<AppCoroutineScope> {
      private final ProfileDependencies profileDependencies;

      GetAppScopeProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public AppCoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAppScope());
      }
    }

    /**
     * Each get() returns whatever Context ProfileDependencies currently gives; only the chat view
     * model factory takes it.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final ProfileDependencies profileDependencies;

      GetContextProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getContext());
      }
    }

    /**
     * Last adapter; it feeds only the help view model factory and, like the others, throws if
     * ProfileDependencies returns null.
     */
    private static final class GetNetworkCheckerProvider implements Provider<NetworkChecker> {
      private final ProfileDependencies profileDependencies;

      GetNetworkCheckerProvider(ProfileDependencies profileDependenciesParam) {
        this.profileDependencies = profileDependenciesParam;
      }

      @Override
      public NetworkChecker get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getNetworkChecker());
      }
    }
  }
}
