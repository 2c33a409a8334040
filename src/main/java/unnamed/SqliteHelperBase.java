/*
 * Abstract base joining SupportSQLiteOpenHelper with Closeable, so subclasses work in
 * try-with-resources.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.io.Closeable;

public abstract class SqliteHelperBase implements SupportSQLiteOpenHelper, Closeable {}
