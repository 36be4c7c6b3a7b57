/*
 * Runs native functions against an execution context of numbered objects: the current-playlist
 * function, the lookup of a playlist behind a button, and position animation in four modes plus an
 * unknown one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import org.bluray.net.BDLocator;
import org.junit.Test;

public class NativeFunctionTest {
    private final ExecutionContext context = new ExecutionContext();

    /**
     * Executes with the given parameters and unwraps the int result; any other result type would
     * fail the cast.
     */
    private int run(NativeFunction function, Object... params) {
        return ((IntResult) function.execute(context, params)).getValue();
    }

    @Test
    public void currentPlayListFunctionGivesThePlayersPlaylist() {
        Player player = new Player();
        player.getPlayListControl().selectPlayList(new BDLocator("bd://1.PLAYLIST:00007"));
        context.putObject(1, new XletHandle(new BdContext(player)));
        context.putObject(2, new OsdObject(2, new Rectangle(), Color.RED));
        context.putObject(3, new XletHandle(new BdContext(new Player())));
        NativeFunction function = new CurrentPlayListFunction();
        // Object 1's player gives playlist 7, object 2 is no xlet handle and gives -2, and object
        // 3's player has no playlist selected and gives -1.
        assertEquals(7, run(function, 1));
        assertEquals(-2, run(function, 2));
        assertEquals(-1, run(function, 3));
    }

    @Test
    public void locatorPlayListFunctionGivesThePlaylistBehindAButton() {
        ButtonMap buttons = new ButtonMap();
        // Object 5 maps 40 with 1 to 3, and 41 with 1 to 4.
        buttons.map(1, 40, 3);
        buttons.map(1, 41, 4);
        context.putObject(5, buttons);
        context.putObject(6, new XletHandle(null));
        LocatorTable table = new LocatorTable();
        table.put(new ButtonKey(3), "bd://1.PLAYLIST:00042");
        table.put(new ButtonKey(4), "http://example.org/1.PLAYLIST:00043");
        NativeFunction function = new LocatorPlayListFunction(table);
        assertEquals(42, run(function, 5, 40, 1));
        assertEquals(Integer.MIN_VALUE, run(function, 5, 40, 2));
        assertEquals(Integer.MIN_VALUE, run(function, 5, 41, 1));
        assertEquals(Integer.MIN_VALUE, run(function, 6, 40, 1));
    }

    @Test
    public void positionAnimationMovesItsTargetInEachMode() {
        OsdObject box = new OsdObject(1, new Rectangle(), Color.RED);
        context.putObject(10, box);
        // Expected positions at 300 of 1000, one row per mode; a straight line from (0, 50) to
        // (100, 0) passes (30, 35) at that point, as row 1 expects.
        int[][] at300 = {{25, 38}, {30, 35}, {10, 44}, {6, 46}};
        for (int mode = 0; mode < 4; mode++) {
            PositionAnimation animation = new PositionAnimation(mode);
            // The target is object 10, moving from (0, 50) to (100, 0), followed by 0, 1000 and 4;
            // success returns 0 and places the target at the start at once.
            assertEquals(0, run(animation, 10, 0, 50, 100, 0, 1000, 4));
            assertEquals(new Point(0, 50), box.getBounds().getLocation());
            animation.step(300);
            assertEquals(new Point(at300[mode][0], at300[mode][1]), box.getBounds().getLocation());
            assertFalse(animation.isFinished());
            // Stepping to 1000 lands exactly on the end point and finishes the animation.
            animation.step(1000);
            assertEquals(new Point(100, 0), box.getBounds().getLocation());
            assertTrue(animation.isFinished());
        }
        PositionAnimation other = new PositionAnimation(9);
        // Object 11 is not in the context, and the call returns -1100.
        assertEquals(-1100, run(other, 11, 0, 0, 1, 1, 10, 1));
        // With unknown mode 9, the first step finishes the animation and leaves the target at the
        // start.
        run(other, 10, 0, 50, 100, 0, 1000, 4);
        other.step(300);
        assertTrue(other.isFinished());
        assertEquals(new Point(0, 50), box.getBounds().getLocation());
    }
}
