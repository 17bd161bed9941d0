/*
 * Fills a swipe-to-refresh list from atApp.getMGSGames. onCreateView registers the fragment with
 * the start-up manager as a games observer and shows the current games. update repeats that on the
 * UI thread each time it is notified. onDestroyView unregisters and drops the binding, so each
 * live view holds exactly one registration. A pull stops and restarts the feed, and the spinner is
 * cleared by the next notification, or at once when there is no feed. Row taps go to the listener
 * captured in onAttach.
 */
package com.renvolia.apptemplate.controller.fragment.mgs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.adapter.home.ATMGSPagerAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtmgsBinding;
import com.renvolia.apptemplate.model.mgs.ATMGSGame;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The games of the mobile game service (ATMGSFeed), as the home's games belt reads them, refreshed
 * when the feed reloads (pull to refresh restarts it). A tap goes to the host, which must implement
 * MGSPagerCallback, with the host's feature.
 */
public class ATMGSFragment extends ATFragment implements Observer {

    /**
     * Set to null in onDestroyView. The posted work in update checks it because that work can run
     * after the view is gone.
     */
    private FragmentAtmgsBinding binding;
    /**
     * Set in onAttach and cleared in onDetach, so a row tap checks it before calling.
     */
    private ATMGSPagerAdapter.MGSPagerCallback listener;
    /**
     * Created with the fragment, so it is reused when the view is recreated, and showGames swaps
     * in its list each time.
     */
    private final GamesAdapter adapter = new GamesAdapter();

    public static ATMGSFragment newInstance() {
        return new ATMGSFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atmgs, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // Paired with removeMGSObserver in onDestroyView. Without the removal, a destroyed view
        // would keep receiving notifications.
        atApp.getStartUpManager().addMGSObserver(this);
        binding.recyclerMGS.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));
        binding.recyclerMGS.setAdapter(adapter);
        binding.sTRMGS.setOnRefreshListener(() -> {
            // When a feed exists, the spinner keeps turning until update clears it.
            if (atApp.getStartUpManager().mgsFeed != null) {
                atApp.getStartUpManager().mgsFeed.stopFeed();
                atApp.getStartUpManager().mgsFeed.startFeed();
            } else {
                // With no feed, nothing will call update, so the spinner has to be stopped here or
                // it would spin forever.
                binding.sTRMGS.setRefreshing(false);
            }
        });
        showGames();
        return rootView;
    }

    private void showGames() {
        final List<ATMGSGame> games = atApp.getMGSGames();
        // A null result becomes an empty list, so getItemCount and isEmpty never see null.
        adapter.games = games != null ? games : new ArrayList<ATMGSGame>();
        adapter.notifyDataSetChanged();
        // The no-data text is shown exactly when the list is empty. For example, a null result
        // gives size 0, which makes it visible.
        binding.txVwNoData.setVisibility(adapter.games.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications come on the notifier's thread, so the view work is posted to the UI
        // thread. Without an activity, the notice is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (binding == null) return;
            binding.sTRMGS.setRefreshing(false);
            showGames();
        });
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host lacks the callback, rather than on the first tap.
        if (!(context instanceof ATMGSPagerAdapter.MGSPagerCallback))
            throw new ClassCastException(context.toString() + " must implement MGSPagerCallback");
        listener = (ATMGSPagerAdapter.MGSPagerCallback) context;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the binding is cleared, so no new notification can start while the
        // view is going away.
        atApp.getStartUpManager().removeMGSObserver(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /** Rows of games (image, title, description). */
    private class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.ViewHolder> {

        /**
         * Replaced as a whole by showGames, never edited in place here.
         */
        List<ATMGSGame> games = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.at_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Captured as final so the click lambda reports the game of this bind, even after the
            // holder is recycled.
            final ATMGSGame game = games.get(position);
            holder.title.setText(game.title);
            holder.subTitle.setText(game.description);
            // Every bind starts a new image request, so a recycled row is loaded again with the
            // new game's image.
            AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(game.imageUrl).load(holder.image);
            holder.itemView.setOnClickListener(v -> {
                // getActivity() is cast to ATActivity to read its feature, so the host must be an
                // ATActivity as well as an MGSPagerCallback.
                if (listener != null) listener.onMgsItemSelected(game, v, ((ATActivity) getActivity()).getFeature());
            });
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        /**
         * Looks up the at_list_row views once, so binding a row does not search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title, subTitle;

            ViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.imgVwArt);
                title = view.findViewById(R.id.txtVwTitle);
                subTitle = view.findViewById(R.id.txtVwSubTitle);
            }
        }
    }
}
