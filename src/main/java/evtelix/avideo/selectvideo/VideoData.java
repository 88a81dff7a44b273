/*
 * Holds one video's display name, thumbnail URI string, file path, formatted duration and size,
 * plus an optional bitmap that SelectVideo passes as null. Values are set only in the constructor.
 */
package evtelix.avideo.selectvideo;

import android.graphics.Bitmap;

public class VideoData {

    public String videoName;
    public String VideoThumbUri;
    public String VideoPath;
    public String Duration;
    public String Size;
    public Bitmap bp;

    public VideoData(String vName, String VideoThumbUri, String vPath, String Duration, String Size, Bitmap bp) {
        this.videoName = vName;
        this.VideoThumbUri = VideoThumbUri;
        this.VideoPath = vPath;
        this.Duration = Duration;
        this.Size = Size;
        this.bp = bp;
    }

    public Bitmap getVideoBitmap() {
        return bp;
    }

    public String getVideoDuration() {
        return Duration;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSize() {
        return Size;
    }

    public String getVideoThumbUri() {
        return VideoThumbUri;
    }

    public String getvideoPath() {
        return VideoPath;
    }

}
