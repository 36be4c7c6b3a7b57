/*
 * Stand-in for the BD-J platform's PreparingFailedException: a virtual file system update that
 * could not be prepared.
 */
package org.bluray.vfs;

public class PreparingFailedException extends Exception {
    public PreparingFailedException(String message) {
        super(message);
    }
}
