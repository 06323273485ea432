package app.profile.ui

import androidx.compose.foundation.layout.FillElement
import app.settings2.SettingsViewState
import app.ui.theme.AppColors
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.lambdas.t9_2
import o2.h0_2
import t2.d0_2
import timber.log.Timber
import tv.app1001.android.R
import w0.Composer

/**
 * Index 0 draws the phone and email block; any other index draws a box and column whose content is
 * this class again with index 0.
 */
class ContactInfoContent(
    private val contact: SettingsViewState,
    private val index: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        when (index) {
            0 -> registeredPhoneNumber(composer, i)
            else -> contactColumn(composer, i)
        }
    }

    private fun registeredPhoneNumber(composer: Composer, i: Int) {
        // When the low flag bits equal 2 and B() holds, the call ends after Q() and emits nothing.
        if ((i and 0xb) == 2) {
            val composerImpl = composer as w0.o_2
            if (composerImpl.B()) {
                composerImpl.Q()
                return
            }
        }
        val phoneLabel = z6.c_2.b(R.string.registeredPhoneNumber, composer, 0)
        val labelSize = kotlin.jvm.internal.k_2.o1(16)
        val labelColor = h2.a1_2.e1(composer).g()
        val labelWeight = d0_2.e
        t9_2.b(
            phoneLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            h0_2(labelColor, labelSize, labelWeight, 0L, 0, 0, 0L, 16777208), composer, 0, 0, 65534,
        )
        val phoneNumber = contact.userPhoneNumber
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // International format, or the number as stored when it can't be parsed.
        val formatted = try {
            // With a null default region, only numbers written with a leading '+' parse. For
            // example, "+14155552671" becomes "+1 415-555-2671"; anything else throws and falls
            // back.
            phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            // The failure is logged at debug level only, so the raw number is still shown.
            Timber.d(e)
            phoneNumber
        }
        val valueSize = kotlin.jvm.internal.k_2.o1(14)
        val valueColor = AppColors.valueText
        val valueWeight = d0_2.c
        t9_2.b(
            formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            h0_2(valueColor, valueSize, valueWeight, 0L, 0, 0, 0L, 16777208), composer, 0, 0, 65534,
        )
        // This is emitted before the email check, so it is present even when no email follows.
        androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.g(i1.k_2.b, 8f), composer)
        // An empty email drops both the label and the value, not just the value.
        if (contact.userEmail.length > 0) {
            val emailLabel = z6.c_2.b(R.string.registeredEmail, composer, 0)
            val emailLabelSize = kotlin.jvm.internal.k_2.o1(16)
            val emailLabelColor = h2.a1_2.e1(composer).g()
            val emailLabelWeight = d0_2.e
            t9_2.b(
                emailLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                h0_2(emailLabelColor, emailLabelSize, emailLabelWeight, 0L, 0, 0, 0L, 16777208), composer, 0, 0, 65534,
            )
            val email = contact.userEmail
            val emailSize = kotlin.jvm.internal.k_2.o1(14)
            // This reuses the phone value's color and weight, so both values look alike.
            t9_2.b(
                email, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                h0_2(valueColor, emailSize, valueWeight, 0L, 0, 0, 0L, 16777208), composer, 0, 0, 65534,
            )
        }
    }

    private fun contactColumn(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as w0.o_2
            if (composerImpl.B()) {
                composerImpl.Q()
                return
            }
        }
        // Outer box node.
        val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
        val boxPolicy = b0.r_2.e(fa.f_2.y, false)
        val composerImpl = composer as w0.o_2
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.n()
        val boxModifier = lb.a.k1(composer, fillModifier)
        val nodeFactory = g2.e_2.b
        val validApplier = composerImpl.a_2 is w0.e_2
        // This is checked once and reused for the column, and it throws before any node is
        // started.
        if (!validApplier) {
            rh.i0_2.m0()
            throw NullPointerException()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = g2.e_2.f
        rh.i0_2.R0(composer, boxPolicy, setMeasurePolicy)
        val setLocals = g2.e_2.e
        rh.i0_2.R0(composer, boxLocals, setLocals)
        val setKeyHash = g2.e_2.i
        // The key hash is written for a new node or when it differs from L(), so an unchanged hash
        // is not rewritten.
        if (composerImpl.O || composerImpl.L() != boxKeyHash) {
            l3.g_2.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = g2.e_2.c
        rh.i0_2.R0(composer, boxModifier, setModifier)
        // Padded, scrolling column node inside the box.
        val columnModifier = androidx.compose.foundation.a.s(
            androidx.compose.foundation.layout.a.p(fillModifier, 16f),
            androidx.compose.foundation.a.p(composer),
        )
        // The 14f spacing applies between the column's children.
        val columnPolicy = b0.z_2.a(b0.n_2.g(14f), fa.f_2.U, composer, 6)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val materializedColumnModifier = lb.a.k1(composer, columnModifier)
        if (!validApplier) {
            rh.i0_2.m0()
            throw NullPointerException()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.j0()
        }
        rh.i0_2.R0(composer, columnPolicy, setMeasurePolicy)
        rh.i0_2.R0(composer, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != columnKeyHash) {
            l3.g_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        rh.i0_2.R0(composer, materializedColumnModifier, setModifier)
        // Contact details are always laid out left to right.
        sg.d_2.s(
            h2.a2_2.l.c(b3.k_2.Ltr),
            e1.c_2.c(-26708962, ContactInfoContent(contact, 0), composer),
            composer,
            56,
        )
        // These close the column and then the box, the reverse of the order they were opened; both
        // are required.
        composerImpl.s(true)
        composerImpl.s(true)
    }
}
