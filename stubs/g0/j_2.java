// Stand-in for PictureSelector's selection model under its shrunk name (the library is served only as an AAR
// with its own screens): asks the system's content picker from a headless fragment, copies the chosen items
// into the app's cache and hands them to the listener.
package g0;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class j_2 {

    private static final String[] MIME_TYPES = {"*/*", "image/*", "video/*"};

    private final Activity activity;
    private final a settings;
    private final OnResultCallbackListener<LocalMedia> listener;

    private j_2(Activity activity, a settings, OnResultCallbackListener<LocalMedia> listener) {
        this.activity = activity;
        this.settings = settings;
        this.listener = listener;
    }

    /** Starts the pick. */
    public void e() {
        PickFragment fragment = new PickFragment();
        fragment.picker = this;
        activity.getFragmentManager().beginTransaction().add(fragment, "j_2").commit();
        activity.getFragmentManager().executePendingTransactions();
    }

    /** Starts the pick; the stand-in asks through its own fragment, whatever launcher is given. */
    public void b(Object launcher) {
        e();
    }

    public static final class a {

        private int mimeType;
        private boolean single;
        private int maxCount = Integer.MAX_VALUE;

        /** The kind of media, a SelectMimeType value. */
        public a x(int mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /** One item only. */
        public a C(boolean single) {
            this.single = single;
            return this;
        }

        /** The most items handed on. */
        public a B(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        // z, y, A and D set display options of the library's own screens; the system picker has none.
        public a z(boolean value) {
            return this;
        }

        public a y(boolean value) {
            return this;
        }

        public a A(boolean value) {
            return this;
        }

        public a D(int value) {
            return this;
        }

        public j_2 w(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
            return new j_2(activity, this, listener);
        }
    }

    /** Asks the system's content picker and answers the listener. */
    public static final class PickFragment extends Fragment {

        j_2 picker;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(MIME_TYPES[picker.settings.mimeType])
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !picker.settings.single);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null) {
                picker.listener.onCancel();
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (Uri uri : uris) {
                if (result.size() >= picker.settings.maxCount) {
                    break;
                }
                File copy = new File(getActivity().getCacheDir(), uri.getLastPathSegment());
                try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    result.add(new LocalMedia(copy.getAbsolutePath()));
                } catch (IOException e) {
                    // An item that can't be read is left out.
                }
            }
            picker.listener.onResult(result);
        }
    }
}
