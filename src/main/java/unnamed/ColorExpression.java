/*
 * Holds one colour expression, built once when the class first loads: an ARGB value is packed with
 * ColorFactory.color and wrapped as a literal.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.ColorLiteral;
import org.maplibre.compose.expressions.ast.Expression;

/**
 * Static holder of a layer's default colour expression (black).
 */
public final class ColorExpression {
    public static final Expression defaultValue = ColorLiteral.of(ColorFactory.color(0xFF000000L));

    private ColorExpression() {
    }
}
