package app.compose.preview

import androidx.compose.foundation.layout.FillElement
import app1001.common.domain.model.Image
import e2.l0_2
import app.ui.compose.a1_2
import i1.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import rh.i0_2
import tv.app1001.android.R
import w0.Composer
import w0.p1_2

/**
 * Content lambda whose layout depends on kind: 0 draws image at full size with the
 * logo_placeholder painter as its placeholder, 1 does the same with no placeholder, and any other
 * value draws it inside a box using the gradientColors modifier.
 */
class ImageContent(
    val image: Image,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch repeats the skip test. (changed and 0xb) == 2 holds only when bit 1 is set
        // and bits 0 and 3 are clear. For example, 2 or 6 pass while 3 or 10 do not.
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip this group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                val placeholderPainter = sg.d_2.m3(R.drawable.logo_placeholder, composer, 0)
                val contentScale = cn.f_2.o
                val placeholder = dn.e_2(placeholderPainter, 1f, null, contentScale)
                a1_2.d(image, null, fillElement, null, placeholder, null, null, null, 0f, null, 0, null, composer, Image.`$stable` or 33200, 0, 4072)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                a1_2.d(image, null, fillElement, null, null, null, null, null, 0f, null, 0, null, composer, Image.`$stable` or 432, 0, 4088)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val boxModifier: Modifier = androidx.compose.foundation.a.f(i1.k_2.b, a1_2.e1(composer).d())
                val measurePolicy: l0_2 = b0.r_2.e(fa.f_2.y, false)
                // The key hash, locals and materialized modifier for the box are all read before
                // a0() below, and the image call comes after the box node is set up.
                val composerImpl = composer as w0.o_2
                val compositeKeyHash = composerImpl.P
                val localMap: p1_2 = composerImpl.n()
                val materializedModifier: Modifier = lb.a.k1(composer, boxModifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    i0_2.m0()
                }
                // Emit the box layout node
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, measurePolicy, g2.e_2.f)
                i0_2.R0(composer, localMap, g2.e_2.e)
                val setCompositeKeyHash = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    l3.g_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                i0_2.R0(composer, materializedModifier, g2.e_2.c)
                val imageModifier: Modifier = androidx.compose.foundation.layout.b_2.a.b()
                val gradientColors = arrayOf(
                    p1.v_2(p1.v_2.h),
                    p1.v_2(p1.v_2.b(p1.v_2.b, 0.5f)),
                )
                // This call sits between the box's a0() and the single s(true) that follows, so
                // the image is emitted within that box. Keep it between them.
                a1_2.d(image, null, mn.b_2.v1(imageModifier, sg.d_2.O2(gradientColors)), null, null, null, xm.s_2.j, null, 0f, null, 0, null, composer, Image.`$stable` or 1572912, 0, 4024)
                composerImpl.s(true)
            }
        }
    }
}
