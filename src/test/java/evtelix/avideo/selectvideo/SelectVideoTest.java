package evtelix.avideo.selectvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;

import evtelix.avideo.acrop.Home;
import evtelix.avideo.acrop.VideoCutterActivity;
import host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoTest {

    @Before
    public void setUp() {
        // A new provider instance, with an empty table, is registered before each test, so
        // SelectVideo's queries reach only this test's rows.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Background work then runs inline, but the result is still posted to the main looper,
        // which is why open idles it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The provider numbers rows from 1 in insertion order, which fixes the _id seen in thumbnail
     * URIs.
     */
    private static void addVideo(String name, long dateTaken, long size, long duration) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, "/sdcard/DCIM/" + name);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.SIZE, size);
        row.put(MediaStore.MediaColumns.DURATION, duration);
        row.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    private static SelectVideo open() {
        ActivityController<SelectVideo> controller = Robolectric.buildActivity(SelectVideo.class).create();
        // Loading starts in onCreate: the dialog is already up before the looper runs.
        ShadowProgressDialog loading = shadowOf((ProgressDialog) ShadowDialog.getLatestDialog());
        assertEquals("Loading Video...", loading.getMessage().toString());
        // Idling delivers the posted load result, which fills the grid and dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.hasBeenDismissed());
        // visible attaches the window so the grid lays out and has real child views.
        return controller.start().resume().visible().get();
    }

    @Test
    public void tappingACellOpensTheCutterOnThatVideo() {
        // Inserted out of date order: insertion or _id order would not put mid.mp4 at index 1, and
        // the next test, with the later long.mp4 first, pins the order to date taken, newest
        // first.
        addVideo("old.mp4", 1000, 10, 1000);
        addVideo("new.mp4", 3000, 10, 1000);
        addVideo("mid.mp4", 2000, 10, 1000);
        SelectVideo select = open();

        assertEquals(3, select.gridview.getChildCount());
        assertEquals("mid.mp4", ((TextView) select.gridview.getChildAt(1).findViewById(R.id.tv_videoName)).getText().toString());
        assertEquals(ContentUtill.getScreenWidth() / 3, select.gridview.getChildAt(1).findViewById(R.id.ll_background).getWidth());
        select.gridview.getChildAt(1).performClick();

        Intent cut = shadowOf(select).getNextStartedActivity();
        assertEquals(VideoCutterActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/mid.mp4", cut.getStringExtra("song"));
        VideoCutterActivity cutter = Robolectric.buildActivity(VideoCutterActivity.class, cut).setup().get();
        assertEquals("/sdcard/DCIM/mid.mp4", shadowOf(cutter.videoView).getVideoPath());
    }

    @Test
    public void cellsAreNewestFirstWithUriDurationAndSizeText() {
        addVideo("short.mp4", 1000, 1500, 125000);
        addVideo("long.mp4", 2000, 999, 3725000);
        VideoSelectListAdapter adapter = (VideoSelectListAdapter) open().gridview.getAdapter();

        VideoData newest = adapter.getItem(0);
        assertEquals("long.mp4", newest.getVideoName());
        // long.mp4 was inserted second, so its _id is 2.
        assertEquals("content://media/external/video/media/2", newest.getVideoThumbUri());
        // 3725000 ms is 62 min 5 s; minutes are not folded into hours, and seconds are padded to
        // two digits, as 02:05 below shows.
        assertEquals("62:05", newest.getVideoDuration());
        assertEquals("999 B", newest.getVideoSize());
        assertEquals("02:05", adapter.getItem(1).getVideoDuration());
        // Sizes use SI units: 1500 / 1000 = 1.5 kB.
        assertEquals("1.5 kB", adapter.getItem(1).getVideoSize());
    }

    @Test
    public void emptyStoreGivesAnEmptyGridAndClosingWhileLoadingDropsTheDialog() {
        assertEquals(0, open().gridview.getAdapter().getCount());

        ActivityController<SelectVideo> closed = Robolectric.buildActivity(SelectVideo.class).create();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Destroying while the load is pending must take the dialog down.
        closed.destroy();
        assertFalse(loading.isShowing());
        // Delivers the load result to the destroyed activity; the test passes only if that does
        // not throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backButtonsAndBanner() {
        SelectVideo select = open();
        AdView banner = (AdView) ((LinearLayout) select.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals(select.getString(R.string.fb_banner4), banner.getPlacementId());

        // The on-screen back button only finishes and starts nothing, so getNextStartedActivity
        // gives null.
        select.btn_back.performClick();
        assertTrue(select.isFinishing());
        assertNull(shadowOf(select).getNextStartedActivity());

        SelectVideo again = open();
        assertFalse(again.isFinishing());
        // The system back, unlike the button, starts Home before finishing.
        again.onBackPressed();
        assertEquals(Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
