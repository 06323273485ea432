package app.programlist;

/**
 * An action of the program list (EPG) screen (SelectChannel, SelectDate, UpdateDate).
 */
public interface ProgramListAction {
}
