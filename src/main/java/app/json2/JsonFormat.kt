/*
 * Base JSON format that holds a configuration and a serializers module, with a default instance as
 * its companion. c() encodes a value into a q00.a0_2 result through q00.z_2.a. b() decodes a
 * string by running n0_2 in OBJ mode over a q0_2 reader. After decoding it rejects the input if
 * anything other than the end token follows.
 */
package app.json2

import q00.n0_2
import q00.q0_2
import q00.t0_2

internal abstract class JsonFormat(
    internal val configuration: JsonConfiguration,
    val serializersModule: r00.c_2
) : k00.r_2 {

    internal val buffer = q00.n_2()

    final override fun <T> c(serializer: k00.l_2<T>, value: T): String {
        val result = q00.a0_2()
        try {
            q00.z_2.a(this, result, serializer, value)
            return result.toString()
        } finally {
            result.f()
        }
    }

    final override fun <T> b(deserializer: k00.c_2<T>, string: String): T {
        val reader = q0_2(string)
        val input = n0_2(this, t0_2.OBJ, reader, deserializer.descriptor, null)
        val result = input.s(deserializer)
        // 10 is the reader's end-of-input token
        if (reader.h() != 10) q00.a_2.q(reader, "Expected EOF after parsing, but had ${reader.e[reader.a - 1]} instead")
        return result
    }

    final override fun a(): r00.c_2 = serializersModule

    /**
     * Strict defaults: unknown keys are rejected, defaults are not encoded, nulls are explicit,
     * and polymorphic values use a "type" discriminator.
     */
    companion object DefaultJson : JsonFormat(
        JsonConfiguration(
            encodeDefaults = false,
            ignoreUnknownKeys = false,
            isLenient = false,
            allowStructuredMapKeys = false,
            prettyPrint = false,
            explicitNulls = true,
            prettyPrintIndent = "    ",
            coerceInputValues = false,
            useArrayPolymorphism = false,
            classDiscriminator = "type",
            allowSpecialFloatingPointValues = false,
            useAlternativeNames = true,
            decodeEnumsCaseInsensitive = null
        ),
        r00.f_2.a
    )
}
