/*
 * Holds int identifiers for the player's drawable resources, one static field per name. The names
 * cover cast, playback, sleep timer, speed and snowflake icons. The fields are static but not
 * final, so they are not compile-time constants: callers read the current values at run time
 * instead of having them inlined.
 */
package ru.telvolin.books.player;

public final class R$drawable {
  public static int ic_chrome_cast_phone = 2131231383;

  public static int ic_chromecast = 2131231384;

  public static int ic_chromecast_device = 2131231385;

  public static int ic_player_big_pause = 2131231731;

  public static int ic_player_big_play = 2131231732;

  public static int ic_player_catalog = 2131231733;

  public static int ic_player_forward = 2131231737;

  public static int ic_player_part_stop = 2131231739;

  public static int ic_player_pause = 2131231740;

  public static int ic_player_play = 2131231741;

  public static int ic_player_previous = 2131231742;

  public static int ic_player_seek_back = 2131231743;

  public static int ic_player_seek_forward = 2131231744;

  public static int ic_player_selected = 2131231745;

  public static int ic_player_sleep_timer = 2131231746;

  public static int ic_player_sleep_timer_fill = 2131231747;

  /**
   * Eight speed fields follow in a row, from ic_player_speed_0_5 to ic_player_speed_2_5. A speed
   * whose suffix is not in this list has no field here.
   */
  public static int ic_player_speed_0_5 = 2131231748;

  public static int ic_player_speed_0_75 = 2131231749;

  public static int ic_player_speed_1 = 2131231750;

  public static int ic_player_speed_1_25 = 2131231751;

  public static int ic_player_speed_1_5 = 2131231752;

  public static int ic_player_speed_1_75 = 2131231753;

  public static int ic_player_speed_2 = 2131231754;

  public static int ic_player_speed_2_5 = 2131231755;

  /**
   * The snowflake icons come as a pair, one off field and one on field.
   */
  public static int ic_snowflake_off = 2131231781;

  public static int ic_snowflake_on = 2131231782;

}
