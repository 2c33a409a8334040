package unnamed;

/**
 * R8 holder of an outlined step (a - b) * t + c, the linear interpolation from c towards a by the
 * fraction t when b equals c.
 */
public final class u8 {
    private u8() {
    }

    public static float a(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
