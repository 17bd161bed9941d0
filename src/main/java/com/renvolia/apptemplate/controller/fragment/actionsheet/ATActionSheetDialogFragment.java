package com.renvolia.apptemplate.controller.fragment.actionsheet;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet of actions for the hero (share, like, call, ...): shows the artwork, title and subtitle
 * and tells its listener which action was picked.
 */
public class ATActionSheetDialogFragment extends DialogFragment {

    public interface ActionListener {
        default void onActionSelected(Action action) {
        }
    }

    public static class Action {
        public interface ActionType {
        }

        public final ActionType type;
        public final String title;

        public Action(ActionType type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    private Drawable art;
    private String title;
    private String subTitle;
    private List<Action> actions = new ArrayList<>();
    private ActionListener listener;

    public static ATActionSheetDialogFragment newInstance(Drawable art, String title, String subTitle, List<Action> actions) {
        ATActionSheetDialogFragment fragment = new ATActionSheetDialogFragment();
        fragment.art = art;
        fragment.title = title;
        fragment.subTitle = subTitle;
        if (actions != null) fragment.actions = actions;
        return fragment;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Art, actions and listener come from the slide that opened the sheet and are not saved,
        // so a sheet that the system recreates closes; the slide's button opens it again.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).title;
        return new AlertDialog.Builder(requireContext())
                .setIcon(art)
                .setTitle(subTitle == null || subTitle.isEmpty() ? title : title + "\n" + subTitle)
                .setItems(titles, (dialog, which) -> {
                    if (listener != null) listener.onActionSelected(actions.get(which));
                })
                .create();
    }
}
