/*
 * Callable that copies a source file into Pictures/<app name> on external storage under a
 * timestamped .jpg name and returns the new file's path.
 */
package ui.callbacks;

import android.os.Environment;
import android.text.format.DateFormat;

import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

import robux.roblox.avatars.skins.R;

public final class SaveToPicturesTask implements Callable<String> {
    public final PhotoViewActivity activity;
    public final File sourceFile;

    @Override
    public final String call() throws IOException {
        String path = Environment.getExternalStorageDirectory().getPath();
        File directory = new File(path + "/Pictures/" + activity.getString(R.string.app_name));
        // If mkdirs fails, the error shows up when the output stream is opened inside the try.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // The name is the app name followed by the save time down to seconds; hh is a 12-hour
        // field with no AM/PM marker.
        String fileName = activity.getString(R.string.app_name) + DateFormat.format("yyyy_MM_dd_hh_mm_ss", new Date()) + ".jpg";
        File target = new File(directory, fileName);
        // Opened before the try, so a missing source throws its FileNotFoundException unwrapped.
        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            fileInputStream.close();
        } catch (Throwable th) {
            fileInputStream.close();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            throw new IllegalArgumentException(th);
        }
        // Built from the external storage path, so the returned path is absolute whenever that
        // path is.
        return target.getPath();
    }

    public SaveToPicturesTask(PhotoViewActivity photoViewActivity, File file) {
        this.activity = photoViewActivity;
        this.sourceFile = file;
    }
}
