/*
 * Checks under Robolectric that the manifest's launcher activity is Home and that each of its
 * buttons starts the expected screen.
 */
package evtelix.avideo.acrop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evtelix.avideo.myvideo.Myvideo;
import evtelix.avideo.selectvideo.SelectVideo;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherHomeOpensPickerAndGallery() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest, so marking another activity as
        // launcher fails this line.
        assertEquals(Home.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.btn_select_video).performClick();
        assertEquals(SelectVideo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from this second click.
        home.findViewById(R.id.btn_my_videos).performClick();
        assertEquals(Myvideo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
