/*
 * Builds a fixed lookup table that turns a ChatItemType position into a small case number,
 * starting at 1, that switch statements can branch on. The table is filled once when the class is
 * first loaded and is then shared through a public static field.
 */
package ru.telvolin.support_chat;

public abstract class ActionSwitchMap {
  public static final int[] $SwitchMap$ru$mts$support_chat$ChatItemType;

  static {
    // Sized by the current count of ChatItemType values; any slot not assigned below stays 0,
    // which matches no case number.
    int[] mapping = new int[ChatItemType.values().length];
    try {
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      // Positions are not numbered in order: positions 8 through 11 get 6 through 9, and positions
      // 5 through 7 then get 10 through 12, so position 5 maps to 10 rather than 6.
      mapping[8] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[9] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[10] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[11] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[5] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[6] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      ChatItemType.Companion companion = ChatItemType.Companion;
      mapping[7] = 12;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$ru$mts$support_chat$ChatItemType = mapping;
  }
}
