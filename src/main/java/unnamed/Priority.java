/*
 * Three levels, with ordinal order HIGH, MEDIUM, LOW.
 */
package unnamed;

public enum Priority {
    HIGH,
    MEDIUM,
    LOW
}
