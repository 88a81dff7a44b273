/*
 * Holds the details of one video. The constructor sets only the path; name, size, duration,
 * thumbnail URI and bitmap are public fields that callers fill in, and each getter returns its
 * field, which is null until assigned.
 */
package evtelix.avideo.myvideo;

import android.graphics.Bitmap;

public class MyVideoData {
    public String Duration;
    public String Size;
    public String VideoPath;
    public Bitmap bp;
    public String VideoThumbUri;
    public String videoName;

    public MyVideoData(String path) {
        this.VideoPath = path;
    }

    public Bitmap getVideoBitmap() {
        return this.bp;
    }

    public String getVideoDuration() {
        return this.Duration;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public String getVideoSize() {
        return this.Size;
    }

    public String getVideoThumbUri() {
        return this.VideoThumbUri;
    }

    public String getvideoPath() {
        return this.VideoPath;
    }
}
