/*
 * Checks checkPasswordRules against four regex rules. Each rule starts paired with null, and the
 * call returns the rules in order, each paired with whether the password matches. Also checks that
 * passwordsMatch compares exactly, so case and trailing spaces count.
 */
package app.support

import app1001.common.domain.model.login.PasswordRegexRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordRulesTest {
    private val rules: List<Pair<PasswordRegexRule, Boolean?>> = listOf(
        PasswordRegexRule("length", "^.{8,}$") to null,
        PasswordRegexRule("digit", "[0-9]") to null,
        PasswordRegexRule("upper", "[A-Z]", "g") to null,
        PasswordRegexRule("letter", "[a-z]", "i") to null,
    )

    @Test
    fun eachRuleReportsWhetherThePasswordMatchesIt() {
        // "abc1" is too short for {8,} and has no A–Z, so length and upper are false while digit
        // and letter match.
        assertEquals(listOf(false, true, false, true), checkPasswordRules("abc1", rules).map { it.second })
        assertEquals(listOf(true, true, true, true), checkPasswordRules("Secret123", rules).map { it.second })
        // "i" makes a lower-case class match upper-case letters too.
        assertEquals(listOf(true, false, true, true), checkPasswordRules("ABCDEFGH", rules).map { it.second })
        // An empty password still yields one entry per rule, in the same order.
        assertEquals(rules.map { it.first }, checkPasswordRules("", rules).map { it.first })
        assertEquals(emptyList<Any>(), checkPasswordRules("anything", emptyList<Any>()))
    }

    @Test
    fun confirmationMustBeTheSameText() {
        assertTrue(passwordsMatch("Secret123", "Secret123"))
        assertFalse(passwordsMatch("Secret123", "secret123"))
        assertFalse(passwordsMatch("Secret123", "Secret123 "))
    }
}
