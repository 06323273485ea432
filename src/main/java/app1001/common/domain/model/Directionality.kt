/*
 * Text direction, left-to-right or right-to-left, with its own companion serializer that writes a
 * lowercase string, plus a lenient parser for plain strings.
 */
package app1001.common.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Directionality.Companion::class)
enum class Directionality {
  LTR, RTL;

  // Encoded as the lowercase name, decoded case-insensitively
  companion object : KSerializer<Directionality> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("directionality", PrimitiveKind.STRING)

    /**
     * An unknown string such as "auto" makes valueOf throw IllegalArgumentException, so decoding
     * fails instead of falling back.
     */
    override fun deserialize(decoder: Decoder): Directionality =
      Directionality.valueOf(decoder.decodeString().uppercase())

    override fun serialize(encoder: Encoder, value: Directionality) {
      encoder.encodeString(value.name.lowercase())
    }
  }
}

/**
 * Unlike deserialize, this never throws: "Rtl" gives RTL, while "auto" or any other non-rtl value
 * gives LTR.
 */
fun getDirectionalityType(value: String): Directionality = when (value.lowercase() == "rtl") {
  true -> Directionality.RTL
  else -> Directionality.LTR
}
