/*
 * Plays one video full screen, starting from a URL and a position passed in the launching intent.
 * When the user presses back, it returns the position reached to the caller. onCreate builds the
 * view binding by hand. It creates the ExoPlayer and wires it to the PlayerView only when the
 * "videoUrl" extra is non-empty. onStop and onDestroy then stop and release that same player
 * field. With no URL the player stays null, and every later callback skips it.
 */
package com.model.sketch3d.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.internal.a_2;
import com.model.sketch3d.R;
import com.model.sketch3d.databinding.SingleViewBinding;

import listeners.DismissClickListener;


public final class FullScreenVideoActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public SingleViewBinding binding;
    public ExoPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to ConstraintLayout and set as the content
        // view, so the layout's root must be that type.
        View inflate = getLayoutInflater().inflate(R.layout.activity_full_screen_video, null, false);
        int fullScreenVideo = R.id.fullScreenVideo;
        PlayerView playerView = ViewBindings.findChildViewById(inflate, fullScreenVideo);
        if (playerView == null) {
            // The message carries the resource name of the id that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(fullScreenVideo)));
        }
        ConstraintLayout root = (ConstraintLayout) inflate;
        this.binding = new SingleViewBinding(root, playerView);
        setContentView(root);
        String stringExtra = getIntent().getStringExtra("videoUrl");
        if (stringExtra != null && stringExtra.length() != 0) {
            // Start position in milliseconds; 0 when the caller passes none.
            long position = getIntent().getLongExtra("videoPosition", 0L);
            this.player = new ExoPlayer.Builder(this).build();
            // A progressive source reads the URI as a single media file through DefaultDataSource,
            // which accepts local and network URIs.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this)).createMediaSource(MediaItem.fromUri(stringExtra));
            ExoPlayer player1 = this.player;
            if (player1 != null) {
                // Crop scaling fills the view while keeping the aspect ratio, cutting edges off
                // instead of adding bars.
                player1.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
            SingleViewBinding binding1 = this.binding;
            if (binding1 == null) {
                a_2.O("_binding");
                throw null;
            }
            ((PlayerView) binding1.child).setPlayer(this.player);
            // The back image sits inside the player's own layout, so it is found through the
            // PlayerView, not the root binding.
            SingleViewBinding binding2 = this.binding;
            if (binding2 == null) {
                a_2.O("_binding");
                throw null;
            }
            ((ImageView) ((PlayerView) binding2.child).findViewById(R.id.videoBackImg)).setOnClickListener(new DismissClickListener(this, 8));
            SingleViewBinding binding3 = this.binding;
            if (binding3 == null) {
                a_2.O("_binding");
                throw null;
            }
            ((PlayerView) binding3.child).setShowNextButton(false);
            SingleViewBinding binding4 = this.binding;
            if (binding4 == null) {
                a_2.O("_binding");
                throw null;
            }
            ((PlayerView) binding4.child).setShowPreviousButton(false);
            // The order matters: set the source, seek to the saved position, then prepare, so
            // buffering starts at that position. playWhenReady begins playback once it is ready.
            ExoPlayer player2 = this.player;
            if (player2 != null) {
                player2.setMediaSource(mediaSource);
            }
            ExoPlayer player3 = this.player;
            if (player3 != null) {
                player3.seekTo(position);
            }
            ExoPlayer player4 = this.player;
            if (player4 != null) {
                player4.prepare();
            }
            ExoPlayer player5 = this.player;
            if (player5 != null) {
                player5.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        ExoPlayer player = this.player;
        // The position is read before super.onBackPressed finishes the activity and before
        // onDestroy releases the player. With no player the extra is null. -1 is
        // Activity.RESULT_OK.
        intent.putExtra("videoPosition", player == null ? null : Long.valueOf(player.getCurrentPosition()));
        setResult(-1, intent);
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        ExoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // stop halts playback when the activity is hidden; the player object itself is released
        // only in onDestroy.
        super.onStop();
        ExoPlayer player = this.player;
        if (player != null) {
            player.stop();
        }
    }
}
