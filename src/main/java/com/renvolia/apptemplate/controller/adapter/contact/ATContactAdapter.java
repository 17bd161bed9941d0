/*
 * Binds contacts to grid cells with a title, a type icon and an optional style colour, and reports
 * taps to a listener. A display flag makes the adapter report zero items until updateItems. That
 * call sets the flag and announces the whole list as inserted, which RecyclerView animates as
 * insertions.
 */
package com.renvolia.apptemplate.controller.adapter.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.databinding.ContactItemGridCellBinding;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;

import java.util.ArrayList;
import java.util.List;

/** Grid cells of the ways to contact the station; without display they appear on updateItems. */
public class ATContactAdapter extends RecyclerView.Adapter<ATContactAdapter.ViewHolder> {

    /**
     * Receives the contact whose cell was tapped.
     */
    public interface ContactAdapterListener {
        void contactTypeSelected(Contact contact);
    }

    private final Context context;
    private final List<Contact> contacts;
    private final ATStyles.Style style;
    private final ContactAdapterListener listener;
    /**
     * While false, getItemCount reports 0 whatever the list holds.
     */
    private boolean display;

    public ATContactAdapter(Context context, List<Contact> contacts, ATStyles.Style style, ContactAdapterListener listener, boolean display) {
        this.context = context;
        // A null list becomes an empty one, so the count and updateItems see zero items instead of
        // failing.
        this.contacts = contacts != null ? contacts : new ArrayList<Contact>();
        this.style = style;
        this.listener = listener;
        this.display = display;
    }

    public void updateItems() {
        // The flag is set before notifying so the count RecyclerView reads matches the inserted
        // range; that range equals the new items only when display was false before the call.
        display = true;
        notifyItemRangeInserted(0, contacts.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.contact_item_grid_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Contact contact = contacts.get(position);
        holder.binding.txtVwTitle.setText(contact.title);
        holder.binding.imgVwContactIcon.setImageResource(getIcon(contact.type));
        if (style != null) holder.binding.lytCellBackground.setBackgroundColor(ATViewUtils.parseColor(style.secondaryBackgroundColor));
        // The contact is captured per bind, so a recycled cell gets a listener for its new
        // position.
        holder.binding.vwClickArea.setOnClickListener(v -> listener.contactTypeSelected(contact));
    }

    /**
     * Maps each type to a built-in platform drawable; any type not listed gets the chat icon.
     */
    private static int getIcon(Contact.Type type) {
        switch (type) {
            case CALL:
                return android.R.drawable.ic_menu_call;
            case EMAIL:
                return android.R.drawable.sym_action_email;
            case RECORD:
                return android.R.drawable.ic_btn_speak_now;
            default:
                return android.R.drawable.sym_action_chat;
        }
    }

    @Override
    public int getItemCount() {
        return display ? contacts.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ContactItemGridCellBinding binding;

        ViewHolder(ContactItemGridCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
