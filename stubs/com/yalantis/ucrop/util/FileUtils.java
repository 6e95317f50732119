/*
 * Stand-in for uCrop's FileUtils (com.yalantis:ucrop is not served by the registries reached
 * here): only the three document-authority checks that CropActivity calls.
 */
package com.yalantis.ucrop.util;

import android.net.Uri;

public class FileUtils {

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
