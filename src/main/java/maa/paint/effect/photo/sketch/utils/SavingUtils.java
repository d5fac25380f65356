/*
 * Resolves a gallery folder under external storage and builds timestamped JPEG paths inside it.
 * createFolders must run first, because getNextFileName returns null until the folder field is set
 * and the folder exists.
 */
package maa.paint.effect.photo.sketch.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class SavingUtils {
    private static final String FOLDER_NAME = "V5PRISMA";
    public static File GALLERY_FOLDER;

    public static void createFolders() {
        File externalStoragePublicDirectory;
        // Below the API level that provides the public Pictures directory lookup, the storage root
        // is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            externalStoragePublicDirectory = Environment.getExternalStorageDirectory();
        } else {
            externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        // A null Pictures directory also falls back to the storage root.
        if (externalStoragePublicDirectory == null) {
            externalStoragePublicDirectory = Environment.getExternalStorageDirectory();
        }
        GALLERY_FOLDER = new File(externalStoragePublicDirectory, FOLDER_NAME);
        if (GALLERY_FOLDER.exists()) {
            GALLERY_FOLDER.list();
            System.out.println();
        } else {
            GALLERY_FOLDER.mkdirs();
        }
        System.out.println();
    }

    private boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getNextFileName() {
        if (GALLERY_FOLDER == null || !GALLERY_FOLDER.exists()) {
            return null;
        }
        // The name is "Editor" plus the current time in milliseconds plus ".jpg", so two calls
        // within the same millisecond yield the same path.
        return new File(GALLERY_FOLDER, "Editor" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
