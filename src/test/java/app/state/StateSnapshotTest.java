/*
 * Links two elements of one node to each other, snapshots the node, changes every field and checks
 * that writeTo restores the bounds, layer, alpha and both links. With b removed, readFrom picks up
 * the new layer and leaves b's entry with no link, zero offset and count and STRONG strength,
 * while a's entry still points at b.
 */
package app.state;

import org.junit.Test;

import java.util.List;

import static com.brisazo.dogfree.GameRunner.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Job 11: capture a node, write it back, refresh it from a node that lost an element and got it back. */
public class StateSnapshotTest {
    @Test
    public void writeToRestoresTheNodeAndReadFromFallsBackForAMissingElement() throws Exception {
        Node node = new Node(10, 20, 3, 200);
        Element a = new Element("a");
        Element b = new Element("b");
        node.getElements().add(a);
        node.getElements().add(b);
        a.linkTo(b, 4, Element.Strength.STRONG, 2);
        b.linkTo(a, 7, Element.Strength.STRONG, 1);
        StateSnapshot snapshot = new StateSnapshot(node);

        node.setLeftBound(0);
        node.setTopBound(0);
        node.setLayer(9);
        node.setAlpha(0);
        a.linkTo(null, 0, Element.Strength.STRONG, 0);
        // b is pointed at itself, so only the restore can link it back to a.
        b.linkTo(b, 1, Element.Strength.STRONG, 5);
        snapshot.writeTo(node);
        assertEquals("10 20 3 200", node.getLeftBound() + " " + node.getTopBound() + " " + node.getLayer() + " " + node.getAlpha());
        assertSame(b, a.getLink());
        assertEquals("4 2", a.getOffset() + " " + a.getCount());
        assertSame(a, b.getLink());
        assertEquals("7 1", b.getOffset() + " " + b.getCount());

        node.getElements().remove(b);
        node.setLayer(5);
        snapshot.readFrom(node);
        // Read by reflection; entry 1 belongs to b, the second element added.
        List<?> entries = field(snapshot, "entries");
        Object missing = entries.get(1);
        assertNull(field(missing, "link"));
        assertEquals(0, (int) field(missing, "offset"));
        assertEquals(0, (int) field(missing, "count"));
        assertSame(Element.Strength.STRONG, field(missing, "refStrength"));
        assertSame(b, field(entries.get(0), "link"));
        assertEquals(5, (int) field(snapshot, "layer"));

        snapshot.readFrom(node);
        // Clearing a's link and writing back sets it to b again from the stored entry, even though
        // b is absent from the node.
        a.linkTo(null, 0, Element.Strength.STRONG, 0);
        snapshot.writeTo(node);
        assertSame("a is restored although b is missing", b, a.getLink());
        node.getElements().add(b);
        snapshot.readFrom(node);
        assertSame("b is found again by its key", a, field(missing, "link"));
    }
}
