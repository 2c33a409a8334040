/*
 * Three choices whose ordinals follow the declaration order AUTO, LIGHT, DARK.
 */
package unnamed

/** The app theme setting; AUTO follows the system. */
enum class ThemePreference {
    AUTO,
    LIGHT,
    DARK,
}
