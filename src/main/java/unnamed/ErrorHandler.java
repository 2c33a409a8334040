package unnamed;

import kotlin.jvm.functions.Function0;

/** What the database-error dialog does when the user chooses to close the app (a Kotlin Function0). */
public interface ErrorHandler extends Function0 {
}
