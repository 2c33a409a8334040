/*
 * Concrete policy that only forwards its delegate and selector to the base class.
 */
package unnamed;

public final class ChainedPolicy extends PolicyBase 
{

    public ChainedPolicy(PolicyDelegate delegate, PolicySelector valueSelector)
    {
        super(delegate, valueSelector);
    }

}
