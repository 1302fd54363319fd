/*
 * Builds the launcher screen. Once Storage is initialised, a RadioServiceCallback task loads the
 * station data, and its callback either inflates one data-bound row per post into the stations
 * layout or, when it receives null, shows a load-failure toast. Clicking a row's play icon starts
 * PlayerIntentService with that post's name, categories and music link as extras.
 */
package com.pridevio.radioific.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pridevio.radioific.R;
import com.pridevio.radioific.dao.Posts;
import com.pridevio.radioific.dao.RadioDAO;
import com.pridevio.radioific.dao.service.RadioServiceCallback;
import com.pridevio.radioific.databinding.FragmentRadiostatiosBinding;

/**
 * The launcher: loads the station list, shows one row per station and plays the one whose play
 * icon is clicked.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Storage is initialised with this activity before the loader is created; the tests read
        // and backdate its shared preferences.
        Storage.getInstance().init(this);
        final LinearLayout stationsLt = findViewById(R.id.stationsLt);
        new RadioServiceCallback(this, new RadioServiceCallback.ServiceCallBack() {
            @Override
            public void onSuccess(RadioDAO radioDAO) {
                // Null is the failure case: the toast is shown and the layout stays empty.
                if (radioDAO == null) {
                    Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                for (final Posts post : radioDAO.getPosts()) {
                    // attachToRoot true adds each row to stationsLt as it is inflated, so rows
                    // follow the order of getPosts().
                    FragmentRadiostatiosBinding row = FragmentRadiostatiosBinding.inflate(getLayoutInflater(), stationsLt, true);
                    row.setPost(post);
                    row.playIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // post is final and captured per loop pass, so each listener sends its
                            // own station, and every click delivers one more start command to the
                            // service.
                            startService(new Intent(MainActivity.this, PlayerIntentService.class)
                                    .putExtra(PlayerIntentService.EXTRA_NAME, post.getRadioStationName())
                                    .putExtra(PlayerIntentService.EXTRA_CATEGORIES, post.getCategories())
                                    .putExtra(PlayerIntentService.EXTRA_MUSIC_LINK, post.getMusicLink()));
                        }
                    });
                }
            }
        }).execute();
    }
}
