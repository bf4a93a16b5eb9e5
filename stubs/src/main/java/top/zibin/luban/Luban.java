// Stand-in for Luban (image compression; library not served): scales large images to JPEG, copies small ones.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            return load(file.getAbsolutePath());
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Files up to this many KB are copied as they are. */
        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        /** Compresses every loaded file on the calling thread. */
        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (String p : paths) out.add(compress(p));
            return out;
        }

        /** Compresses on a worker thread; the listener hears back on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) listener.onStart();
            new Thread(() -> {
                for (String p : paths) {
                    try {
                        File f = compress(p);
                        main.post(() -> { if (listener != null) listener.onSuccess(f); });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> { if (listener != null) listener.onError(e); });
                    }
                }
            }).start();
        }

        private File compress(String path) throws IOException {
            File src = new File(path == null ? "" : path);
            if (!src.isFile()) throw new FileNotFoundException(path);
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, "luban_" + System.nanoTime() + ".jpg");
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            Bitmap bitmap = null;
            if (src.length() > ignoreKb * 1024L && o.outWidth > 0) {
                // Doubles the sample size until the long side fits 1280 px (4000 × 3000 gives 4,
                // so 1000 × 750), a simpler rule than the library's.
                o.inSampleSize = 1;
                while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
                o.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path, o);
            }
            // Small files are copied to the target folder here, where the library returns the
            // source file itself.
            if (bitmap == null) {
                Files.copy(src.toPath(), out.toPath());
                return out;
            }
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // No EXIF rotation is applied first, unlike the library, which turns JPEGs upright
                // by their orientation tag.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
