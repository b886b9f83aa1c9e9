/*
 * Checks two JSON building blocks. JsonPrimitive must compare and hash by numeric value across
 * byte, int, long and double, treat NaN of either width as equal, and keep strings apart from
 * numbers. NullSafeTypeAdapter must handle JSON null itself on both read and write, and pass other
 * values to the wrapped adapter.
 */
package runtime

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import json.core.JsonPrimitive
import json.core.NullSafeTypeAdapter
import json.core.TypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.StringReader
import java.io.StringWriter

class JsonCoreTest {
    @Test
    fun primitivesCompareAcrossNumberTypesNanAndStrings() {
        assertEquals(JsonPrimitive(1.toByte()), JsonPrimitive(1L))
        assertEquals(JsonPrimitive(5).hashCode(), JsonPrimitive(5L).hashCode())
        assertEquals(JsonPrimitive(2), JsonPrimitive(2.0))
        assertEquals(JsonPrimitive(2).hashCode(), JsonPrimitive(2.0).hashCode())
        assertEquals(JsonPrimitive(Double.NaN), JsonPrimitive(Float.NaN))
        assertEquals(JsonPrimitive(Double.NaN).hashCode(), JsonPrimitive(Float.NaN).hashCode())
        assertNotEquals(JsonPrimitive("1"), JsonPrimitive(1))
        // setValue replaces the held value, and the char 'c' is expected to equal the string "c".
        assertEquals(JsonPrimitive("c"), JsonPrimitive("x").apply { setValue('c') })
    }

    @Test
    fun nullSafeAdapterKeepsNullsFromTheDelegate() {
        val upper = NullSafeTypeAdapter(object : TypeAdapter<Any?>() {
            override fun write(out: JsonWriter, value: Any?) { out.value(value.toString().uppercase()) }
            override fun read(reader: JsonReader): Any? = reader.nextString().uppercase()
        })
        // The delegate cannot read the null token, since Gson's nextString throws on it, so a null
        // result shows the wrapper consumed the null before delegating.
        val reader = JsonReader(StringReader("[null,\"a\"]")).apply { beginArray() }
        assertNull(upper.read(reader))
        assertEquals("A", upper.read(reader))

        val text = StringWriter()
        // Given null, the delegate alone would write the string "NULL"; the expected output holds
        // a JSON null instead.
        JsonWriter(text).apply { beginArray(); upper.write(this, null); upper.write(this, "b"); endArray() }
        assertEquals("[null,\"B\"]", text.toString())
    }
}
