package app.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.SerializationException;

/**
 * A JSON object, read and written through libGDX's JsonValue.
 */
public class DataNode {
    final JsonValue value;

    public DataNode() {
        value = new JsonValue(JsonValue.ValueType.object);
    }

    public DataNode(String json) throws DataException {
        value = parse(json, JsonValue.ValueType.object);
    }

    DataNode(JsonValue value) {
        this.value = value;
    }

    static JsonValue parse(String json, JsonValue.ValueType type) throws DataException {
        JsonValue parsed;
        try {
            parsed = new JsonReader().parse(json);
        } catch (SerializationException e) {
            throw new DataException(e.getMessage());
        }
        if (parsed == null || parsed.type() != type) {
            throw new DataException("JSON " + type + " expected");
        }
        return parsed;
    }

    public boolean has(String key) {
        return value.has(key);
    }

    public String getString(String key) {
        return value.getString(key);
    }

    public int getInt(String key) {
        return value.getInt(key);
    }

    public double getDouble(String key) {
        return value.getDouble(key);
    }

    public DataNode getNode(String key) {
        return new DataNode(value.get(key));
    }

    public DataDocument getArray(String key) {
        return new DataDocument(value.get(key));
    }

    public void put(String key, int number) {
        value.addChild(key, new JsonValue(number));
    }

    public void put(String key, float number) {
        value.addChild(key, new JsonValue(number));
    }

    public void put(String key, DataDocument document) {
        value.addChild(key, document.value);
    }

    @Override
    public String toString() {
        return value.toJson(JsonWriter.OutputType.json);
    }
}
