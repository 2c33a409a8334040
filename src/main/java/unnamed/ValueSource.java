/*
 * Contract for anything that hands out a StringLiteral expression on request.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.StringLiteral;

abstract public interface ValueSource {
	
	StringLiteral get();

}
