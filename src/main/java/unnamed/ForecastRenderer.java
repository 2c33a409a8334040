/*
 * Function type that renders forecast state with a loading flag, three callbacks, a composer and a
 * change mask.
 */
package unnamed;

public interface ForecastRenderer extends FunctionBase {
    Object invokeWithState(Object state, Boolean isLoading, Object onRetry, Object onRefresh, Object onAction, ComposeSession composer, Integer changed);
}
