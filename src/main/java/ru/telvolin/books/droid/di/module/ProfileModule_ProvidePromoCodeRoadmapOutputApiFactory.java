/*
 * Supplies a PromoCodeRoadmapOutputApi to the Dagger graph by passing a ComposeClew, taken from
 * its provider at each get() call, to ProfileModule.providePromoCodeRoadmapOutputApi. The static
 * create and provide methods let a component build the factory or call the module method directly.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapOutputApi;

public final class ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory implements Factory<PromoCodeRoadmapOutputApi> {
  private final ProfileModule module;

  private final Provider<ComposeClew> clewProvider;

  public ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory(ProfileModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public PromoCodeRoadmapOutputApi get() {
    // Resolves the ComposeClew on every call and keeps no instance here, so each call runs the
    // module method again.
    return providePromoCodeRoadmapOutputApi(module, clewProvider.get());
  }

  public static ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory create(ProfileModule module,
      Provider<ComposeClew> clewProvider) {
    return new ProfileModule_ProvidePromoCodeRoadmapOutputApiFactory(module, clewProvider);
  }

  public static PromoCodeRoadmapOutputApi providePromoCodeRoadmapOutputApi(ProfileModule instance,
      ComposeClew clew) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadmapOutputApi(clew));
  }
}
