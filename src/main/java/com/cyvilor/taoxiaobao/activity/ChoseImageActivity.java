/*
 * Acts as a go-between that turns the system image picker or camera into a single callback on a
 * page. The "way" extra picks the source and is also the request code, so onActivityResult can
 * tell which branch returned. An album pick reports its content URI as a string. A camera
 * thumbnail is first saved as a JPEG in the cache dir, and its file URI is reported. The static
 * callback must be set before the result arrives. A cancel or a null callback reports nothing, and
 * the activity finishes after each result.
 */
package com.cyvilor.taoxiaobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks one image from the album (extra way 1) or takes a photo (way 2), and calls back where it is.
 */
public class ChoseImageActivity extends Activity {

    /**
     * Static because a JSCallback cannot travel in an Intent. Only one can be held, and a later
     * assignment replaces the earlier one.
     */
    public static JSCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1, so a missing extra or any value other than 2 opens the album picker.
        int way = getIntent().getIntExtra("way", 1);
        Intent intent;
        if (way == 2) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
        // Sending way as the request code is the only way onActivityResult learns which source
        // answered.
        startActivityForResult(intent, way);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a null result intent or an unset callback skips reporting, but the activity
        // still finishes below.
        if (resultCode == RESULT_OK && data != null && callback != null) {
            if (requestCode == 2) {
                // With no output URI given, the camera returns only a small thumbnail Bitmap in
                // the "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // The millisecond timestamp in the name keeps one photo from overwriting an
                // earlier one in the cache dir.
                File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    // Runs only if the file stream opened, so when an IOException is thrown the
                    // callback is never invoked.
                    callback.invoke(Uri.fromFile(file).toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                callback.invoke(data.getData().toString());
            }
        }
        // finish() runs after either branch, including after a cancel, so the invisible activity
        // does not stay on the stack.
        finish();
    }
}
