/*
 * Static delegates so Java code can reach Kotlin range functions, Room's column lookup and Compose
 * state builders by plain method names. mutableStateOf and rememberUpdatedState return the
 * project's Selection type rather than a Compose state.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Static holder of kotlin.ranges.RangesKt functions, with Room and Compose state members. Each
 * member hands over to the function named in its comment.
 */
public final class MathUtils {
    private MathUtils() {
    }

    // coerceIn(float)
    public static float clamp(float value, float minimum, float maximum) {
        // coerceIn throws IllegalArgumentException when minimum exceeds maximum, as in clamp(5f,
        // 3f, 1f). Otherwise 5 with bounds 0 and 3 gives 3.
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // coerceIn(int)
    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // coerceIn(float)
    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // Room's SQLiteStatementUtil.getColumnIndexOrThrow
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        // The returned index is 0-based, and the call throws when the statement's result has no
        // column with that name.
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    // until
    public static IntRange rangeUntil(int start, int end) {
        // until excludes end: rangeUntil(2, 5) holds 2, 3 and 4. An end at or below start gives an
        // empty range.
        return RangesKt.until(start, end);
    }

    // Compose rememberUpdatedState
    public static <T> androidx.compose.runtime.State<T> rememberUpdated(T value, androidx.compose.runtime.Composer composer) {
        // Must be called during composition. The same State is kept across recompositions and set
        // to value on each one.
        return androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    // Compose mutableStateOf, as the Stüve chart holds its states
    public static Selection mutableStateOf(Object value) {
        // Not remembered: each call makes a new Selection, so inside a composable it starts afresh
        // on every recomposition unless it is kept elsewhere.
        return new Selection(value);
    }

    // Compose rememberUpdatedState (remember { mutableStateOf(value) } set to value), as the Stüve chart holds its states
    public static Selection rememberUpdatedState(Object value, androidx.compose.runtime.Composer composer) {
        // The first call at this slot finds nothing and stores a new Selection. Later calls find
        // that same object and only update it, so it persists while the composable stays at that
        // position.
        Object state = composer.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = new Selection(value);
            composer.updateRememberedValue(state);
        }
        ((Selection) state).setValue(value);
        return (Selection) state;
    }

    // Compose mutableStateOf
    public static <T> androidx.compose.runtime.MutableState<T> createState(T value) {
        // With structuralEqualityPolicy, a new value that equals the old one by equals counts as
        // no change, so readers are not invalidated.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    // Compose rememberUpdatedState
    public static <T> androidx.compose.runtime.State<T> toSelection(T value, androidx.compose.runtime.Composer composer) {
        // This is the same delegate as rememberUpdated; despite its name, it returns Compose's
        // State, not a Selection.
        return androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
