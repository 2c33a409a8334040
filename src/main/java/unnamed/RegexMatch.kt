/*
 * Rebuilds the match a Matcher has just found as a Kotlin MatchResult by searching the same
 * pattern again from the matcher's start offset.
 */
package unnamed

import java.util.regex.Matcher

/**
 * Static holder of the stdlib's Matcher.findNext result (MatcherMatchResult is private to the stdlib):
 * the match the matcher has just found, as a kotlin.text.MatchResult.
 */
object RegexMatch {
    @JvmStatic
    fun of(matcher: Matcher, input: CharSequence): MatchResult? = matcher.pattern().toRegex().find(input, matcher.start())
}
