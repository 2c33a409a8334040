/*
 * Prepared-statement contract: bind parameters by index, step through result rows, read columns of
 * the current row, reset, and close.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    void bindDouble(int i, double d);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindText(int i, String str);

    void clearBindings();

    int getColumnCount();

    String getColumnName(int i);

    double getDouble(int i);

    long getLong(int i);

    String getText(int i);

    boolean isNull(int i);

    void reset();

    boolean step();

    /**
     * Reads column 0 of the current row as a boolean, so any non-zero value means true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0L;
    }
}
