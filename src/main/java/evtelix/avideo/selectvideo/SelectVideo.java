/*
 * Lists the device's videos in a grid and opens the chosen one in VideoCutterActivity. onCreate
 * sets up the toolbar, configures the shared ImageLoader, starts loadCursordata and adds a banner
 * ad. The task queries MediaStore off the main thread and turns each row into a VideoData held in
 * videoDataList. On completion it hands that list to VideoSelectListAdapter, whose click handler
 * calls back into callIntent with the tapped position, so that position must index the same list
 * in the same order.
 */
package evtelix.avideo.selectvideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import evtelix.avideo.acrop.Home;
import evtelix.avideo.acrop.VideoCutterActivity;

public class SelectVideo extends AppCompatActivity {

    public Toolbar toolbar;
    public GridView gridview;
    public ImageButton btn_back;
    /**
     * Filled row by row in doInBackground and read in onPostExecute; the adapter takes its own
     * copy, so later changes here do not reach the grid.
     */
    public ArrayList<VideoData> videoDataList;
    private static final String TAG = SelectVideo.class.getSimpleName();
    public ImageLoader imgLoader;

    /**
     * Scales a byte count to one decimal with a unit prefix: with si, 1500 gives unit 1000, exp 1,
     * prefix "k" and "1.5 kB"; without si, 2048 gives unit 1024, exp 1, prefix "Ki" and "2.0 KiB";
     * anything below the unit, such as 999, is returned as plain bytes.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp is how many whole powers of the unit fit in bytes, taken by truncating the log
        // ratio.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Sets up the process-wide ImageLoader singleton with a weak-reference memory cache, disk
     * caching, RGB_565 bitmaps (two bytes per pixel) and a 400 ms fade-in; imgLoader must be set
     * before onPostExecute passes it to the adapter.
     */
    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400)).build()).build();
        imgLoader = ImageLoader.getInstance();
        imgLoader.init(config);
    }

    /**
     * Opens the cutter for the video at pos in videoDataList, sending its file path under the
     * extra key "song".
     */
    public void callIntent(int pos) {
        Intent newintent = new Intent(SelectVideo.this, VideoCutterActivity.class);
        Bundle bd = new Bundle();
        bd.putString("song", videoDataList.get(pos).getvideoPath());
        newintent.putExtras(bd);
        startActivity(newintent);
    }

    /**
     * Creates a 50-high banner for the placement id in R.string.fb_banner4 and appends it to
     * banner_container; all listener callbacks are empty, so load errors are ignored and the view
     * stays in place.
     */
    public void loadFbBanner(final Activity activity, final LinearLayout banner_container) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner4), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        banner_container.addView(adView);
    }

    private InterstitialAd interstitialAd;
    /**
     * Kept so onDestroy can reach the task's progress dialog.
     */
    private loadCursordata loadTask;


    /**
     * Back goes explicitly to Home and closes this screen, whereas the toolbar back button only
     * closes it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SelectVideo.this, Home.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_selectvideo);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Not null here because setSupportActionBar has just installed the toolbar.
        actionBar.setDisplayShowTitleEnabled(false);
        // View elevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(25.0f);
        }

        // Create global configuration and initialize ImageLoader with this configuration
        this.initImageLoader();

        btn_back = findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoDataList = new ArrayList<>();
        gridview = findViewById(R.id.gridview);
        // Any exception while starting the task is swallowed, leaving the grid without an adapter.
        try {
            loadTask = new loadCursordata();
            loadTask.execute();
        } catch (Exception e) {
        }

        loadFbBanner(this, findViewById(R.id.banner_container));



    }

    /**
     * Runs the MediaStore query in the background with a blocking progress dialog, then fills the
     * grid on the main thread.
     */
    public class loadCursordata extends AsyncTask<Void, Void, Boolean> {

        public Cursor ecursor = null;
        public ProgressDialog pd = null;

        @Override
        public void onPreExecute() {
            pd = new ProgressDialog(SelectVideo.this);
            pd.setMessage("Loading Video...");
            // Not cancelable, so the user cannot interact until onPostExecute or onDestroy
            // dismisses it.
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        public Boolean doInBackground(Void... params) {

            final String orderBy = MediaStore.Video.Media.DATE_TAKEN;

            // Rows come back newest DATE_TAKEN first, and that order becomes the grid order and
            // the index space for callIntent.
            ecursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION, MediaStore.Video.Media.DATE_ADDED}, null, null, orderBy + " DESC");


            // With no rows moveToFirst is false, the list stays empty and the grid shows no cells.
            if (ecursor.moveToFirst()) {
                do {
                    String VideoThumbUri;
                    // Per-video content URI, built by appending the value ContentUtill.getLong
                    // reads from this row; its string form is the thumbnail source.
                    Uri selectedUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentUtill.getLong(ecursor));
                    String str = ecursor.getString(ecursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));

                    String fileUrl = ecursor.getString(ecursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                    long millis = ecursor.getLong(ecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                    VideoThumbUri = selectedUri.toString();
                    // Minutes are not wrapped into hours: 125000 ms gives 2 minutes and 125 - 120
                    // = 5 seconds, "02:05", while 3700000 ms gives "61:40".
                    String duration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                    long sizeLong = ecursor.getLong(ecursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    // Decimal units, so 1500000 bytes shows as "1.5 MB".
                    String file_size = humanReadableByteCount(sizeLong, true);

                    // No bitmap is stored; the adapter loads the thumbnail from the URI instead.
                    VideoData videoData = new VideoData(str, VideoThumbUri, fileUrl, duration, file_size, null);
                    videoDataList.add(videoData);

                } while (ecursor.moveToNext());

            }
            // Always true; onPostExecute does not read it.
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // Runs on the main thread after doInBackground has finished adding rows, so the
            // adapter copies the complete list.
            gridview.setAdapter(new VideoSelectListAdapter(SelectVideo.this, videoDataList, imgLoader));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dismisses the loading dialog if the screen goes while the query still runs, so its window
     * does not leak and onPostExecute finds it no longer showing.
     */
    @Override
    public void onDestroy() {
        if (loadTask != null && loadTask.pd != null && loadTask.pd.isShowing()) {
            loadTask.pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
