/*
 * Lists contact options in a two-column staggered grid and turns a tap on one into a call on the
 * host activity. Contacts come from newInstance, or from the "contacts" argument if the fragment
 * has arguments. The adapter reports taps back through contactTypeSelected, which maps each
 * contact type to one ContactFragmentInterface method. The host is cast to that interface in
 * onAttach and dropped in onDetach, so taps are only forwarded while the fragment is attached.
 */
package com.renvolia.apptemplate.controller.fragment.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.contact.ATContactAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtcontactBinding;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ATContactFragment extends ATFragment implements ATContactAdapter.ContactAdapterListener {

    /**
     * Argument key read in onCreateView; when arguments exist, its value replaces the list given
     * to newInstance.
     */
    public static final String EXTRA_CONTACTS = "contacts";

    private FragmentAtcontactBinding binding;
    private boolean display;
    private ATContactAdapter adapter;
    private List<Contact> contacts;

    /**
     * Sets fields directly rather than through arguments, so the values live only on this
     * instance.
     */
    public static Fragment newInstance(List<Contact> contacts, boolean display) {
        ATContactFragment frag = new ATContactFragment();
        frag.contacts = contacts;
        frag.display = display;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atcontact, container, false);
        // The inherited rootView is set before the superclass's onCreateView runs, so anything
        // that call does with that field acts on this inflated layout.
        rootView = binding.getRoot();

        super.onCreateView(inflater, container, savedInstanceState);

        binding.recyclerContact.setLayoutManager(new WrappedStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        Bundle args = getArguments();
        // A bundle that exists but lacks this key makes getSerializable return null, so contacts
        // becomes null, not the newInstance list.
        if (args != null) {
            contacts = (ArrayList<Contact>) args.getSerializable(EXTRA_CONTACTS);
        }

        // The inherited style and the display flag go to the adapter, and this fragment is its tap
        // listener.
        adapter = new ATContactAdapter(getActivity(), contacts, style, this, display);
        binding.recyclerContact.setAdapter(adapter);
        // Added items slide up and overshoot slightly, with tension 1.
        binding.recyclerContact.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));

        return rootView;
    }

    public void showList() {
        // Guards allow calling this before the view is created or after the adapter is gone; the
        // call then does nothing.
        if (binding != null && binding.recyclerContact != null && adapter != null) {
            // Set before updateItems so any item additions the adapter reports during that call
            // animate over 500 ms.
            binding.recyclerContact.getItemAnimator().setAddDuration(500);
            adapter.updateItems();
        }
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
    }

    @Override
    public void contactTypeSelected(Contact contact) {
        if (contact != null && listener != null) {
            switch (contact.type) {
                case CALL:
                    listener.callStation();
                    break;
                case WHATSAPP:
                    listener.whatsAppClickToChat();
                    break;
                case EMAIL:
                    listener.sendEmail();
                    break;
                case SMS:
                    listener.sendSMS();
                    break;
                case RECORD:
                    listener.recordAudio();
                    break;
            }
        }
    }


    /**
     * Non-null only between onAttach and onDetach.
     */
    private ContactFragmentInterface listener;

    public interface ContactFragmentInterface {
        void callStation();

        void recordAudio();

        void sendEmail();

        void sendSMS();

        void whatsAppClickToChat();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Rethrown with a message naming the context, so a host that doesn't implement the
            // interface fails at attach time rather than on the first tap.
            listener = (ContactFragmentInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ContactFragmentInterface");
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so later adapter taps hit the null check in
        // contactTypeSelected.
        listener = null;
        super.onDetach();
    }

}
