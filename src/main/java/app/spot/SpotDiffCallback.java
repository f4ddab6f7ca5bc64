/*
 * Compares two spot lists for DiffUtil. Items count as the same entry when their ids match, and
 * their contents count as unchanged only when Spot.equals finds every field equal.
 */
package app.spot;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SpotDiffCallback extends DiffUtil.Callback {
    public final List<Spot> oldList;
    public final List<Spot> newList;

    public SpotDiffCallback(List<Spot> old, List<Spot> newItems) {
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(newItems, "new");
        this.oldList = old;
        this.newList = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Matching ids with different fields, for example a changed message, make DiffUtil report
        // an update to the row rather than a removal and an insertion.
        return this.oldList.get(oldItemPosition).spotId == this.newList.get(newItemPosition).spotId;
    }
}
