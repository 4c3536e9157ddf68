/* Shows the signed-in user's photo, or the photo placeholder, at the start of the live row. */
package mq;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.facebook.drawee.view.SimpleDraweeView;

import ltd.starthub.muly.R;
import ltd.starthub.muly.data.models.User;

public class LiveStreamViewObserver implements Observer<User> {
    private final SimpleDraweeView photo;

    public LiveStreamViewObserver(View itemView, SimpleDraweeView photo) {
        this.photo = photo;
    }

    @Override
    public void onChanged(User user) {
        if (user == null || TextUtils.isEmpty(user.photo)) {
            photo.setActualImageResource(R.drawable.photo_placeholder);
        } else {
            photo.setImageURI(user.photo);
        }
    }
}
