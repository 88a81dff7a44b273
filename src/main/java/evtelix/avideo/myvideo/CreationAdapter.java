/*
 * Shows a list of video file paths in a RecyclerView, one thumbnail cell per path, and hands the
 * tapped path to a listener the caller supplies. onCreateViewHolder inflates item_video_list, and
 * onBindViewHolder passes the path at that position and the shared listener to
 * VideoViewHolder.bind, which loads the thumbnail with Glide and sets the click. The adapter keeps
 * the caller's list itself, so the count and items follow whatever that list holds.
 */
package evtelix.avideo.myvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.phototoolsmaker.videocrop.cropvideo.cropvideotrim.nocropvideo.trimvideo.videoeditor.R;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.VideoViewHolder> {
    public Context context;
    private ArrayList<String> modelArrayList;
    private CreationAdapter.OnItemClickListener listener;
    private int color_code;

    public CreationAdapter(Context context, ArrayList<String> modelArrayList, CreationAdapter.OnItemClickListener listener) {
        this.context = context;

        this.modelArrayList = modelArrayList;
        this.listener = listener;
    }

    public CreationAdapter() {
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int i) {
        holder.bind(modelArrayList.get(i), listener);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_list, viewGroup, false));
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    /**
     * Inner rather than static so that bind can reach the outer adapter's context for Glide.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon, img_vid_play_button;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            imgIcon =  itemView.findViewById(R.id.img_item2);
            img_vid_play_button =  itemView.findViewById(R.id.img_play2);
        }

        public void bind(final String item, final CreationAdapter.OnItemClickListener listener) {
            // The play icon is hidden first and shown again only if the Glide call returns without
            // throwing, so a recycled cell does not keep a stale icon when loading fails.
            this.img_vid_play_button.setVisibility(View.INVISIBLE);

            try {

                // thumbnail(0.1f) shows a copy at one tenth of the full size while the full image
                // loads.
                Glide.with(CreationAdapter.this.context).load(item).thumbnail(0.1f).into(this.imgIcon);
                this.img_vid_play_button.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }

            // The click handler is replaced on each bind so that a recycled cell reports its
            // current path, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
