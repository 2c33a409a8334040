/*
 * Calls Compose's AnimatedContent from Java-facing arguments, replacing each null with the usual
 * default and adapting the untyped lambdas to the shapes AnimatedContent expects.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** AnimatedContent handed over in Kotlin (its JVM signature takes value classes); nulls are its defaults. */
internal object AnimatedContents {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animatedContent(targetState: Any?, modifier: Modifier?, transitionSpec: ChartDrawable?, contentAlignment: Alignment?, label: String,
                        contentKey: ChartDrawable?, content: Any, composer: Composer) =
        ComposeHandOver.run(composer) {
            // A null transitionSpec gives a fade-in with fade-out crossfade, and a given spec must
            // return a ContentTransform or the cast throws; a null contentKey keys on the state
            // itself, so every unequal target animates; content runs through
            // ComposeSupport.function4 with the scope, target, current composer and 0.
            AnimatedContent(targetState, modifier ?: Modifier,
                if (transitionSpec != null) ({ transitionSpec.invoke(this) as ContentTransform }) else ({ fadeIn() togetherWith fadeOut() }),
                contentAlignment ?: Alignment.TopStart, label, if (contentKey != null) ({ contentKey.invoke(it) }) else ({ it }),
                { target -> ComposeSupport.function4(content).invoke(this, target, currentComposer, 0) })
        }
}
