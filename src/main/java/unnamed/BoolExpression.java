/*
 * Holds one false boolean literal, built once at class load and shared by every layer that needs
 * this default.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.BooleanLiteral;
import org.maplibre.compose.expressions.ast.Expression;

/**
 * Static holder of a layer's default flag expression (false).
 */
public final class BoolExpression {
    public static final Expression defaultValue = BooleanLiteral.of(false);

    private BoolExpression() {
    }
}
