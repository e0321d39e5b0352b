/*
 * Checks one URL string and reports the outcome as a ValidatorResult.
 */
package ru.telvolin.sso.network;

import ru.telvolin.sso.data.ValidatorResult;

public interface UrlValidator {
    ValidatorResult validate(String urlValue);
}
