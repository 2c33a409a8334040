/*
 * Builds the 0 dp literal once when the class loads and shares it as a static default.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.DpLiteral;
import org.maplibre.compose.expressions.ast.Expression;

/**
 * Static holder of a layer's default size expression (0 dp).
 */
public final class FloatExpression {
    public static final Expression defaultValue = DpLiteral.of(0.0F);

    private FloatExpression() {
    }
}
