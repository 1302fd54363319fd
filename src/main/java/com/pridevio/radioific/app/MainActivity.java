package com.pridevio.radioific.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pridevio.radioific.R;
import com.pridevio.radioific.dao.Posts;
import com.pridevio.radioific.dao.RadioDAO;
import com.pridevio.radioific.dao.service.RadioServiceCallback;
import com.pridevio.radioific.databinding.FragmentRadiostatiosBinding;

/**
 * The launcher: loads the station list and shows one row per station.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Storage.getInstance().init(this);
        final LinearLayout stationsLt = findViewById(R.id.stationsLt);
        new RadioServiceCallback(this, new RadioServiceCallback.ServiceCallBack() {
            @Override
            public void onSuccess(RadioDAO radioDAO) {
                if (radioDAO == null) {
                    Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                for (Posts post : radioDAO.getPosts()) {
                    FragmentRadiostatiosBinding.inflate(getLayoutInflater(), stationsLt, true).setPost(post);
                }
            }
        }).execute();
    }
}
