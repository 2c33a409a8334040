/*
 * Exposes one shared constant that reports the algorithm mode as not FIPS.
 */
package unnamed;

public final class FipsAlgorithmSettings implements AlgorithmPolicy {

    public static final FipsStatus algorithmMode = FipsStatus.ALGORITHM_NOT_FIPS;
}
