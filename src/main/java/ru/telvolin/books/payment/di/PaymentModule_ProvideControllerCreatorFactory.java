/*
 * Assembles a ControllerCreator from six controllers: purchase, subscriptions, dialog,
 * subscription management, profile and analytics. Each controller is kept behind its own Provider
 * and is resolved only when get() runs. The six instances are then passed to
 * PaymentModule.provideControllerCreator, which combines them into one creator. The result is
 * checked for null, and this class keeps nothing between calls.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.controllers.AnalyticController;
import ru.telvolin.books.payment.subscription.ppc.controllers.ControllerCreator;
import ru.telvolin.books.payment.subscription.ppc.controllers.DialogController;
import ru.telvolin.books.payment.subscription.ppc.controllers.ProfileController;
import ru.telvolin.books.payment.subscription.ppc.controllers.PurchaseController;
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionManagementController;
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsController;

public final class PaymentModule_ProvideControllerCreatorFactory implements Factory<ControllerCreator> {
  /**
   * The module instance whose provideControllerCreator method receives all six controllers.
   */
  private final PaymentModule module;

  /**
   * The six controller Providers below are stored unresolved, so no controller is built until
   * get() is called.
   */
  private final Provider<PurchaseController> purchaseControllerProvider;

  private final Provider<SubscriptionsController> subscriptionsControllerProvider;

  private final Provider<DialogController> dialogControllerProvider;

  private final Provider<SubscriptionManagementController> subscriptionManagementControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<AnalyticController> analyticControllerProvider;

  /**
   * The parameter order must match create() and the static provide method; swapping two Providers
   * of different types would not compile, but the order is also the order of resolution.
   */
  public PaymentModule_ProvideControllerCreatorFactory(PaymentModule module,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<SubscriptionManagementController> subscriptionManagementControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<AnalyticController> analyticControllerProvider) {
    this.module = module;
    this.purchaseControllerProvider = purchaseControllerProvider;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.subscriptionManagementControllerProvider = subscriptionManagementControllerProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.analyticControllerProvider = analyticControllerProvider;
  }

  @Override
  public ControllerCreator get() {
    // Java evaluates arguments left to right, so the controllers are resolved in the order
    // purchase, subscriptions, dialog, subscription management, profile, analytics. If, for
    // example, the dialog Provider throws, the first two controllers have already been built and
    // the last three are never requested. Each get() call resolves all six again.
    return provideControllerCreator(module, purchaseControllerProvider.get(), subscriptionsControllerProvider.get(), dialogControllerProvider.get(), subscriptionManagementControllerProvider.get(), profileControllerProvider.get(), analyticControllerProvider.get());
  }

  public static PaymentModule_ProvideControllerCreatorFactory create(PaymentModule module,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<SubscriptionsController> subscriptionsControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<SubscriptionManagementController> subscriptionManagementControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<AnalyticController> analyticControllerProvider) {
    // Equivalent to calling the constructor directly with the same seven arguments.
    return new PaymentModule_ProvideControllerCreatorFactory(module, purchaseControllerProvider, subscriptionsControllerProvider, dialogControllerProvider, subscriptionManagementControllerProvider, profileControllerProvider, analyticControllerProvider);
  }

  public static ControllerCreator provideControllerCreator(PaymentModule instance,
      PurchaseController purchaseController, SubscriptionsController subscriptionsController,
      DialogController dialogController,
      SubscriptionManagementController subscriptionManagementController,
      ProfileController profileController, AnalyticController analyticController) {
    // Callers that already hold the six controllers can use this static method to reach the module
    // directly; a null ControllerCreator from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideControllerCreator(purchaseController, subscriptionsController, dialogController, subscriptionManagementController, profileController, analyticController));
  }
}
