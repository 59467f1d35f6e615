package commands;

/** The command types of the driver levels screen. */
public enum LevelsCommandType {
    SET_LEVELS
}
