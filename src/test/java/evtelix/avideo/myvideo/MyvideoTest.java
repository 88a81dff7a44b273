/*
 * Robolectric tests for the My videos screen: they write files into the AVideo folder of external
 * storage and build Myvideo. They check which files become tiles, what a tap opens and with which
 * extras, the empty message, back, the banner, list rows and the byte formatter.
 */
package evtelix.avideo.myvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import evtelix.avideo.acrop.Home;
import evtelix.avideo.selectvideo.ContentUtill;
import evtelix.avideo.selectvideo.SelectVideo;

@RunWith(RobolectricTestRunner.class)
public class MyvideoTest {

    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "AVideo");
    }

    /**
     * Writes a file of the given count of zero bytes, creating the folder if needed, sets its
     * modification time in milliseconds and returns the path the extras should carry.
     */
    private static String addFile(String name, int bytes, long modified) throws Exception {
        File file = new File(folder(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(modified);
        return file.getPath();
    }

    @Test
    public void tappingATileOpensThePlayerOnThatVideo() throws Exception {
        // Only a.MOV and b.mp4 become tiles: the text file and the empty zero.mp4 are dropped, and
        // so is c.Mp4, whose mixed-case extension is not accepted though .MOV is.
        String b = addFile("b.mp4", 10, 1_000_000);
        String a = addFile("a.MOV", 10, 2_000_000);
        addFile("c.Mp4", 10, 3_000_000);
        addFile("notes.txt", 10, 3_000_000);
        addFile("zero.mp4", 0, 3_000_000);
        Myvideo myvideo = Robolectric.buildActivity(Myvideo.class).setup().get();

        assertEquals(View.VISIBLE, myvideo.gridview.getVisibility());
        assertEquals(2, myvideo.gridview.getAdapter().getItemCount());
        // Index 1 is b.mp4; a.MOV is both newer and earlier by name, so this holds under
        // newest-first or name order alike.
        View second = myvideo.gridview.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.img_play2).getVisibility());
        second.performClick();

        Intent play = shadowOf(myvideo).getNextStartedActivity();
        assertEquals(MyVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(b, play.getStringExtra("song"));
        assertEquals("0", play.getStringExtra("state"));
        // Opening the player finishes Myvideo, so it leaves the back stack.
        assertTrue(myvideo.isFinishing());
        MyVideoPlayer player = Robolectric.buildActivity(MyVideoPlayer.class, play).setup().get();
        assertEquals(b, shadowOf(player.videoView).getVideoPath());
        // START shows MyVideoPlayer began playback in onCreate, where the cutter only sets the
        // path.
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());

        // The finishing activity's views still answer clicks, so tapping tile 0 gives a second
        // intent, for a.MOV.
        myvideo.gridview.getChildAt(0).performClick();
        assertEquals(a, shadowOf(myvideo).getNextStartedActivity().getStringExtra("song"));
    }

    @Test
    public void emptyStateWithoutVideos() throws Exception {
        // Relies on the AVideo folder not existing yet in this test.
        Myvideo missing = Robolectric.buildActivity(Myvideo.class).setup().get();
        assertEquals(View.GONE, missing.gridview.getVisibility());
        assertEquals(View.VISIBLE, missing.tv_msg.getVisibility());

        addFile("notes.txt", 10, 1_000_000);
        addFile("zero.mp4", 0, 1_000_000);
        Myvideo noVideos = Robolectric.buildActivity(Myvideo.class).setup().get();
        assertEquals(View.GONE, noVideos.gridview.getVisibility());
        assertEquals(View.VISIBLE, noVideos.tv_msg.getVisibility());

        folder().setReadable(false);
        Myvideo unlisted = Robolectric.buildActivity(Myvideo.class).setup().get();
        assertEquals(View.VISIBLE, unlisted.tv_msg.getVisibility());
    }

    @Test
    public void backTitleAndBanner() {
        Myvideo myvideo = Robolectric.buildActivity(Myvideo.class).setup().get();
        assertEquals("My Videos", myvideo.toolbar_title.getText().toString());
        // The banner is expected as the first child of banner_container, an AdView with the
        // banner_fb1 placement.
        AdView banner = (AdView) ((LinearLayout) myvideo.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals(myvideo.getString(R.string.banner_fb1), banner.getPlacementId());

        myvideo.btn_back.performClick();
        assertEquals(Home.class.getName(), shadowOf(myvideo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(myvideo.isFinishing());
    }

    @Test
    public void listAdapterRowOpensThatEntryInAViewer() {
        Myvideo myvideo = Robolectric.buildActivity(Myvideo.class).setup().get();
        for (String name : new String[]{"one.mp4", "two.mp4"}) {
            // Entries are built by hand, bypassing the file scan; both names have seven
            // characters, so both thumbnail URIs end in /7.
            MyVideoData data = new MyVideoData("/sdcard/AVideo/" + name);
            data.videoName = name;
            data.VideoThumbUri = "content://media/external/video/media/" + name.length();
            myvideo.videoDataList.add(data);
        }
        MyVideoListAdapter adapter = new MyVideoListAdapter(myvideo, myvideo.videoDataList);
        View row = adapter.getView(1, null, new FrameLayout(myvideo));

        assertEquals("two.mp4", ((TextView) row.findViewById(R.id.tv_videoName)).getText().toString());
        int cell = ContentUtill.getScreenWidth() / 3;
        assertEquals(cell, ContentUtill.grid_width);
        // The thumbnail is 20 px shorter than the cell, a third of the screen width: 340 px for a
        // 360 px cell.
        assertEquals(cell - 20, row.findViewById(R.id.img_thumbnail).getLayoutParams().height);
        assertEquals(cell, row.findViewById(R.id.bg_lnr).getLayoutParams().width);
        row.performClick();

        Intent view = shadowOf(myvideo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data URI is the bare path with no scheme; data and type both survive only because
        // they were set together, as Intent.setData and setType each clear the other.
        assertEquals("/sdcard/AVideo/two.mp4", view.getData().toString());
        assertEquals("video/mp4", view.getType());
        assertEquals("/sdcard/AVideo/two.mp4", view.getStringExtra("VideoPath"));
        assertEquals("1", view.getStringExtra("position"));
        assertEquals("1", view.getStringExtra("isfrommain"));
    }

    @Test
    public void byteCountsInBothUnitSystems() {
        // SI units step by 1000, so 999 stays in bytes; binary units step by 1024, so 1000 stays
        // in bytes too.
        assertEquals("999 B", Myvideo.humanReadableByteCount(999, true));
        assertEquals("1000 B", SelectVideo.humanReadableByteCount(1000, false));
        // 1536 / 1000 = 1.536 shows as 1.5 kB, while 1536 / 1024 = 1.5 gives 1.5 KiB, one decimal
        // in both.
        assertEquals("1.5 kB", Myvideo.humanReadableByteCount(1536, true));
        assertEquals("1.5 KiB", Myvideo.humanReadableByteCount(1536, false));
        assertEquals("1.5 kB", SelectVideo.humanReadableByteCount(1536, true));
        assertEquals("1.5 KiB", SelectVideo.humanReadableByteCount(1536, false));
        // Long.MAX_VALUE, about 9.22e18, reaches exa in both forms: 9.2 EB, and 2^63 / 2^60 = 8.0
        // EiB.
        assertEquals("9.2 EB", SelectVideo.humanReadableByteCount(Long.MAX_VALUE, true));
        assertEquals("8.0 EiB", Myvideo.humanReadableByteCount(Long.MAX_VALUE, false));
    }
}
