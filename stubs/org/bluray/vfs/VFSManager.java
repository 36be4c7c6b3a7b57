/*
 * Stand-in for the BD-J platform's VFSManager, which needs the disc player's native runtime.
 * A binding is made by copying the source file to the destination.
 */
package org.bluray.vfs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class VFSManager {
    private static final VFSManager INSTANCE = new VFSManager();

    public static VFSManager getInstance() {
        return INSTANCE;
    }

    /**
     * Binds src into dest. The flag is taken as the platform's callers pass it; this stand-in does
     * not read it.
     */
    public void requestUpdating(String dest, String src, boolean flag) throws PreparingFailedException {
        try {
            Files.copy(Paths.get(src), Paths.get(dest), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new PreparingFailedException("Cannot bind " + src + " to " + dest + ": " + e);
        }
    }
}
