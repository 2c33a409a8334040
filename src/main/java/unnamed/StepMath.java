/*
 * A single stateless float formula.
 */
package unnamed;

/**
 * Static holder of a step (a - b) * t + c; here it advances a value along a rate: the value
 * at next is value + (next - from) * rate.
 */
public final class StepMath {
    private StepMath() {
    }

    public static float advance(float next, float from, float rate, float value) {
        // For next 5, from 3, rate 2 and value 1, the result is (5 - 3) * 2 + 1 = 5.
        return (next - from) * rate + value;
    }
}
