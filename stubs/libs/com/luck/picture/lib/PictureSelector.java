// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector: instead of its own gallery, the platform's
// picker is asked for images (see PictureSelectionModel); obtainMultipleResult turns what comes back into file paths,
// copying content:// images into the app's cache so that the app can open them as files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;
    /** The app, kept by create: it reads the content:// answers of the picker. */
    private static Context app;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        app = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The picked files: the clip items' or the data Uri's. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(result, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            add(result, data.getData());
        }
        return result;
    }

    /** Adds the Uri's file; a content:// image is copied into the cache first, one that can't be read is left out. */
    private static void add(List<LocalMedia> result, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return;
        }
        String type = MimeTypeMap.getSingleton().getExtensionFromMimeType(app.getContentResolver().getType(uri));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                File file = File.createTempFile("picked", "." + (type == null ? "jpg" : type), app.getCacheDir());
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                result.add(new LocalMedia(file.getPath()));
            }
        } catch (IOException e) {
            // Not readable: nothing is picked.
        }
    }
}
