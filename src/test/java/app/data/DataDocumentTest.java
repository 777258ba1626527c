package app.data;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The JSON layer under every data file: text that is not the expected JSON is refused. */
public class DataDocumentTest {
    @Test
    public void malformedTextOrTheWrongKindOfValueThrows() throws Exception {
        String[] documents = {"[{\"ID\": 1", "{\"ID\": 1}", ""};
        for (String text : documents) {
            try {
                new DataDocument(text);
                fail("accepted as a document: " + text);
            } catch (DataException expected) {
            }
        }
        try {
            new DataNode("[1, 2]");
            fail("an array accepted as a node");
        } catch (DataException expected) {
        }
        assertEquals(2, new DataDocument("[{\"ID\": 1}, {\"ID\": 2}]").get(1).getInt("ID"));
    }
}
