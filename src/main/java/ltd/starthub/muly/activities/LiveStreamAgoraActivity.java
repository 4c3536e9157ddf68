/* Watches a live stream: shows who broadcasts it. The streaming engine is not part of this build. */
package ltd.starthub.muly.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ltd.starthub.muly.data.models.LiveStream;

public class LiveStreamAgoraActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LiveStream liveStream = (LiveStream) getIntent().getSerializableExtra("live_stream");
        TextView username = new TextView(this);
        username.setText(liveStream.user.username);
        setContentView(username);
    }
}
