/*
 * Lists the videos saved in the app's folder on external storage as a two-column grid, with an
 * empty-state image, a back button and a banner ad. onCreate sets up the toolbar and the image
 * loader, then LoadCreationList scans the folder into VidList, newest first. Whether that list is
 * empty decides which of the grid and the image is visible, and the same list backs
 * CreationAdapter. Tapping a cell opens MyVideoPlayer and closes this screen, while back returns
 * to Home.
 */
package evtelix.avideo.myvideo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import evtelix.avideo.acrop.Home;

public class Myvideo extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView gridview;
    public ListAdapter videoListAdapter;
    public TextView toolbar_title;
    public ImageButton btn_back;
    public ArrayList<MyVideoData> videoDataList;
    public ImageLoader imgLoader;
    public Cursor ecursor;
    public ImageView  tv_msg;
    private LinearLayoutManager linearLayoutManager;
    private CreationAdapter creationAdapter;
    /**
     * Paths of the videos found, filled by LoadCreationList and shared by reference with
     * CreationAdapter.
     */
    private ArrayList<String> VidList;


    private void LoadCreationList() {
        this.VidList = new ArrayList<>();
        // The scanned folder is the external storage root joined by a slash to the folder_name
        // string resource.
        String str = "/" + getResources().getString(R.string.folder_name);
        str = Environment.getExternalStorageDirectory().toString() + str;
        final File file = new File(str);
        // A missing folder, a path that is not a directory, or a folder that cannot be listed leaves
        // VidList empty, which later shows the empty-state image.
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            int length = listFiles == null ? 0 : listFiles.length;
            for (int i = 0; i < length; i++) {
                File videoFile = listFiles[i];
                // Empty files are skipped. The name after the last slash must end in one of the
                // listed extensions written all in lower case or all in upper case, so a name like
                // clip.Mp4 is left out.
                if (videoFile.length() > 0) {
                    String fileName = videoFile.getPath().substring(videoFile.getPath().lastIndexOf("/") + 1);
                    if (fileName.endsWith(".3gp")
                            || fileName.endsWith(".3GP")
                            || fileName.endsWith(".mp4")
                            || fileName.endsWith(".MP4")
                            || fileName.endsWith(".mkv")
                            || fileName.endsWith(".MKV")
                            || fileName.endsWith(".webm")
                            || fileName.endsWith(".WEBM")
                            || fileName.endsWith(".mov")
                            || fileName.endsWith(".MOV")
                            || fileName.endsWith(".m4v")
                            || fileName.endsWith(".M4V")) {
                        this.VidList.add(videoFile.getPath());
                    }
                }
            }
            // oldest first, then reversed so the newest video comes first
            Collections.sort(this.VidList, new Comparator<String>() {
                public int compare(String str, String str2) {
                    // Returns only the sign instead of casting the long difference to int, which
                    // could overflow. For example, times 5000 and 2000 give diff 3000 and return
                    // 1.
                    long diff = new File(str).lastModified() - new File(str2).lastModified();
                    if (diff > 0) {
                        return 1;
                    }
                    return diff == 0 ? 0 : -1;
                }
            });
            Collections.reverse(this.VidList);
        }
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Values below one unit print as plain bytes, which also keeps exp at 1 or more for the
        // charAt lookup below.
        if (bytes < unit) return bytes + " B";
        // exp is the whole power of the unit. For 1536 bytes with si false, log(1536)/log(1024) is
        // about 1.06, so exp is 1, the prefix is Ki, and 1536/1024 prints as 1.5 KiB; with si
        // true, 1500 bytes prints as 1.5 kB.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    private void initImageLoader() {
        // Sets up the shared Universal Image Loader instance with a weak memory cache and default
        // options that cache in memory and on disc, decode at RGB_565 (two bytes per pixel) and
        // fade images in over 400 ms.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory().cacheOnDisc()
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new FadeInBitmapDisplayer(400)).build()
                ).build();
        imgLoader = ImageLoader.getInstance();
        imgLoader.init(config);
    }

    public void callIntent(int i) {
        // Asks any app that handles ACTION_VIEW for video/mp4 to open the path at index i of
        // videoDataList. The path, the index as a string and the isfrommain flag go along as
        // extras, and an index outside videoDataList throws.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("VideoPath", videoDataList.get(i).getvideoPath());
        intent.putExtra("position", String.valueOf(i));
        intent.putExtra("isfrommain", "1");
        intent.setDataAndType(Uri.parse(videoDataList.get(i).getvideoPath()), "video/mp4");
        startActivity(intent);
    }


    public void loadFbBanner(Activity activity, final LinearLayout linearLayout) {
        // Creates a 50 dp tall banner for the placement id in banner_fb1, starts loading it and
        // adds it to the given container.
        AdView adView = new AdView(activity, activity.getString(R.string.banner_fb1), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        linearLayout.addView(adView);
    }


    @Override
    public void onBackPressed() {
        // Back always opens Home and finishes this activity; btn_back goes through this same path.
        startActivity(new Intent(Myvideo.this, Home.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_myvideo);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(25);
        }

        initImageLoader();
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("My Videos");
        tv_msg = findViewById(R.id.tv_msg);

        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        videoDataList = new ArrayList<MyVideoData>();
        gridview = findViewById(R.id.gridview);
        // VidList is created only by LoadCreationList, so it must run before the emptiness check
        // and the adapter below.
        this.LoadCreationList();
        if (VidList.isEmpty()) {
            gridview.setVisibility(View.GONE);
            tv_msg.setVisibility(View.VISIBLE);

        } else {
            gridview.setVisibility(View.VISIBLE);
            tv_msg.setVisibility(View.GONE);
        }
        // Only the last setLayoutManager call takes effect, so the grid manager set below replaces
        // this linear one and cells show in two columns.
        linearLayoutManager = new LinearLayoutManager(this);
        gridview.setLayoutManager(this.linearLayoutManager);
        this.linearLayoutManager.setStackFromEnd(true);
        this.linearLayoutManager.setReverseLayout(true);
        gridview.setLayoutManager(new GridLayoutManager(this, 2));
        this.creationAdapter = new CreationAdapter(Myvideo.this, VidList, new CreationAdapter.OnItemClickListener() {
            // Passes the path as the song extra with state 0, then finishes this activity so the
            // player takes its place.
            public void openPlayer(String str) {
                Intent intent = new Intent(Myvideo.this, MyVideoPlayer.class);
                intent.putExtra("song", str);
                intent.putExtra("state", "0");
                Myvideo.this.startActivity(intent);
                Myvideo.this.finish();
            }

            @Override
            public final void onItemClick(String str) {
                openPlayer(str);
            }
        });
        gridview.setAdapter(this.creationAdapter);
        loadFbBanner(Myvideo.this, Myvideo.this.findViewById(R.id.banner_container));

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }
}
