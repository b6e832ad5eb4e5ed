/*
 * Handles only the JSON null literal. Decoding throws when decoder.A() reports anything but null,
 * otherwise consumes it with j() and returns the JsonNull singleton. Encoding writes it with n().
 */
package app.json2

/**
 * Serializer for [JsonNull]
 */
internal object JsonNullSerializer : k00.d_2<JsonNull> {
    private val nullDescriptor: m00.f_2 =
        m00.k_2.c("kotlinx.serialization.json.JsonNull", m00.l_2.b_2.a)

    override fun deserialize(decoder: n00.e_2): JsonNull {
        decoder.verifyJsonDecoder()
        if (decoder.A()) throw q00.p_2("Expected 'null' literal")
        decoder.j()
        return JsonNull
    }

    override fun serialize(encoder: n00.f_2, value: JsonNull) {
        encoder.verifyJsonEncoder()
        encoder.n()
    }

    override fun getDescriptor(): m00.f_2 = nullDescriptor
}
