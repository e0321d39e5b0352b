/*
 * Builds AuthorCardViewModel instances from one author model, passed in at each call, and six
 * dependencies taken from providers kept since construction. The component passes the providers in
 * through create. The assisted factory adapter then calls get with the author model, and get
 * resolves every provider afresh before handing everything to newInstance, which runs the
 * constructor. Between calls, nothing is shared except the provider references themselves.
 */
package ru.telvolin.books.author;

import javax.inject.Provider;

import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi;
import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.author.di.api.OutputAuthorCardApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.entity.pojo.author.BasePersonModel;

public final class AuthorCardViewModel_Factory {
    /**
     * Provider references are stored exactly as given and are only resolved inside get, so a null
     * provider fails there rather than at construction.
     */
    private final Provider<InputAuthorCardApi> inputAuthorCardApiProvider;
    private final Provider<OutputAuthorCardApi> outputAuthorCardApiProvider;
    private final Provider<AnalyticsAuthorCardApi> analyticsAuthorCardApiProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<BookWishService> bookWishServiceProvider;
    private final Provider<AuthorWishService> authorWishServiceProvider;

    public AuthorCardViewModel_Factory(
            Provider<InputAuthorCardApi> inputAuthorCardApiProvider,
            Provider<OutputAuthorCardApi> outputAuthorCardApiProvider,
            Provider<AnalyticsAuthorCardApi> analyticsAuthorCardApiProvider,
            Provider<ComposeClew> clewProvider,
            Provider<BookWishService> bookWishServiceProvider,
            Provider<AuthorWishService> authorWishServiceProvider) {
        this.inputAuthorCardApiProvider = inputAuthorCardApiProvider;
        this.outputAuthorCardApiProvider = outputAuthorCardApiProvider;
        this.analyticsAuthorCardApiProvider = analyticsAuthorCardApiProvider;
        this.clewProvider = clewProvider;
        this.bookWishServiceProvider = bookWishServiceProvider;
        this.authorWishServiceProvider = authorWishServiceProvider;
    }

    /**
     * Calls get on each of the six providers on every call, so whether two view models share a
     * dependency instance depends entirely on what each provider returns.
     */
    public AuthorCardViewModel get(BasePersonModel authorModel) {
        return newInstance(authorModel, inputAuthorCardApiProvider.get(), outputAuthorCardApiProvider.get(), analyticsAuthorCardApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), authorWishServiceProvider.get());
    }

    /**
     * Static entry point the component uses to build this factory; it only forwards to the
     * constructor.
     */
    public static AuthorCardViewModel_Factory create(Provider<InputAuthorCardApi> inputAuthorCardApiProvider, Provider<OutputAuthorCardApi> outputAuthorCardApiProvider, Provider<AnalyticsAuthorCardApi> analyticsAuthorCardApiProvider, Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider, Provider<AuthorWishService> authorWishServiceProvider) {
        return new AuthorCardViewModel_Factory(inputAuthorCardApiProvider, outputAuthorCardApiProvider, analyticsAuthorCardApiProvider, clewProvider, bookWishServiceProvider, authorWishServiceProvider);
    }

    /**
     * Runs the view model constructor directly with no provider lookup, so callers that already
     * hold resolved dependencies can use it.
     */
    public static AuthorCardViewModel newInstance(BasePersonModel authorModel, InputAuthorCardApi inputAuthorCardApi, OutputAuthorCardApi outputAuthorCardApi, AnalyticsAuthorCardApi analyticsAuthorCardApi, ComposeClew clew, BookWishService bookWishService, AuthorWishService authorWishService) {
        return new AuthorCardViewModel(authorModel, inputAuthorCardApi, outputAuthorCardApi, analyticsAuthorCardApi, clew, bookWishService, authorWishService);
    }
}
