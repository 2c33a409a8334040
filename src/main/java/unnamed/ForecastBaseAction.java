/*
 * Abstract action base for forecast code that adds no members to Logger2.
 */
package unnamed;

public abstract class ForecastBaseAction extends Logger2 {
}
