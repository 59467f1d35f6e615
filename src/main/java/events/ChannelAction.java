/*
 * Enumerates channel actions: exit, switching the channel, and saving.
 */
package events;

public enum ChannelAction {

    EXIT,
    SWITCH_CHANNEL,
    SAVE;
}
