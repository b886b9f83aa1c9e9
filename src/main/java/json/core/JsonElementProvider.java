/*
 * Declares toJsonElement, which returns a JsonElement for the implementing object.
 */
package json.core;

public interface JsonElementProvider<T> {
    JsonElement toJsonElement();
}
