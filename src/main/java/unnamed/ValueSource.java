package unnamed;

/**
 * Supplies a Measurement each time get is called.
 */
abstract public interface ValueSource {
	
	Measurement get();

}
