package evtelix.avideo.myvideo;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

/**
 * Plays the video whose path Myvideo sends under the extra "song".
 */
public class MyVideoPlayer extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_view);
        videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(getIntent().getStringExtra("song"));
        videoView.start();
    }
}
