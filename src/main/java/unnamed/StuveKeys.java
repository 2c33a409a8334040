package unnamed;

public abstract class StuveKeys {
    /**
     * One shared key instance, created once when the class loads.
     */
    public static final NamedKey activeThetaKey = new NamedKey("StuveActiveThetaK");
}
