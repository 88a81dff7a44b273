/*
 * Feeds the video grid: each cell shows a video's name and a Glide-loaded thumbnail and, when
 * tapped, asks the hosting SelectVideo to open that video. The list is copied at construction, so
 * positions follow the order SelectVideo built, and getView reuses cells through ViewHolder tags.
 */
package evtelix.avideo.selectvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import java.util.ArrayList;

public final class VideoSelectListAdapter extends BaseAdapter {

    public Context ctx;
    public ArrayList<VideoData> videoList;
    public LayoutInflater inflater;
    public ImageLoader  imageLoader = null;


    public class ViewHolder {
        public TextView videoName;
        public ImageView img_thumbnail;
        public LinearLayout ll_background;
        public LinearLayout bg_lnr;

    }

    /**
     * ctx must be a SelectVideo, since the click handler casts it to one.
     */
    public VideoSelectListAdapter(Context ctx, ArrayList<VideoData> videoList, ImageLoader imageLoader) {
        this.ctx = ctx;
        this.imageLoader = imageLoader;
        this.videoList = new ArrayList<>();
        this.videoList.addAll(videoList);
        inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        return this.videoList.size();
    }

    @Override
    public VideoData getItem(int position) {
        return this.videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up child views only for a new cell; a recycled cell brings its holder
        // back from its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = this.inflater.inflate(R.layout.row_select_videolist, null);

            holder.videoName =  view.findViewById(R.id.tv_videoName);
            holder.img_thumbnail =  view.findViewById(R.id.img_thumbnail);
            holder.ll_background =  view.findViewById(R.id.ll_background);
            holder.bg_lnr =  view.findViewById(R.id.bg_lnr);

            // Makes the cell square at a third of the width ContentUtill.getScreenWidth returns,
            // for example 1080 gives 360 by 360.
            holder.ll_background.getLayoutParams().width = ContentUtill.getScreenWidth() / 3;
            holder.ll_background.getLayoutParams().height = ContentUtill.getScreenWidth() / 3;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.videoName.setText(this.videoList.get(position).getVideoName());
        // Loading into a reused ImageView through Glide replaces that view's earlier request, so a
        // recycled cell does not keep showing the previous video's thumbnail.
        Glide.with(holder.img_thumbnail.getContext())
                .load(this.videoList.get(position).getVideoThumbUri())
                .into(holder.img_thumbnail);
        // Set on every bind, because a recycled view would otherwise keep the listener holding its
        // old position and open the wrong video.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                ((SelectVideo) ctx).callIntent(position);
            }
        });


        return view;
    }

}
