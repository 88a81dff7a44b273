/*
 * Static helpers for the video grids: display width, a cell width from it, and a cursor row's
 * media ID.
 */
package evtelix.avideo.selectvideo;

import android.content.res.Resources;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Screen sizes and media-store values shared by the video grids.
 */
public class ContentUtill {

    /**
     * Width of a grid cell in px: a third of the screen, like the cells of the select grid.
     */
    public static int grid_width = getScreenWidth() / 3;

    /**
     * With 1080 px of display width, grid_width, set once at class load, is 360.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The current row's _ID, as the path segment that Uri.withAppendedPath takes.
     */
    public static String getLong(Cursor cursor) {
        // Throws if the projection has no _ID.
        return String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
    }
}
