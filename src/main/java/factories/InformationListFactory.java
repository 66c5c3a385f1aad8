/*
 * Creates the page fragment with its two inputs in its arguments bundle, which the fragment keeps
 * across recreation. The fragment must read them under the same keys, "dataType" and "manikinId".
 */
package factories;

import android.os.Bundle;

import com.model.sketch3d.ui.information.InformationListFragment;

/**
 * Builds one information list page: dataType 1 pictures or 2 videos, for the model manikinId ("0"
 * for all models).
 */
public final class InformationListFactory {
    private InformationListFactory() {
    }

    public static InformationListFragment create(int dataType, String manikinId) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("dataType", dataType);
        arguments.putString("manikinId", manikinId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
