@file:JvmName("PasswordRules")

package app.support

import app1001.common.domain.model.login.PasswordRegexRule

/**
 * Checks [password] against each rule of the password-regex list (svod/users/password-regex): every rule comes
 * back paired with whether its pattern matches. The JavaScript-style flags "i" and "m" of a rule apply.
 */
fun checkPasswordRules(
    password: String,
    rules: List<*>,
): List<Pair<PasswordRegexRule, Boolean>> = rules.map {
    val rule = (it as Pair<*, *>).first as PasswordRegexRule
    val options = buildSet {
        if ('i' in rule.flags) add(RegexOption.IGNORE_CASE)
        if ('m' in rule.flags) add(RegexOption.MULTILINE)
    }
    rule to Regex(rule.regex, options).containsMatchIn(password)
}

/** The new password and its confirmation match only when they are the same text. */
fun passwordsMatch(password: String, confirmPassword: String): Boolean = password == confirmPassword
