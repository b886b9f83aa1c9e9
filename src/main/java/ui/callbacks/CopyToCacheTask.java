/*
 * Callable that copies a source file into the activity's files directory as photo_temp.jpg and
 * returns the copy's absolute path. Each call overwrites the same temp file.
 */
package ui.callbacks;

import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CopyToCacheTask implements Callable<String> {
    public final File sourceFile;
    public final PhotoViewActivity activity;

    @Override
    public final String call() throws IOException {
        // The name is fixed, so repeated or concurrent calls write to the same file.
        File tempFile = new File(activity.getFilesDir(), "photo_temp.jpg");
        // Opened before the try, so a missing source throws its FileNotFoundException unwrapped
        // rather than as IllegalArgumentException.
        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        String path;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of stream, which ends the copy loop.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Both streams are closed on success before the path is taken.
            fileOutputStream.close();
            fileInputStream.close();
            // Failures below close both streams and are rethrown as an IllegalArgumentException
            // wrapping the original.
            path = tempFile.getAbsolutePath();
        } catch (Throwable th) {
            fileInputStream.close();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            throw new IllegalArgumentException(th);
        }
        return path;
    }

    public CopyToCacheTask(File file, PhotoViewActivity photoViewActivity) {
        this.sourceFile = file;
        this.activity = photoViewActivity;
    }
}
