package apps.base.third.photoalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * PhotoTestActivity opens the album list over the images in MediaStore; a pick in an album's grid
 * comes back to the caller as its path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PhotoAlbumTest {

    /** MediaStore's images as the test puts them in. */
    public static final class Images extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            values.put(Media._ID, rows.size() + 1);
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void image(String path, String bucketId, String bucket) {
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(Media.DATA, path);
        values.put(Media.BUCKET_ID, bucketId);
        values.put(Media.BUCKET_DISPLAY_NAME, bucket);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    private String picture;
    private PhotoTestActivity caller;
    private Intent albumRequest;

    @Before
    public void putImages() throws Exception {
        Robolectric.buildContentProvider(Images.class).create("media");
        java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("sdcard").toFile(), "DCIM/Camera/a.jpg");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = file.getPath();
        image(picture, "1", "Camera");
        image("/sdcard/DCIM/Camera/b.jpg", "1", "Camera");
        image("/sdcard/Pictures/Screenshots/s.png", "2", "Screenshots");
        image("/sdcard/Music/cover.jpg", "3", "Music");
    }

    private PhotoAlbumActivity openAlbums() {
        caller = Robolectric.setupActivity(PhotoTestActivity.class);
        caller.findViewById(R.id.btn_go).performClick();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(PhotoAlbumActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        albumRequest = started.intent;
        return Robolectric.buildActivity(PhotoAlbumActivity.class, started.intent).setup().get();
    }

    @Test
    public void theAlbumListShowsTheImageFoldersWithTheirCounts() {
        GridView albums = openAlbums().findViewById(R.id.album_gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            titles.add(((TextView) albums.getAdapter().getView(i, null, albums)
                    .findViewById(R.id.photoalbum_item_name)).getText().toString());
        }
        assertEquals(2, titles.size());
        assertTrue(titles.toString(), titles.contains("Camera ( 2 )"));
        assertTrue(titles.toString(), titles.contains("Screenshots ( 1 )"));
    }

    @Test
    public void anImageRowWithoutAPathIsLeftOut() {
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, "c.jpg");
        values.put(Media.BUCKET_ID, "1");
        values.put(Media.BUCKET_DISPLAY_NAME, "Camera");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        GridView albums = openAlbums().findViewById(R.id.album_gridview);
        assertEquals(2, albums.getAdapter().getCount());
    }

    @Test
    public void aPickInTheGridReturnsItsPathToTheCaller() {
        PhotoAlbumActivity albumActivity = openAlbums();
        GridView albums = albumActivity.findViewById(R.id.album_gridview);
        int camera = 0;
        while (!"Camera".equals(((apps.base.third.photoalbum.entities.PhotoAlbum) albums.getAdapter().getItem(camera)).getName())) {
            camera++;
        }
        albums.performItemClick(null, camera, camera);
        ShadowActivity.IntentForResult grid = shadowOf(albumActivity).getNextStartedActivityForResult();
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, grid.intent).setup().get();
        GridView photoGrid = photos.findViewById(R.id.photo_gridview);
        shadowOf(Looper.getMainLooper()).idle();
        // the grid shows the album newest last-in first: b.jpg, then the picture
        photoGrid.performItemClick(null, 1, 1);
        assertTrue(photos.isFinishing());
        Intent picked = shadowOf(photos).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        assertEquals(picture, picked.getStringExtra("url"));

        shadowOf(albumActivity).receiveResult(grid.intent, Activity.RESULT_OK, picked);
        assertTrue(albumActivity.isFinishing());
        assertEquals(picture, shadowOf(albumActivity).getResultIntent().getStringExtra("url"));

        // the example caller reads the picked photo and logs it
        shadowOf(caller).receiveResult(albumRequest, Activity.RESULT_OK, shadowOf(albumActivity).getResultIntent());
        String logged = org.robolectric.shadows.ShadowLog.getLogsForTag("PHOTO").get(0).msg;
        assertTrue(logged, logged.startsWith("bm = ") && !logged.equals("bm = null"));
    }
}
