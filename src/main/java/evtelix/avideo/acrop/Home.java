/*
 * Shows the start layout and gives its two buttons their targets: one opens SelectVideo to pick a
 * video, the other opens Myvideo to list saved ones. Neither click finishes Home, so back from
 * either screen returns here.
 */
package evtelix.avideo.acrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import evtelix.avideo.myvideo.Myvideo;
import evtelix.avideo.selectvideo.SelectVideo;

/**
 * Start screen: opens the video picker or the My videos gallery.
 */
public class Home extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);

        // Each lookup needs its id in act_home; without it findViewById gives null and setting the
        // listener throws.
        findViewById(R.id.btn_select_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, SelectVideo.class));
            }
        });
        findViewById(R.id.btn_my_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, Myvideo.class));
            }
        });
    }
}
