/*
 * Serializes a JsonArray as a list of JSON elements. Both directions first call verifyJsonDecoder
 * or verifyJsonEncoder, then delegate to the serializer that l00.a_2.a builds from
 * JsonElementSerializer. The decoded result is wrapped in a JsonArray. The nested descriptor
 * forwards almost every query to that delegate's descriptor, but reports its own serial name and a
 * fixed false for b() and isInline().
 */
package app.json2

/**
 * Serializer for [JsonArray]
 */
internal object JsonArraySerializer : k00.d_2<JsonArray> {
    internal val DESCRIPTOR: m00.f_2 = JsonArrayDescriptor

    override fun getDescriptor(): m00.f_2 = DESCRIPTOR

    override fun deserialize(decoder: n00.e_2): JsonArray {
        decoder.verifyJsonDecoder()
        // Wrapping gives callers a JsonArray rather than the delegate's raw result.
        return JsonArray(
            l00.a_2.a(JsonElementSerializer).deserialize(
                decoder
            )
        )
    }

    override fun serialize(encoder: n00.f_2, value: JsonArray) {
        encoder.verifyJsonEncoder()
        return l00.a_2.a(JsonElementSerializer).serialize(encoder, value)
    }

    /**
     * Descriptor for [JsonArraySerializer], delegating to a list of [JsonElement]s.
     */
    private object JsonArrayDescriptor : m00.f_2 {
        /**
         * Built once when the object initializes, and reused by all the forwarding overrides
         * below.
         */
        private val elementDescriptor: m00.f_2 = l00.a_2.a(JsonElementSerializer).descriptor

        /**
         * The fixed name keeps the array's own identity, while the structure comes from the
         * delegate.
         */
        override fun h(): kotlin.String = "kotlinx.serialization.json.JsonArray"

        override fun getKind(): m00.l_2 = elementDescriptor.getKind()

        override fun d(): kotlin.Int = elementDescriptor.d()

        override fun f(index: kotlin.Int): kotlin.collections.List<kotlin.Annotation> =
            elementDescriptor.f(index)

        override fun g(index: kotlin.Int): m00.f_2 =
            elementDescriptor.g(index)

        override fun i(index: kotlin.Int): kotlin.Boolean =
            elementDescriptor.i(index)

        override fun c(name: kotlin.String): kotlin.Int =
            elementDescriptor.c(name)

        override fun e(index: kotlin.Int): kotlin.String =
            elementDescriptor.e(index)

        override fun b(): kotlin.Boolean = false

        override fun getAnnotations(): kotlin.collections.List<kotlin.Annotation> =
            elementDescriptor.getAnnotations()

        override fun isInline(): kotlin.Boolean = false
    }
}
