/*
 * An immutable wind reading: level, speed and direction are fixed at construction and read
 * straight from public fields.
 */
package unnamed;

/** Wind at one altitude level (km) of an hour: speed in km/h, direction in degrees. */
public final class Segment {
    public final float level;
    public final float speed;
    public final float direction;

    public Segment(float level, float speed, float direction) {
        this.level = level;
        this.speed = speed;
        this.direction = direction;
    }
}
