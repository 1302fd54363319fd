package com.pridevio.radioific.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.TextView;

public class PlayerIntentService extends Service {

    TextView titleTv;
    TextView descTv;
    ImageView playB;
    ImageView youtubeIv;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
