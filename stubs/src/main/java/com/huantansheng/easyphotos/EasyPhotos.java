// Stand-in for EasyPhotos (album picker; library not served): asks the system image picker.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotos {
    /**
     * The camera flag and the image engine are ignored here, and the system picker opens instead
     * of an album screen. In EasyPhotos they add a camera entry to the album and load its
     * thumbnails.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity.getSupportFragmentManager());
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.getChildFragmentManager());
    }

    public static class AlbumBuilder {
        private final FragmentManager fragmentManager;
        private int count = 1;

        AlbumBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** For the camera in the full album; the system picker needs none. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setCount(int selectorMaxCount) {
            count = Math.max(1, selectorMaxCount);
            return this;
        }

        /** The system picker cannot preselect; the callback gets the new pick only. */
        public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
            return this;
        }

        public void start(SelectCallback callback) {
            PickFragment f = new PickFragment();
            f.callback = callback;
            f.count = count;
            fragmentManager.beginTransaction().add(f, "easyphotos_pick").commitNowAllowingStateLoss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            try {
                f.startActivityForResult(intent, PickFragment.REQUEST);
            } catch (ActivityNotFoundException e) {
                f.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PickFragment.REQUEST);
            }
        }
    }

    /** Headless fragment that receives the picker's result and hands on the picked files. */
    public static class PickFragment extends Fragment {
        static final int REQUEST = 0x3e1;
        SelectCallback callback;
        int count = 1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
                for (int i = 0; i < uris.size() && i < count; i++) {
                    String path = toPath(requireContext(), uris.get(i), i);
                    if (path == null) continue;
                    Photo p = new Photo(path);
                    p.uri = uris.get(i);
                    photos.add(p);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The second argument is always false here. In EasyPhotos it tells whether the user
            // chose the original-image option.
            if (callback != null && !photos.isEmpty()) callback.onResult(photos, false);
        }

        /** A file URI gives its path; other content is copied into the cache dir. */
        private static String toPath(Context context, Uri uri, int index) {
            if ("file".equals(uri.getScheme())) return uri.getPath();
            File out = new File(context.getCacheDir(), "easyphotos_" + System.currentTimeMillis() + "_" + index + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) return null;
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                return out.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
