/*
 * Wraps another TypeAdapter so that JSON null is handled before the delegate is reached. read
 * consumes a null token and returns null, and write emits null for a null value. Every other value
 * goes to the delegate unchanged.
 */
package json.core;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        delegate.write(writer, value);
    }

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }
}
