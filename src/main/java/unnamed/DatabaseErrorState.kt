package unnamed

/** A database failure as the database-error dialog shows it. */
data class DatabaseErrorState(val message: String)
