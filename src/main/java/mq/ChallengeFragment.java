/* One page of the challenge carousel: the challenge's name over its image. */
package mq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;

import ltd.starthub.muly.data.models.Challenge;

public class ChallengeFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // The arguments must hold a Challenge under "challenge"; if it is missing, this is null
        // and reading its name throws.
        Challenge challenge = requireArguments().getParcelable("challenge");
        LinearLayout page = new LinearLayout(requireContext());
        // A vertical layout puts the name above the image.
        page.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(requireContext());
        name.setText(challenge.name);
        page.addView(name);
        SimpleDraweeView image = new SimpleDraweeView(requireContext());
        image.setImageURI(challenge.image);
        // A SimpleDraweeView cannot size itself to its content, so it is given MATCH_PARENT both
        // ways and fills the page below the name.
        page.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }
}
