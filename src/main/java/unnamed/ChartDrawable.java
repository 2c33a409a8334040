/*
 * Lets a ChartDrawable serve as a one-argument callback wherever a LevelValueSelector is expected.
 * Its static symbolLayer lets Java map code add a maplibre-compose symbol layer: it takes the
 * layer's full argument list in positional order, and only the named icon arguments are forwarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import org.maplibre.compose.expressions.ast.Expression;
import org.maplibre.compose.layers.LayersKt;
import org.maplibre.compose.sources.GeoJsonSource;

/**
 * A function of one argument (Kotlin Function1), and so a LevelValueSelector (the forecast
 * screen's column holds its callbacks as that); FloatAnimatable calls it ValueConsumer.
 */
public interface ChartDrawable extends LevelValueSelector {

    /**
     * maplibre-compose's SymbolLayer with every parameter in order, the ones the map uses
     * named (icon image, colour, halo colour and width, anchor); the others keep their defaults.
     */
    static void symbolLayer(String id, GeoJsonSource source, Object p3, float p4, Object p5, boolean p6,
            Object p7, Object p8,
            Object p9, Object p10, Object p11, Expression iconImage, Object p13, Expression iconColor,
            Expression iconHaloColor, Expression iconHaloWidth, Object p17, Object p18, Object p19, Object p20,
            Object p21, Object p22, Object p23, Object p24, Expression iconAnchor, Object p26, Object p27,
            Expression p28, Object p29, Expression p30, Object p31, Object p32, Object p33, Object p34,
            Object p35, Object p36, Object p37, Object p38, Object p39, Object p40, Object p41, Object p42,
            Object p43, Object p44, Object p45, Object p46, Object p47, Object p48, Object p49, Object p50,
            Object p51, Object p52, Object p53, Object p54, Object p55, Object p56, Object p57, Object p58,
            Object p59, Object p60, Object p61, Object p62, Object p63, Object p64, Composer composer,
            int changed, int changed1) {
        // Forwards, in this order, id, source, icon image, colour, halo colour, halo width and
        // anchor, with the caller's composer. The two nulls and the final 0 are passed as they
        // stand.
        LayersKt.SymbolLayer(id, source, iconImage, iconColor, iconHaloColor, iconHaloWidth, iconAnchor, null, null,
                composer, 0);
    }
}
