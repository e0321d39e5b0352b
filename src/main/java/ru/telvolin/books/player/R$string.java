/*
 * Holds int identifiers for the player's string resources. They cover notifications, downloads,
 * the cast sheet, episode info, playback speed and the sleep timer. Like the other resource
 * classes here, the fields are static and not final, so callers read the values at run time.
 */
package ru.telvolin.books.player;

public final class R$string {
  public static int audio_book_chapter_notification = 2131951713;

  public static int catalog_podcast_title = 2131951822;

  public static int catalog_title = 2131951823;

  /**
   * current_minutes_to_end_zero and minutes_to_end_zero pair by name with
   * current_minutes_to_end_plurals and minutes_to_end_plurals in R$plurals.
   */
  public static int current_minutes_to_end_zero = 2131952181;

  public static int minutes_to_end_zero = 2131952677;

  public static int notification_error_network_player = 2131952946;

  public static int notification_warning_load = 2131952976;

  public static int part_number = 2131953034;

  public static int player_chromecast_bottom_sheet_default_title = 2131953479;

  public static int player_chromecast_bottom_sheet_title = 2131953480;

  public static int player_content_info = 2131953481;

  public static int player_download_cancel_action = 2131953482;

  public static int player_download_downloading = 2131953484;

  public static int player_download_notification_channel_name = 2131953486;

  public static int player_download_removing = 2131953487;

  public static int player_episode_done_title = 2131953488;

  public static int player_episode_info_title = 2131953489;

  public static int player_episode_info_title_date = 2131953490;

  public static int player_episode_info_trailer_date_title = 2131953491;

  public static int player_episode_info_trailer_title = 2131953492;

  public static int player_speed_item = 2131953493;

  public static int player_speed_title = 2131953494;

  /**
   * The timer strings come in pairs: description off and on, start and stop.
   */
  public static int player_timer_description_off = 2131953495;

  public static int player_timer_description_on = 2131953496;

  public static int player_timer_minute_title = 2131953497;

  public static int player_timer_start = 2131953498;

  public static int player_timer_stop = 2131953499;

  public static int player_timer_time_for_chapter_end = 2131953500;

  public static int player_timer_title = 2131953501;

  public static int time_for_book_end = 2131953970;

}
