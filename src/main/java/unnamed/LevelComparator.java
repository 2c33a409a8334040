/*
 * Sorts ProfileLevel objects by pressure in descending order by comparing b to a, so 1000 hPa
 * comes before 850 hPa; any other kind throws IllegalStateException.
 */
package unnamed;

import java.util.Comparator;

/**
 * A comparator; kind 25 orders ProfileLevels from high to low pressure.
 */
public final class LevelComparator implements Comparator {
    public final int kind;

    public LevelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 25) {
            return Float.compare(((ProfileLevel) b).pressure, ((ProfileLevel) a).pressure);
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
