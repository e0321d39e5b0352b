/*
 * Builds three lookup tables that turn the ordinal of an EventType, MessageTypeDto or Sender
 * constant into a case number starting at 1, for switch statements over these network types. Each
 * table is sized to its enum's current value count and filled once when the class loads. Each
 * entry is set inside its own try block, so a constant missing at run time leaves only its own
 * slot at 0 and class loading still succeeds.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.EventType;
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto;
import ru.telvolin.support_chat.data.network.dto.Sender;

public abstract class DtoSwitchMaps {
  public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$EventType;

  public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto;

  public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$Sender;

  static {
    int[] eventTypes = new int[EventType.values().length];
    try {
      // Indexes by ordinal() rather than by fixed position, so reordering the EventType constants
      // still maps PUSH to 1 and UPDATE to 2.
      eventTypes[EventType.PUSH.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      eventTypes[EventType.UPDATE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$ru$mts$support_chat$data$network$dto$EventType = eventTypes;
    int[] messageTypes = new int[MessageTypeDto.values().length];
    try {
      messageTypes[MessageTypeDto.CLOSE_CHAT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // For example, if TEXT is declared second, messageTypes[1] becomes 2; slots for constants
      // not listed here stay 0.
      messageTypes[MessageTypeDto.TEXT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      messageTypes[MessageTypeDto.FILE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      messageTypes[MessageTypeDto.COMMAND.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      messageTypes[MessageTypeDto.SURVEY.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      messageTypes[MessageTypeDto.SUGGESTION.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto = messageTypes;
    int[] senders = new int[Sender.values().length];
    try {
      senders[Sender.CLIENT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      senders[Sender.OPERATOR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      senders[Sender.SYSTEM.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      senders[Sender.BOT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$ru$mts$support_chat$data$network$dto$Sender = senders;
  }
}
