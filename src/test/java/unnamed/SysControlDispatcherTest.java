/*
 * Drives SysControlDispatcher with a registry, an execution context and a fallback whose enabled
 * flag a test can flip. The first test traces how a control's results and exceptions become return
 * codes, each passed through processResult. The other tests register specific controls: playlist
 * lookup, file rebinding, a move effect and a layer collection update. They check the codes and
 * side effects of each.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.bluray.net.BDLocator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SysControlDispatcherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ExecutionContext context = new ExecutionContext();
    private final ControlRegistry registry = new ControlRegistry();
    private boolean fallbackEnabled;
    /**
     * Unknown keys reach this fallback only when fallbackEnabled is true, and it answers with
     * "fallback " plus the key.
     */
    private final SysControlDispatcher dispatcher = new SysControlDispatcher(context, new FallbackControl() {
        public boolean isEnabled() {
            return fallbackEnabled;
        }

        public Object invoke(int key, Object[] args) {
            return "fallback " + key;
        }
    }, registry);
    private final List<Integer> seen = new ArrayList<>();
    private RuntimeException toThrow;

    /**
     * Passes 21 as the second argument. Calls below that pass 22 instead get string codes where 21
     * gives numbers.
     */
    private Object invoke(int key, Object... args) {
        return dispatcher.invoke(key, 21, args);
    }

    @Test
    public void runsTheControlAndTurnsEachFailureIntoItsCode() {
        registry.register(1, new SysControl(21, new int[]{21, 22}) {
            public SysControlResult execute(ExecutionContext c, Object[] args) {
                if (toThrow != null) throw toThrow;
                return new CodeResult((Integer) args[0] * 2);
            }

            public SysControlResult processResult(SysControlResult result) {
                seen.add(result.getCode());
                return result;
            }
        });
        assertEquals(8, invoke(1, 4, "x"));
        // With 22 the caller gets a string, yet processResult still records -3 for this call, as
        // the seen list shows.
        assertEquals("#E_BAD_RETURNTYPE", dispatcher.invoke(1, 22, new Object[]{4, "x"}));
        // Too few arguments give -4. A String where execute casts to Integer gives -2.
        assertEquals(-4, invoke(1, 4));
        assertEquals(-2, invoke(1, "4", "x"));
        toThrow = new IllegalArgumentException();
        // An IllegalArgumentException from execute maps to -5. Any other runtime exception maps to
        // -100 and is logged.
        assertEquals(-5, invoke(1, 4, "x"));
        toThrow = new IllegalStateException("broken");
        List<String> logged = new ArrayList<>();
        // The handler records the log message followed by the throwable's message, so the log line
        // can be checked exactly.
        Logger.getLogger(SysControlDispatcher.class).setHandlers(new LogHandler[]{(l, n, m, t) -> logged.add(m + t.getMessage())});
        assertEquals(-100, invoke(1, 4, "x"));
        Logger.getLogger(SysControlDispatcher.class).setHandlers(new LogHandler[0]);
        assertEquals(asList("Exception executing SysControl: broken"), logged);
        // processResult saw every code in call order, failures included.
        assertEquals(asList(8, -3, -4, -2, -5, -100), seen);

        // Key 9 is unregistered. With the fallback disabled it gives -1, or "#E_BAD_CODE" under
        // 22.
        assertEquals(-1, invoke(9));
        assertEquals("#E_BAD_CODE", dispatcher.invoke(9, 22, new Object[0]));
        fallbackEnabled = true;
        assertEquals("fallback 9", invoke(9));
    }

    @Test
    public void playlistMetadataControlGivesTheCurrentPlaylistNumber() {
        registry.register(2, new PlaylistMetadataControl());
        // Gives -1 both with nothing in the playback holder and with an object that is not a
        // PlaybackController.
        assertEquals(-1, invoke(2));
        context.getPlaybackHolder().set("not a controller");
        assertEquals(-1, invoke(2));
        Player player = new Player();
        player.getPlayListControl().selectPlayList(new BDLocator("bd://1.PLAYLIST:00005"));
        context.getPlaybackHolder().set(new PlaybackController(player));
        assertEquals(5, invoke(2));
    }

    @Test
    public void vfsRebindControlBindsTheSourceAtTheDestination() throws Exception {
        Files.write(tmp.newFile("src.txt").toPath(), "data".getBytes("UTF-8"));
        registry.register(3, new VfsRebindControl(new PathResolver(tmp.getRoot())));
        // A successful bind returns 0 and leaves a copy of the source's content at the
        // destination. A missing source gives -1, and an unknown scheme gives -225.
        assertEquals(0, invoke(3, "dest.txt", "src.txt"));
        assertEquals(asList("data"), Files.readAllLines(new File(tmp.getRoot(), "dest.txt").toPath()));
        assertEquals(-1, invoke(3, "dest.txt", "missing.txt"));
        assertEquals(-225, invoke(3, "nosuchscheme:x", "src.txt"));
    }

    @Test
    public void moveEffectMovesItsTargetInEachMode() {
        OsdObject box = new OsdObject(1, new Rectangle(), Color.RED);
        context.putObject(10, box);
        // Expected top-left corner at time 250 of 1000 for each mode. Modes 0 and 1 reach x 25, a
        // quarter of 0 to 100, while modes 2 and 3 trail behind.
        int[][] quarterWay = {{25, 38}, {25, 37}, {6, 46}, {3, 48}};
        for (int mode = 0; mode < 4; mode++) {
            MoveEffect effect = new MoveEffect(mode);
            registry.register(4, effect);
            // Arguments after the object id give start corner (0,50), end corner (100,0), size 8
            // by 6, then 0 and 1000.
            assertEquals(0, invoke(4, 10, 0, 50, 100, 0, 8, 6, 0, 1000));
            assertEquals(new Rectangle(0, 50, 8, 6), box.getBounds());
            effect.update(250);
            assertEquals(new Rectangle(quarterWay[mode][0], quarterWay[mode][1], 8, 6), box.getBounds());
            assertFalse(effect.isFinished());
            effect.update(1000);
            assertEquals(new Rectangle(100, 0, 8, 6), box.getBounds());
            assertTrue(effect.isFinished());
        }
        MoveEffect other = new MoveEffect(7);
        registry.register(4, other);
        // Object 11 was never put into the context, so the move is refused with -1100.
        assertEquals(-1100, invoke(4, 11, 0, 0, 1, 1, 1, 1, 0, 10));
        // Mode 7 places the box at the start corner. Its first update then ends the effect without
        // moving it.
        invoke(4, 10, 0, 50, 100, 0, 8, 6, 0, 1000);
        other.update(250);
        assertTrue(other.isFinished());
        assertEquals(new Rectangle(0, 50, 8, 6), box.getBounds());
    }

    @Test
    public void collectionUpdateReachesTheListenersWithTheModeItArrivedUnder() {
        // The model stores the task instead of running it, so the test can change the context mode
        // before delivery.
        Runnable[] pending = new Runnable[1];
        LayerModel model = new LayerModel() {
            public void apply(Collection members, Runnable task) {
                pending[0] = task;
            }
        };
        model.addGroup(new LayerAttributes(3), new LayerGroup(asList("m1", "m2")));
        model.addGroup(new LayerAttributes(5), new LayerGroup(asList("other")));
        EventDispatcher events = new EventDispatcher();
        List<Object> received = new ArrayList<>();
        events.addListener((member, value, mode) -> received.addAll(asList(member, value, mode)));
        ContextMode arrival = new ContextMode();
        context.setMode(arrival);
        // Only m1 and m2, from the group built with LayerAttributes(3), receive the value; "other"
        // does not.
        new CollectionUpdateHandler(context, events, model).handleRequest(new RequestData(new int[]{0x00030005}));
        // The mode changes before the task runs, yet listeners still get arrival, the mode in
        // force when the request was handled.
        context.setMode(new ContextMode());
        pending[0].run();
        assertEquals(asList("m1", 0x00030005, arrival, "m2", 0x00030005, arrival), received);
    }
}
