package dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;

/**
 * View binding of item_model_list (one model card). The adapters read the title and the
 * member/free tag under two names each: modelTitle or title, chargeTypeText or tag.
 */
public final class DialogClauseBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout modelItemView;
    public final ImageView modelImg;
    public final TextView modelTitle;
    public final TextView title;
    public final TextView chargeTypeText;
    public final TextView tag;

    private DialogClauseBinding(ConstraintLayout root, ImageView modelImg, TextView title, TextView tag) {
        this.root = this.modelItemView = root;
        this.modelImg = modelImg;
        this.modelTitle = this.title = title;
        this.chargeTypeText = this.tag = tag;
    }

    public static DialogClauseBinding bind(View view) {
        int id = R.id.modelImg;
        ImageView modelImg = ViewBindings.findChildViewById(view, id);
        if (modelImg != null) {
            id = R.id.modelNameTv;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.modelTypeTv;
                TextView tag = ViewBindings.findChildViewById(view, id);
                if (tag != null) {
                    return new DialogClauseBinding((ConstraintLayout) view, modelImg, title, tag);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
