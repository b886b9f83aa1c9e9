/*
 * Declares create, which returns a TypeAdapter for a Gson instance and type token.
 */
package json.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
