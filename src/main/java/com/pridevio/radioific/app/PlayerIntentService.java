/*
 * Plays a radio stream in a started service and shows a small player view in an overlay window.
 * onCreate inflates the view, binds it with ButterKnife and attaches it through WindowManager.
 * Each onStartCommand sets the title and description from the intent's HTML extras and replaces
 * the MediaPlayer with a new one, which starts once it has been prepared asynchronously. The play
 * button toggles pause and start on the current player. onDestroy releases the player, removes the
 * overlay and unbinds the views, which sets the bound fields back to null.
 */
package com.pridevio.radioific.app;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridevio.radioific.R;

import java.io.IOException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Streams the station that its intent names and shows the player view over other windows while
 * it runs.
 */
public class PlayerIntentService extends Service {

    static final String EXTRA_NAME = "name";
    static final String EXTRA_CATEGORIES = "categories";
    static final String EXTRA_MUSIC_LINK = "music_link";

    /**
     * Filled by ButterKnife.bind from playerView in onCreate and cleared by unbind in onDestroy;
     * the test reads them directly.
     */
    TextView titleTv;
    TextView descTv;
    ImageView playB;
    ImageView youtubeIv;

    /**
     * Null until the first onStartCommand, and each later start command swaps in a new instance.
     */
    MediaPlayer mediaPlayer;
    private View playerView;
    private Unbinder unbinder;

    @Override
    public void onCreate() {
        super.onCreate();
        playerView = LayoutInflater.from(this).inflate(R.layout.player_intent_service, null);
        unbinder = ButterKnife.bind(this, playerView);
        playB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playB.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    mediaPlayer.start();
                    playB.setImageResource(android.R.drawable.ic_media_pause);
                }
            }
        });
        // TYPE_APPLICATION_OVERLAY draws the view above other apps' windows, which requires the
        // overlay permission; FLAG_NOT_FOCUSABLE leaves key input to the windows below.
        getSystemService(WindowManager.class).addView(playerView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        titleTv.setText(Html.fromHtml(intent.getStringExtra(EXTRA_NAME)));
        descTv.setText(Html.fromHtml(intent.getStringExtra(EXTRA_CATEGORIES)));
        // A newly chosen station replaces the one playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Playback begins only here, after prepareAsync completes, and the button switches to the
        // pause icon at that moment.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playB.setImageResource(android.R.drawable.ic_media_pause);
            }
        });
        try {
            mediaPlayer.setDataSource(intent.getStringExtra(EXTRA_MUSIC_LINK));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With START_NOT_STICKY a killed service is not restarted without a new intent, so
        // onStartCommand never sees a null intent from a restart.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        getSystemService(WindowManager.class).removeView(playerView);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
