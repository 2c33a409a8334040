/*
 * Abstract type that adds no members to AnimationStateRoot, for subclasses to extend.
 */
package unnamed;

public abstract class BaseAnimationState extends AnimationStateRoot {}
