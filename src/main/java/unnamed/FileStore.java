/*
 * The files kept beside the database: one JSON file of document items per session, written
 * atomically as UTF-8.
 */
package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class FileStore {
    private FileStore() {
    }

    // filesDir/sessions/<docId>.json
    public static AtomicFile fileFor(Context context, String docId) {
        return new AtomicFile(new File(new File(context.getFilesDir(), "sessions"), docId + ".json"));
    }

    public static void write(AtomicFile file, String text) {
        FileOutputStream out = null;
        try {
            out = file.startWrite();
            out.write(text.getBytes(StandardCharsets.UTF_8));
            file.finishWrite(out);
        } catch (IOException e) {
            if (out != null) {
                file.failWrite(out);
            }
            throw new UncheckedIOException(e);
        }
    }

    // The file's text, or null when nothing is saved.
    public static String read(AtomicFile file) {
        try {
            return new String(file.readFully(), StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
