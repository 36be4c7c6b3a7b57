/*
 * Wires a context, a registry of controls and a dispatcher together, registers controls under keys
 * 1 to 3, and invokes each through the dispatcher, printing its result beside the state it
 * touched. The move control is then stepped by hand at 500 and 1000, and the box's bounds and
 * finished flag are printed after each step. A key with nothing registered is invoked last, and
 * the temporary files are removed.
 */
import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;

import org.bluray.net.BDLocator;
import unnamed.ControlRegistry;
import unnamed.ExecutionContext;
import unnamed.FallbackControl;
import unnamed.MoveEffect;
import unnamed.OsdObject;
import unnamed.PathResolver;
import unnamed.PlaybackController;
import unnamed.Player;
import unnamed.PlaylistMetadataControl;
import unnamed.SysControlDispatcher;
import unnamed.VfsRebindControl;

/**
 * Registers the system controls behind a dispatcher, invokes each and prints what it returns.
 */
@SuppressWarnings("unchecked") // the playback holder is a raw AtomicReference
public class Example {
    public static void main(String[] args) throws Exception {
        ExecutionContext context = new ExecutionContext();
        ControlRegistry registry = new ControlRegistry();
        // The fallback reports itself disabled, so it takes none of the keys that have no
        // registered control.
        SysControlDispatcher dispatcher = new SysControlDispatcher(context, new FallbackControl() {
            public boolean isEnabled() {
                return false;
            }

            public Object invoke(int key, Object[] params) {
                return null;
            }
        }, registry);

        Player player = new Player();
        player.getPlayListControl().selectPlayList(new BDLocator("bd://1.PLAYLIST:00005"));
        context.getPlaybackHolder().set(new PlaybackController(player));
        registry.register(1, new PlaylistMetadataControl());

        // Only update.txt is written here; bound.txt is first read after the rebind call.
        File root = Files.createTempDirectory("vfs").toFile();
        File update = new File(root, "update.txt");
        File bound = new File(root, "bound.txt");
        Files.write(update.toPath(), "downloaded menu".getBytes("UTF-8"));
        registry.register(2, new VfsRebindControl(new PathResolver(root)));

        // OsdObject copies this empty rectangle and getBounds returns copies, so each print shows
        // a snapshot.
        OsdObject box = new OsdObject(1, new Rectangle(), Color.RED);
        context.putObject(10, box);
        MoveEffect move = new MoveEffect(1);
        registry.register(3, move);

        System.out.println("playlist number: " + dispatcher.invoke(1, 21, new Object[0]));
        System.out.println("rebind: " + dispatcher.invoke(2, 21, new Object[]{"bound.txt", "update.txt"})
                + ", bound.txt holds \"" + new String(Files.readAllBytes(bound.toPath()), "UTF-8") + "\"");
        System.out.println("move: " + dispatcher.invoke(3, 21, new Object[]{10, 0, 0, 100, 40, 20, 10, 0, 1000})
                + ", box at " + box.getBounds());
        // update is called directly, so the printed positions depend only on the times passed in.
        move.update(500);
        System.out.println("after 500 of 1000 ms: box at " + box.getBounds() + ", finished " + move.isFinished());
        move.update(1000);
        System.out.println("after 1000 ms: box at " + box.getBounds() + ", finished " + move.isFinished());
        System.out.println("unknown key: " + dispatcher.invoke(99, 21, new Object[0])
                + " / " + dispatcher.invoke(99, 22, new Object[0]));

        // The files are deleted before the folder because File.delete fails on a directory that is
        // not empty.
        bound.delete();
        update.delete();
        root.delete();
    }
}
