package app.data;

/**
 * Thrown when text given to DataDocument or DataNode is not the JSON they expect.
 */
public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }
}
