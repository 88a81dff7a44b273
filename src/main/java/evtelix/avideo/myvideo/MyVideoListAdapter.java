/*
 * Feeds an AdapterView with MyVideoData rows, each showing the video name and a Glide-loaded
 * thumbnail sized from ContentUtill.grid_width. The constructor copies the given entries into its
 * own list. getView inflates row_select_videolist or reuses a row through its ViewHolder tag, and
 * a tap calls back into the hosting Myvideo activity's callIntent with the row position.
 */
package evtelix.avideo.myvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import java.util.ArrayList;

import evtelix.avideo.selectvideo.ContentUtill;

public final class MyVideoListAdapter extends BaseAdapter {
    public Context ctx = null;
    public ImageLoader imageLoader = null;
    public LayoutInflater inflater = null;
    public ArrayList<MyVideoData> videoList = null;

    public class ViewHolder {
        public LinearLayout bg_lnr;
        public RoundedImageView img_thumbnail;
        public LinearLayout ll_background;
        public TextView videoName;
    }

    public MyVideoListAdapter(Context context, ArrayList<MyVideoData> arrayList) {
        this.ctx = context;
        this.videoList = new ArrayList<>();
        // Copies the entries into a new list, so later changes to the caller's list do not show
        // here; a null list throws at this line.
        this.videoList.addAll(arrayList);
        this.inflater = LayoutInflater.from(this.ctx);
    }

    public final int getCount() {
        return this.videoList.size();
    }

    public final MyVideoData getItem(int i) {
        return this.videoList.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = this.inflater.inflate(R.layout.row_select_videolist, null);
            viewHolder.videoName = view.findViewById(R.id.tv_videoName);
            viewHolder.img_thumbnail = view.findViewById(R.id.img_thumbnail);
            viewHolder.bg_lnr = view.findViewById(R.id.bg_lnr);
            // Sizes are set only when a row is first inflated, because reused rows keep them. For
            // example, with grid_width 300 the thumbnail becomes 280 by 280 and the row background
            // 300 wide.
            viewHolder.img_thumbnail.getLayoutParams().width = ContentUtill.grid_width - 20;
            viewHolder.img_thumbnail.getLayoutParams().height = ContentUtill.grid_width - 20;
            viewHolder.bg_lnr.getLayoutParams().width = ContentUtill.grid_width;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.videoName.setText(this.videoList.get(i).getVideoName());
        Glide.with(viewHolder.img_thumbnail.getContext()).load(this.videoList.get(i).getVideoThumbUri()).into(viewHolder.img_thumbnail);
        // The listener is set on every call so that a reused row reports its new position; ctx
        // must be a Myvideo activity, or the cast fails when the row is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((Myvideo) MyVideoListAdapter.this.ctx).callIntent(i);
            }
        });
        return view;
    }
}
