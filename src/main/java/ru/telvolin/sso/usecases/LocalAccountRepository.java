package ru.telvolin.sso.usecases;

/**
 * Keeps one account name. hasAccount takes a flag that chooses whether the SSO account or the
 * other one is checked.
 */
public interface LocalAccountRepository {
    /**
     * Set account name to local storage
     *
     * @param account name.
     */
    void setLocalAccount(String account);

    /**
     * get account name from local storage
     *
     * @return name of account.
     */
    String getLocalAccount();

    /**
     * check whether the account exists
     *
     * @param isSsoAccount - selects which account is checked
     * @return true if account exists
     */
    boolean hasAccount(boolean isSsoAccount);
}
