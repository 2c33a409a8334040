/*
 * DataModeMenuItems lists these in declaration order, so reordering them reorders the menu.
 */
package unnamed

/** Where forecasts come from: Open-Meteo, the bundled teaching data, or generated days. */
enum class DataMode {
    REAL,
    SIMULATED,
    FAKE,
}
