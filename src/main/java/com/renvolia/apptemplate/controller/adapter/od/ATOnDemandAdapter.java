/*
 * Binds on-demand episodes into RecyclerView rows of title, subtitle and play, download and share
 * buttons. On each bind, the subtitle and icons come from the item's own downloading and playback
 * flags plus DownloadManager's downloaded state. The buttons forward the bound item and the
 * current list to an optional OnDemandAdapterListener. The list is kept non-null by the
 * constructor, swapItems and clearDown. swapItems and showDownloaded redraw every row, and
 * clearDown does not.
 */
package com.renvolia.apptemplate.controller.adapter.od;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.framework.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * On-demand episodes with play, download (cancel while running, delete once downloaded) and share
 * buttons; the subtitle shows the date, the download progress or the playback progress.
 */
public class ATOnDemandAdapter extends RecyclerView.Adapter<ATOnDemandAdapter.ViewHolder> {

    /**
     * Every action gets the episode and the adapter's current list, so a handler can work on the
     * episode's neighbours.
     */
    public interface OnDemandAdapterListener {
        void play(ATODItem item, List<ATODItem> items);

        void download(ATODItem item, List<ATODItem> items);

        void deleteDownload(ATODItem item, List<ATODItem> items);

        void cancelDownload(ATODItem item, List<ATODItem> items);

        void share(ATODItem item, List<ATODItem> items);
    }

    /**
     * Looks up the row's views once, so binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ATTextView title, subTitle;
        final ImageButton play, download, share;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtVwTitle);
            subTitle = view.findViewById(R.id.txtVwSubTitle);
            play = view.findViewById(R.id.imgBtOdPlay);
            download = view.findViewById(R.id.btnDownload);
            share = view.findViewById(R.id.btnShare);
        }
    }

    protected final Context context;
    /**
     * Never null. The constructor and swapItems turn null into an empty list, and clearDown sets
     * an empty one.
     */
    protected ArrayList<ATODItem> items;
    protected final ATStyles.Style style;
    protected final ATLanguages.Language.Strings strings;
    protected final ATStartup.Station.Advert advert;
    private boolean showDownloaded = true;
    /**
     * Optional. Every button checks for null, so rows work without a listener and simply do
     * nothing on tap.
     */
    private OnDemandAdapterListener listener;

    public ATOnDemandAdapter(Context context, ArrayList<ATODItem> items, ATStyles.Style style, String primaryColor,
                             ATLanguages.Language.Strings strings, ATStartup.Station.Advert advert) {
        this.context = context;
        this.items = items == null ? new ArrayList<ATODItem>() : items;
        this.style = style;
        this.strings = strings;
        this.advert = advert;
    }

    public void setListener(OnDemandAdapterListener listener) {
        this.listener = listener;
    }

    /** Whether rows mark episodes that are downloaded (the downloads list marks none: all are). */
    public void showDownloaded(boolean showDownloaded) {
        this.showDownloaded = showDownloaded;
        // A full redraw is needed because the check mark depends on this flag in every row.
        notifyDataSetChanged();
    }

    public void swapItems(ArrayList<ATODItem> items, boolean playListAppended) {
        this.items = items == null ? new ArrayList<ATODItem>() : items;
        notifyDataSetChanged();
    }

    public void clearDown() {
        // Empties the list without notifying, so rows already on screen stay until the next
        // redraw.
        items = new ArrayList<>();
    }

    public int getPosition(ATODItem item) {
        // Uses the items' equals. Returns -1 when the item is absent.
        return items.indexOf(item);
    }

    public ATODItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.od_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ATODItem item = items.get(position);
        // Asked once per bind, so the subtitle and icon show the state at bind time.
        final boolean downloaded = DownloadManager.INSTANCE.isContentDownloaded(item);
        holder.title.setText(item.title);
        // Without a style the layout's own colours stay. The subtitle uses the title colour too.
        if (style != null) {
            holder.title.setTextColor(ATViewUtils.parseColor(style.listTitleTextColor));
            holder.subTitle.setTextColor(ATViewUtils.parseColor(style.listTitleTextColor));
        }
        String subTitle = item.pubDate == null ? "" : item.pubDate;
        // The first match wins: download progress, then playback progress (playing or paused),
        // then a check mark before the date when the episode is downloaded and marking is on. For
        // example, downloadProgress 42.6 shows "43%".
        if (item.downloading) subTitle = Math.round(item.downloadProgress) + "%";
        else if (item.isPlaying || item.isPaused) subTitle = Math.round(item.playbackProgress) + "%";
        else if (downloaded && showDownloaded) subTitle = "\u2713 " + subTitle;
        holder.subTitle.setText(subTitle);
        // The pause icon is shown only while playing. A paused episode shows the play icon.
        holder.play.setImageResource(item.isPlaying ? R.drawable.pause_button : R.drawable.play_button);
        // The cancel icon is shown both while downloading and once downloaded, and the same button
        // then cancels or deletes.
        holder.download.setImageResource(item.downloading || downloaded ? R.drawable.ic_cancel_black_24dp : android.R.drawable.stat_sys_download);
        // Listeners are set again on every bind because holders are recycled. Each captures the
        // item bound now.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.play(item, items);
            }
        });
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                // Decides at tap time. A running download is cancelled, then DownloadManager is
                // asked again instead of using the bind-time value, so a download that finished
                // since binding is deleted rather than started again.
                if (item.downloading) listener.cancelDownload(item, items);
                else if (DownloadManager.INSTANCE.isContentDownloaded(item)) listener.deleteDownload(item, items);
                else listener.download(item, items);
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.share(item, items);
            }
        });
    }
}
