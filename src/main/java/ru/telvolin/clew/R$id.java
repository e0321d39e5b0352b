/*
 * Holds integer resource IDs for two views of this package.
 */
package ru.telvolin.clew;

public final class R$id {
    public static int fragmentHolder = 2131362400;
    public static int menuFragmentHolder = 2131362583;
}
