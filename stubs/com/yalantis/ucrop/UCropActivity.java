// Stand-in for UCrop's crop screen (com.yalantis.ucrop), which is not served here.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops nothing: copies the source image file to the destination file as given and returns at
 * once, RESULT_OK with the output uri, or UCrop.RESULT_ERROR with the error. Both uris are file
 * uris, as the app makes them.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try (InputStream in = new FileInputStream(source.getPath());
             OutputStream out = new FileOutputStream(destination.getPath())) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            setResult(RESULT_OK, getIntent());
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, getIntent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
