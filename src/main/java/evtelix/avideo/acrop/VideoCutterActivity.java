/*
 * Lays out act_video_view and keeps its VideoView in a public field, which subclasses and tests
 * read, holding the path from the launching intent.
 */
package evtelix.avideo.acrop;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

/**
 * Cutter screen: shows the video whose path SelectVideo sends under the extra "song".
 */
public class VideoCutterActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_view);
        videoView = findViewById(R.id.video_view);
        // Only sets the path; playback begins where a caller such as MyVideoPlayer calls start.
        videoView.setVideoPath(getIntent().getStringExtra("song"));
    }
}
