/*
 * Opens the cutter's screen and begins playback on creation.
 */
package evtelix.avideo.myvideo;

import android.os.Bundle;

import evtelix.avideo.acrop.VideoCutterActivity;

/**
 * Plays the video whose path Myvideo sends under the extra "song": the cutter screen's view of
 * that path, started.
 */
public class MyVideoPlayer extends VideoCutterActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which assigns videoView; before that it is null.
        videoView.start();
    }
}
