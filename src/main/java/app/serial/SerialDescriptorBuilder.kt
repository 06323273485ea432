/*
 * Fills a class serial descriptor for a sealed-class serializer, in a mode chosen by kind. Kind 0
 * adds one element per registered subclass, keyed by its serial name. Any other kind describes a
 * two-field wrapper: a "type" string and a contextual "value" whose descriptor is built by a
 * nested kind-0 builder over the same serializer. That mode also copies the serializer's
 * annotations onto the descriptor.
 */
package app.serial

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class SerialDescriptorBuilder(
  val serializer: SealedClassSerializer<*>,
  val kind: Int
) : Function1<kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, Unit> {
  override fun invoke(a1: kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) {
    when (kind) {
      0 -> {
        for ((key, value) in serializer.serialName2Serializer.entries)
          a1.element(key, value.descriptor, emptyList(), false)
      }

      else -> {
        a1.element("type", StringSerializer.descriptor, emptyList(), false)
        // The value descriptor is filled by kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder kind-0 builder over the same serializer.
        a1.element("value", buildSerialDescriptor(
          "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
          SerialKind.CONTEXTUAL,
          emptyArray<kotlinx.serialization.descriptors.SerialDescriptor>(),
          SerialDescriptorBuilder(serializer, 0)
        ), emptyList(), false)
        a1.annotations = serializer._annotations
      }
    }
  }
}
