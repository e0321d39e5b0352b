/*
 * Holds static int view IDs for the avatar layout's root, its placeholder image and its text view.
 */
package ru.telvolin.design.avatar;

public final class R$id {
    public static int avatarPlaceholderImageView = 2131361941;
    public static int avatarTextView = 2131361942;
    public static int rootLayout = 2131363113;
}
