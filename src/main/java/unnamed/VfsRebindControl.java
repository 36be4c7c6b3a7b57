/*
 * Asks the platform VFSManager to rebind the virtual file system: two String arguments are
 * resolved to absolute paths through the PathResolver and passed as destination and source to
 * requestUpdating. Success gives code 0, and each failure kind is logged and mapped to its own
 * negative code.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;

import org.bluray.vfs.PreparingFailedException;
import org.bluray.vfs.VFSManager;

public class VfsRebindControl extends SysControl {
    private static final Logger LOG = Logger.getLogger(VfsRebindControl.class);

    private final PathResolver pathResolver;

    public VfsRebindControl(PathResolver vfsRoot) {
        // The default parameter types are two strings, code 22.
        this(new int[]{22, 22}, vfsRoot);
    }

    /**
     * Subclasses can give other parameter types and override the protected resolve and update
     * steps.
     */
    protected VfsRebindControl(int[] constraints, PathResolver vfsRoot) {
        super(21, constraints);
        this.pathResolver = vfsRoot;
    }

    public SysControlResult execute(ExecutionContext context, Object[] args) {
        try {
            // Catch order matters: MalformedURLException is a subclass of IOException, so its -225
            // handler must come before the -100 one.
            requestVfsUpdate(resolveFirstPath(args), resolveSecondPath(args));
            return new CodeResult(0);
        } catch (PreparingFailedException pfe) {
            return failedResult(pfe, -1);
        } catch (SecurityException se) {
            return failedResult(se, -1000);
        } catch (MalformedURLException mURL) {
            return failedResult(mURL, -225);
        } catch (SysControlException scSe) {
            return failedResult(scSe, -201);
        } catch (IOException e) {
            return failedResult(e, -100);
        }
    }

    private SysControlResult failedResult(Exception e, int returnCode) {
        LOG.error("VFS rebind failed", e);
        return new CodeResult(returnCode);
    }

    /**
     * Argument 0 becomes the destination and argument 1 the source, in the order execute passes
     * them on.
     */
    protected String resolveFirstPath(Object[] args) throws IOException {
        String urlFragment = (String) args[0];
        return pathResolver.resolve(urlFragment).getAbsolutePath();
    }

    protected String resolveSecondPath(Object[] args) throws IOException {
        String urlFragment = (String) args[1];
        return pathResolver.resolve(urlFragment).getAbsolutePath();
    }

    protected void requestVfsUpdate(String dest, String src) throws PreparingFailedException {
        VFSManager.getInstance().requestUpdating(dest, src, true);
    }
}
