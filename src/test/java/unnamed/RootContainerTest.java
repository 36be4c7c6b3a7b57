/*
 * Paints OSD objects through a root container into a 10 by 10 image, checking pending regions, id
 * order, removal and reset, and the refusal of other children and duplicate ids.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RootContainerTest {
    private final RootContainer root = new RootContainer(new RegionView());
    private final OsdObject red = new OsdObject(2, new Rectangle(0, 0, 4, 4), Color.RED);
    /**
     * Red, with id 2, covers pixels 0 to 3 and blue, with id 1, covers 2 to 5, so they overlap at
     * 2 to 3.
     */
    private final OsdObject blue = new OsdObject(1, new Rectangle(2, 2, 4, 4), Color.BLUE);

    private BufferedImage paint(int regionCount) {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // The number of regions painted is checked before the image is returned for pixel checks.
        assertEquals(regionCount, root.paintRegions(g, new PaintContext(g, null)).length);
        return image;
    }

    @Test
    public void paintsObjectsInIdOrderInsideThePendingRegions() {
        root.addChild(red);
        root.addChild(blue);
        // Refresh rebuilds the pending regions from the children's bounds, giving one region per
        // child.
        root.refresh();
        BufferedImage image = paint(2);
        assertEquals(Color.RED.getRGB(), image.getRGB(0, 0));
        // Pixel (3, 3) lies in both objects; red, with the higher id, is painted last and wins.
        assertEquals(Color.RED.getRGB(), image.getRGB(3, 3));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(5, 5));

        // Swapping red's region for an empty one at (1, 1) leaves (0, 0) unpainted, while blue's
        // region still covers (3, 3), where red is painted.
        root.removeRegion(new Rectangle(0, 0, 4, 4));
        root.addRegion(new Rectangle(1, 1, 0, 0));
        image = paint(2);
        assertEquals(0, image.getRGB(0, 0));
        assertEquals(Color.RED.getRGB(), image.getRGB(3, 3));

        root.removeChild(red);
        root.refresh();
        // With red removed and regions rebuilt, only blue's region remains.
        image = paint(1);
        assertEquals(Color.BLUE.getRGB(), image.getRGB(3, 3));
        // After reset no children remain, so refresh queues no regions.
        root.reset();
        root.refresh();
        paint(0);
    }

    @Test
    public void refusesOtherObjectsAndDuplicateIds() {
        try {
            // A lambda child, which is not an OsdObject, must be refused.
            root.addChild(container -> { });
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Logger log = Logger.getLogger(RootContainer.class);
        List<String> records = new ArrayList<>();
        // The container's logger is set to DEBUG with a recording handler, then restored in
        // finally so other tests see the default.
        log.setLevel(LogLevel.DEBUG);
        log.setHandlers(new LogHandler[]{(level, name, message, thrown) -> records.add(level + " " + message)});
        try {
            root.addChild(red);
            root.addChild(new OsdObject(2, new Rectangle(6, 6, 2, 2), Color.GREEN));
        } finally {
            log.setLevel(LogLevel.DEFAULT);
            log.setHandlers(new LogHandler[0]);
        }
        // The duplicate id 2 yields exactly one debug record and is not added: after refresh only
        // one region is painted, and (7, 7) stays empty.
        assertEquals(1, records.size());
        assertTrue(records.get(0).startsWith("DEBUG OsdObject already there"));
        root.refresh();
        assertEquals(0, paint(1).getRGB(7, 7));
    }
}
