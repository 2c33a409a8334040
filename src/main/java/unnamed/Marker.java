/*
 * Both coordinates are final, so a moved pointer needs a new Marker. Callers must pass y first,
 * since the parameter order reverses the field order.
 */
package unnamed;

/**
 * The point tapped or dragged on the Stüve chart, in pixels: x gives the temperature, y the pressure.
 * The pointer handler (GestureZoomCoroutine) builds it vertical first; whether it is the final one a
 * tap leaves is not kept, as nothing reads it.
 */
public final class Marker {
    public final float x;
    public final float y;

    public Marker(float y, float x, boolean isFinal) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
