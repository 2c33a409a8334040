package unnamed;

/**
 * Continuation step that validates the incoming result and hands it back unchanged.
 */
public final class ValidatingTransformer extends ib0 {

    public ValidatingTransformer(
            final hb0 completion,
            final kc0 context
    ) {
        super(completion, context);
    }

    @Override
    public final Object s(final Object result) {
        // vn1.G sees the result first, and the same object is returned.
        vn1.G(result);

        return result;
    }
}
