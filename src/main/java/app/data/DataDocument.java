package app.data;

import com.badlogic.gdx.utils.JsonValue;

/**
 * A JSON array of DataNode objects.
 */
public class DataDocument {
    final JsonValue value;

    public DataDocument() {
        value = new JsonValue(JsonValue.ValueType.array);
    }

    public DataDocument(String json) throws DataException {
        value = DataNode.parse(json, JsonValue.ValueType.array);
    }

    DataDocument(JsonValue value) {
        this.value = value;
    }

    public int size() {
        return value.size;
    }

    public DataNode get(int index) {
        return new DataNode(value.get(index));
    }

    public void add(DataNode node) {
        value.addChild(node.value);
    }
}
