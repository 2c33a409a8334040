package unnamed;

/**
 * Transforms an input into a result.
 */
public interface Transformer2 {

     /**
      * Maps one TransformInput to one TransformResult.
      */
     TransformResult transform(TransformInput input);

}
