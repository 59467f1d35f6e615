package tasks;

/** The list widget of a screen's history (DriverCreditInfoActivity.historyList). */
public interface ConnectionState {
}
