@file:JvmName("TextFieldValues")

package app.login

import androidx.compose.ui.text.input.TextFieldValue

/**
 * `TextFieldValue(text)` for the Java states (`new f0_2(text, 0L, 6)` in their decompiled form): Java cannot call
 * TextFieldValue's constructors, whose TextRange parameters are value classes.
 */
fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)
