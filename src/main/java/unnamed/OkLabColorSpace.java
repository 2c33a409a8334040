/*
 * Converts between this space's three components and another three-value space, using two 3×3
 * matrices and a cubic step. f goes forward: forwardMatrix, sk1.s on each component,
 * backwardMatrix, then qg1.a with alpha and the target space. d and e run the inverses backward,
 * clamping first to the ranges that a and b report and cubing in between. d returns the first two
 * outputs packed into a long, and e returns the third. All four matrices are built once, when the
 * class loads.
 */
package unnamed;

public final class OkLabColorSpace extends h40 {
    /**
     * Stored column-major: output i is x × m[i] + y × m[i+3] + z × m[i+6]. The same layout holds
     * for backwardMatrix and both inverses.
     */
    public static final float[] forwardMatrix = e12.N(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, e12.q(w4.c.b, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    public static final float[] backwardMatrix = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
    /**
     * These inverses of the two matrices are read only by d and e.
     */
    public static final float[] forwardInverse = e12.I(forwardMatrix);
    public static final float[] backwardInverse = e12.I(backwardMatrix);

    /**
     * Component 0 ranges up to 1 and the other two up to 0.5. b gives the lower ends, 0 and -0.5.
     * Both match the clamps in d and e.
     */
    @Override
    public final float a(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final float b(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final long d(float x, float y, float z) {
        float clampedX = x < 0.0f ? 0.0f : x;
        if (clampedX > 1.0f) {
            clampedX = 1.0f;
        }
        if (y < -0.5f) {
            y = -0.5f;
        }
        if (y > 0.5f) {
            y = 0.5f;
        }
        if (z < -0.5f) {
            z = -0.5f;
        }
        if (z > 0.5f) {
            z = 0.5f;
        }
        float linear0 = (z * backwardInverse[6]) + ((y * backwardInverse[3]) + (clampedX * backwardInverse[0]));
        float linear1 = (z * backwardInverse[7]) + ((y * backwardInverse[4]) + (clampedX * backwardInverse[1]));
        float linear2 = (z * backwardInverse[8]) + ((y * backwardInverse[5]) + (clampedX * backwardInverse[2]));
        // Cubing keeps the sign, so a negative value stays negative; for example, -0.5 becomes
        // -0.125.
        float cubed0 = linear0 * linear0 * linear0;
        float cubed1 = linear1 * linear1 * linear1;
        float cubed2 = linear2 * linear2 * linear2;
        float outX = (cubed2 * forwardInverse[6]) + ((cubed1 * forwardInverse[3]) + (cubed0 * forwardInverse[0]));
        float outY = (cubed2 * forwardInverse[7]) + ((cubed1 * forwardInverse[4]) + (cubed0 * forwardInverse[1]));
        // both results packed into one long, first in the high half
        return (((long) Float.floatToRawIntBits(outX)) << 32) | (Float.floatToRawIntBits(outY) & 4294967295L);
    }

    @Override
    public final float e(float x, float y, float z) {
        float clampedX = x < 0.0f ? 0.0f : x;
        if (clampedX > 1.0f) {
            clampedX = 1.0f;
        }
        if (y < -0.5f) {
            y = -0.5f;
        }
        if (y > 0.5f) {
            y = 0.5f;
        }
        if (z < -0.5f) {
            z = -0.5f;
        }
        if (z > 0.5f) {
            z = 0.5f;
        }
        float linear0 = (z * backwardInverse[6]) + ((y * backwardInverse[3]) + (clampedX * backwardInverse[0]));
        float linear1 = (z * backwardInverse[7]) + ((y * backwardInverse[4]) + (clampedX * backwardInverse[1]));
        float linear2 = (z * backwardInverse[8]) + ((y * backwardInverse[5]) + (clampedX * backwardInverse[2]));
        // Only the third row of forwardInverse is used here, which gives the output that d leaves
        // out.
        float partial = (linear1 * linear1 * linear1 * forwardInverse[5]) + (linear0 * linear0 * linear0 * forwardInverse[2]);
        return (linear2 * linear2 * linear2 * forwardInverse[8]) + partial;
    }

    @Override
    public final long f(float x, float y, float z, float alpha, h40 colorSpace) {
        // Runs forwardMatrix first, then sk1.s on each result, then backwardMatrix. Unlike d and
        // e, f clamps no input.
        float linear0 = (z * forwardMatrix[6]) + ((forwardMatrix[3] * y) + (x * forwardMatrix[0]));
        float linear1 = (z * forwardMatrix[7]) + ((forwardMatrix[4] * y) + (x * forwardMatrix[1]));
        float linear2 = (z * forwardMatrix[8]) + ((forwardMatrix[5] * y) + (x * forwardMatrix[2]));
        float root0 = sk1.s(linear0);
        float root1 = sk1.s(linear1);
        float root2 = sk1.s(linear2);
        return qg1.a((root2 * backwardMatrix[6]) + ((root1 * backwardMatrix[3]) + (root0 * backwardMatrix[0])), (root2 * backwardMatrix[7]) + ((root1 * backwardMatrix[4]) + (root0 * backwardMatrix[1])), (root2 * backwardMatrix[8]) + ((root1 * backwardMatrix[5]) + (root0 * backwardMatrix[2])), alpha, colorSpace);
    }

    /**
     * id, model and name go straight to h40.
     */
    public OkLabColorSpace(int id, long model, String name) {
        super(id, model, name);
    }
}
