package app.serial

import bo.f_2

import nk.k_2
import pk.q1_2

class SerialDescriptorBuilder(
  val serializer: mk.g_2,
  val kind: Int
) : Function1<kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, Unit> {
  override fun invoke(a1: kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) {
    // Kind 0 adds one element per entry of serializer.e; any other kind builds the sealed form.
    when (kind) {
      0 -> {
        for ((key, value) in serializer.e.entries)
          a1.a(key, value.descriptor, emptyList(), false)
      }

      else -> {
        a1.a("type", q1_2.b, emptyList(), false)
        // The value descriptor is filled by kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder kind-0 builder over the same serializer.
        a1.a("value", f_2.r(
          "kotlinx.serialization.Sealed<" + serializer.a_2.i() + ">",
          k_2.a,
          emptyArray<kotlinx.serialization.descriptors.SerialDescriptor>(),
          SerialDescriptorBuilder(serializer, 0)
        ), emptyList(), false)
        a1.b = serializer.b
      }
    }
  }
}
