/*
 * Forwards authentication outcomes to an SSOAuthForm: a success clears the form's content, and an
 * error is passed on to the form's own error handler.
 */
package ru.telvolin.sso.view;

import ru.telvolin.sso.network.AuthStateListener;

public final class SSOAuthFormDelegate implements AuthStateListener {
    public final SSOAuthForm form;

    public SSOAuthFormDelegate(SSOAuthForm authForm) {
        this.form = authForm;
    }

    @Override
    public final void onSuccess() {
        form.clearContent();
    }

    @Override
    public final void onError() {
        form.onError();
    }

}
