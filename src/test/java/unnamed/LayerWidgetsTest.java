/*
 * Checks the fixed answers of the shared null layer and that both widget factories build their
 * widgets from a layer. It also checks that a resource stream source reads the file anew on every
 * call and throws for a missing one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LayerWidgetsTest {
    /**
     * TemporaryFolder gives each test an empty directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nullLayerGivesFixedAnswers() {
        NullLayer layer = NullLayer.INSTANCE;
        assertEquals("", layer.getLabel());
        assertSame(LayerAttributes.DEFAULT, layer.getAttributes());
        assertSame(NullRenderer.INSTANCE, layer.getRenderer());
        assertTrue(layer.isActive() && layer.isReady() && !layer.isModified());
        assertEquals(1, layer.getLayerCount());
        assertEquals(Integer.MIN_VALUE, layer.getUnsetValue());
        assertTrue(layer.getChildren().isEmpty());
        assertFalse(layer.supportsAttributes(LayerAttributes.DEFAULT));
        // The one-slot array lets the lambda record which thread ran it; getting the test's own
        // thread back shows runImmediately ran the task synchronously.
        Thread[] ran = new Thread[1];
        layer.runImmediately(() -> ran[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ran[0]);
    }

    @Test
    public void factoriesMakeWidgetsForALayer() throws IOException {
        File root = tmp.getRoot();
        // The file widget's file must come out as the resolver's root itself.
        Widget file = new FileWidgetFactory(new PathResolver(root)).createWidget(NullLayer.INSTANCE);
        assertEquals(root, ((FileWidget) file).getFile());

        LayoutSource layouts = new LayoutSource();
        // The factory looks up the layer's layout in this source; the stored key 7 and scale 1.5
        // must reach the widget, and the scale is compared with zero tolerance.
        layouts.put(new LayerAttributes(0), 7, 1.5f);
        LayoutWidget layout = (LayoutWidget) new LayoutWidgetFactory(layouts).createWidget(NullLayer.INSTANCE);
        assertEquals(7, layout.getKey());
        assertEquals(1.5f, layout.getScale(), 0f);
    }

    @Test
    public void streamSourceLooksTheResourceUpOnEveryCall() throws IOException {
        File file = new File(tmp.getRoot(), "a.txt");
        StreamSource source = new ResourceStreamSource(new ResourceStore(tmp.getRoot()), "a.txt");
        // Rewriting the file before each open shows the content is not cached: each stream reads
        // the current text.
        for (String text : new String[]{"one", "two"}) {
            Files.write(file.toPath(), text.getBytes("UTF-8"));
            try (InputStream in = source.openStream()) {
                assertEquals(text, new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine());
            }
        }
        // A missing resource surfaces as an IOException from openStream.
        try {
            new ResourceStreamSource(new ResourceStore(tmp.getRoot()), "missing").openStream();
            fail();
        } catch (IOException expected) {
        }
    }
}
