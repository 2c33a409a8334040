package unnamed;

/**
 * The settings object that ValueHolder2 keeps and SwitchableTask passes on; no member of it is called.
 */
public class Settings {
}
