/*
 * Fragment showing the vendors list, either all vendors or one category's, built by the shared
 * TCPrivacyUIManager. The category is set before the fragment is shown and is also copied into the
 * arguments. This lets a recreated fragment rebuild an IABCategory carrying the same id and type.
 * The Purposes button uses the inherited clickListener, and Save stores consent through the
 * manager, then closes the hosting activity.
 */
package com.zentatix.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.lib.privacy.models.json.iab.IABCategory;
import com.zentatix.lib.privacy.models.json.privacy.Generic;

/**
 * Lists the vendors (all, or those of one category) with their consent switches; Save stores
 * them with the purposes.
 */
public class TCVendorsFragment extends TCManageConfigurationFragment {
    private IABCategory category;

    void setCategory(IABCategory category) {
        this.category = category;
        // With a null category no arguments are set, so a recreated all-vendors fragment finds no
        // arguments and keeps the null category.
        if (category != null) {
            Bundle args = new Bundle();
            args.putInt("categoryId", category.getId());
            args.putInt("categoryType", category.getCategoryType());
            setArguments(args);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_pc_vendors_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TCPrivacyUIManager uiManager = TCPrivacy.getInstance().getUiManager();
        // True only when the field was lost, which happens when the system recreated the fragment
        // with its arguments.
        if (category == null && getArguments() != null) {
            // Recreated by the system: the vendors are matched on the category's type and id.
            final int type = getArguments().getInt("categoryType");
            // An anonymous subclass returns the saved type. The three other constructor values are
            // null, so only the id and type are meaningful in this object.
            category = new IABCategory(getArguments().getInt("categoryId"), null, null, null) {
                @Override
                public int getCategoryType() {
                    return type;
                }
            };
        }
        RecyclerView list = view.findViewById(R.id.tc_vendors_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new TCVendorsViewsListAdapter(getContext(), uiManager.generateVendorsViewElements(category),
                this, mPrivacyJson.getCustomisation()));
        Generic generic = mPrivacyJson.getTexts().getGeneric();
        Button purposesButton = view.findViewById(R.id.vendors_purposes_button);
        purposesButton.setText(generic.getPurposeButton());
        purposesButton.setOnClickListener(clickListener);
        Button saveButton = view.findViewById(R.id.tc_save_button);
        saveButton.setText(generic.getSaveButton());
        // Consent is saved before the activity finishes, so the stored choices are in place when
        // the centre closes.
        saveButton.setOnClickListener(v -> {
            uiManager.onSaveClick();
            parentActivity.finish();
        });
    }
}
