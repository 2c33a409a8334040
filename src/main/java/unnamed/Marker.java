package unnamed;

/** The point tapped or dragged on the Stüve chart, in pixels: x gives the temperature, y the pressure. */
public final class Marker {
    public final float x;
    public final float y;

    public Marker(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
