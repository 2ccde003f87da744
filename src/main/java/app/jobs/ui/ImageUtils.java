/*
 * Helpers that vet and read a picked content URI before upload: one decides whether it is an
 * accepted image type, and the other copies its bytes under a size cap. Both swallow exceptions
 * and answer null, so callers only need a null check.
 */
package app.jobs.ui;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Reads picked files (photos and documents) from content URIs for upload.
 */
public final class ImageUtils {

    /** MIME types accepted for uploaded photos: JPG, PNG and WEBP. */
    public static final LinkedHashSet<String> allowedImageTypes = new LinkedHashSet<>(java.util.Arrays.asList("image/jpeg", "image/jpg", "image/png", "image/webp"));

    private ImageUtils() {
    }

    /**
     * The URI's MIME type when it is an accepted image type, else null. The type comes from the
     * content resolver, or from the file extension when the resolver does not know it.
     */
    public static String getImageMimeType(Context context, Uri uri) {
        String type = null;
        try {
            // A failing resolver lookup is ignored and falls through to the extension check.
            type = context.getContentResolver().getType(uri);
        } catch (Exception ignored) {
        }
        if (type == null) {
            String path = uri.getLastPathSegment();
            // Only the last path segment is searched, and the text after its last dot is used. For
            // example, "IMG_1.PNG" gives "png" and then "image/png".
            int dot = path != null ? path.lastIndexOf('.') : -1;
            if (dot >= 0) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
            }
        }
        if (type == null) {
            return null;
        }
        // The type is lower-cased before the check so that mixed-case types still match.
        type = type.toLowerCase(Locale.ROOT);
        return allowedImageTypes.contains(type) ? type : null;
    }

    /**
     * All bytes behind the URI, or null when it cannot be read or holds more than maxBytes.
     */
    public static byte[] readBytesLimited(Context context, Uri uri, int maxBytes) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                total += n;
                // A file of exactly maxBytes is kept, and one byte more returns null. For example,
                // with maxBytes 10000 and full 8192-byte reads, the second read brings total to
                // 16384 and stops.
                if (total > maxBytes) {
                    return null;
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
