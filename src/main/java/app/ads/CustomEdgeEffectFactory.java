/*
 * Supplies a CdoEdgeEffect built from the RecyclerView's context for every edge, ignoring the
 * requested direction.
 */
package app.ads;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.views.CdoEdgeEffect;

public class CustomEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView recyclerView, int direction) {
        return new CdoEdgeEffect(recyclerView.getContext());
    }
}
