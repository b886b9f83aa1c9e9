package json.core;

/**
 * A JSON value. JsonPrimitive is the leaf kind.
 */
public abstract class JsonElement {
}
