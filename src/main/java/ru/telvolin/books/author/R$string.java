/*
 * Holds static integer identifiers for the author card's string resources, one field per resource,
 * which code passes to resource lookups in place of literal text. The fields are public and
 * static, so any class can read them without an instance.
 */
package ru.telvolin.books.author;

public final class R$string {
    public static int author_card_add_to_favourites = 2131951716;
    public static int author_card_audio_translators = 2131951717;
    public static int author_card_author_performer = 2131951718;
    public static int author_card_authors_audiobooks = 2131951719;
    public static int author_card_authors_books = 2131951720;
    public static int author_card_authors_comics = 2131951721;
    public static int author_card_authors_podcasts = 2131951722;
    public static int author_card_genres = 2131951723;
    public static int author_card_host_podcasts = 2131951724;
    public static int author_card_publishers = 2131951725;
    public static int author_card_remove_from_favourites = 2131951726;
    public static int author_card_series = 2131951727;
    public static int author_card_translators = 2131951728;
}
