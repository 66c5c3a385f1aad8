/*
 * Opens the model list screen for one category, with the category's id and title as the extras
 * "id" and "title".
 */
package companion;

import android.content.Context;
import android.content.Intent;

import com.model.sketch3d.ui.model.ModelListActivity;

/** ModelListActivity's companion: starts the list of one category. The ints are merge tags. */
public final class SharedCompanion {
    /**
     * Both ints are ignored, so every instance behaves the same.
     */
    public SharedCompanion(int tag, int unused) {
    }

    public void start(Context context, String id, String title) {
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
