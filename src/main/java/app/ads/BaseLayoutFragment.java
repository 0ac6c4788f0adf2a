package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that loads its view from a specific layout ID.
 */
public abstract class BaseLayoutFragment extends Fragment {

    /**
     * Sets up the view that the fragment needs
     * @param rootView View to set up
     * @return the set-up view
     */
    protected abstract View setupView(View rootView);

    /**
     * Gets the layout ID of the layout the fragment will load its view from
     * @return layout ID
     */
    protected abstract @LayoutRes int getLayoutId();

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the
     * returned view to container itself. Attaching it here would add it twice.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container,
                false);
        // The return value of setupView is ignored, and the view that was inflated is returned.
        setupView(rootView);
        return rootView;
    }
}
