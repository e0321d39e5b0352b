/*
 * Holds the account feature flags that initialize stores in ServiceLocator.accountConfig. Every
 * flag defaults to false, so SSOAccountConfig() enables none of them.
 */
package ru.telvolin.sso.account

public class SSOAccountConfig(
    public val isOnlyMtsAccountAllowed: Boolean = false,
    public val isFixedNumbersAllowed: Boolean = false,
    public val isVirtualNumberAllowed: Boolean = false,
    public val isMgtsAllowed: Boolean = false,
    public val isLbsvAllowed: Boolean = false,
    public val isMrmskAllowed: Boolean = false,
    public val isAllowCreateAccount: Boolean = false,
    public val isEmailAllowed: Boolean = false,
    public val isCISAllowed: Boolean = false,
    public val isAvatarSyncEnabled: Boolean = false,
    public val isSignSyncEnabled: Boolean = false,
) {
    /**
     * Empty companion object; it gives the type a Companion that extension functions can target.
     */
    public companion object
}
