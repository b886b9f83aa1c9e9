package json.core;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

/**
 * JSON leaf value: a string, number or boolean. Characters are stored as one-character strings, so
 * equality never sees a Character.
 */
public final class JsonPrimitive extends JsonElement {
    /**
     * Matched by isAssignableFrom against the value's runtime class. Entries like int.class never
     * match a boxed object, so only the wrapper entries count.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = new Class<?>[] {
            int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class, char.class,
            Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class,
            Character.class
    };

    /**
     * Primitive value of this element. May be either a string, a primitive wrapper type or a Number.
     */
    public Object value;

    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public JsonPrimitive(Boolean bool) {
        setValue(bool);
    }

    /**
     * Create a primitive containing a number value.
     *
     * @param number the value to create the primitive with.
     */
    public JsonPrimitive(Number number) {
        setValue(number);
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param string the value to create the primitive with.
     */
    public JsonPrimitive(String string) {
        setValue(string);
    }

    /**
     * Accepts a Character, any Number, a String, or a type matched in PRIMITIVE_TYPES, which in
     * practice adds Boolean. Anything else fails checkArgument. A null argument throws
     * NullPointerException at getClass.
     */
    public final void setValue(Object primitive) {
        if (primitive instanceof Character) {
            // convert characters to single-character strings
            char c = ((Character) primitive).charValue();
            this.value = String.valueOf(c);
        } else {
            boolean isPrimitive = primitive instanceof Number || primitive instanceof String;
            if (!isPrimitive) {
                Class<?> type = primitive.getClass();
                for (Class<?> primitiveType : PRIMITIVE_TYPES) {
                    if (primitiveType.isAssignableFrom(type)) {
                        isPrimitive = true;
                        break;
                    }
                }
            }
            $Gson$Preconditions.checkArgument(isPrimitive);
            this.value = primitive;
        }
    }

    /**
     * Gets this element's value as a boolean.
     *
     * @return this element's value as a boolean.
     */
    public final boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        // Check to see if the value as a String is "true" in any case.
        return Boolean.parseBoolean(getAsString());
    }

    /**
     * Strings are wrapped in a LazilyParsedNumber instead of being converted here. A Boolean value
     * throws ClassCastException.
     */
    public final Number getAsNumber() {
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    /**
     * returns this element's value as a string.
     *
     * @return this element's value as a string.
     */
    public final String getAsString() {
        // Numbers use their own toString. A null value returns null.
        if (value instanceof Number) {
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    /**
     * returns true if the given primitive holds an integral number.
     *
     * @return true if the primitive holds an integral number, false otherwise.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        // Only whole-number wrapper types and BigInteger count. A Double holding 2.0, or the
        // string "5", is not integral.
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (value == null) {
            return 31;
        }
        // Integral values fold their long value the way Long.hashCode does, so Integer 5 and Long
        // 5 both hash to 5, matching equals.
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            // Non-integral numbers hash the double's bit pattern, folded the same way.
            // A whole double equals the integral of its value, so it hashes as that long.
            double number = getAsNumber().doubleValue();
            long value = number == (long) number ? (long) number : Double.doubleToLongBits(number);
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        // Mixed integral types compare by long value, so Byte 1 equals Long 1.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            // NaN is not equal to itself under ==, so two NaNs are compared explicitly.
            double b = other.getAsNumber().doubleValue();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Strings and booleans fall back to the value's own equals, so the string "1" never equals
        // the number 1.
        return value.equals(other.value);
    }
}
