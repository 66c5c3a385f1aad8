/*
 * Routes the launching intent and then finishes itself. A link URI with a non-empty id query
 * parameter opens ModelExhibitionActivity with that id as the modelId extra. Anything else opens
 * MainActivity.
 */
package com.model.sketch3d.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.sketch3d.ui.model.ModelExhibitionActivity;

public final class LauncherActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri deepLinkData = intent.getData();

        if (deepLinkData != null) {
            deepLinkData.getScheme();
            deepLinkData.getHost();
            deepLinkData.getPath();

            String idValue = deepLinkData.getQueryParameter("id");
            // Example: a link ending in ?id= gives an empty id and opens MainActivity, just like a
            // link without id.
            if (idValue == null || idValue.length() == 0) {
                Intent intent2 = new Intent(this, MainActivity.class);
                startActivity(intent2);

            } else {
                Intent intent3 = new Intent(this, ModelExhibitionActivity.class);
                intent3.putExtra("modelId", idValue);
                startActivity(intent3);
            }
        } else {
            Intent intent4 = new Intent(this, MainActivity.class);
            startActivity(intent4);
        }

        finish();
    }
};
