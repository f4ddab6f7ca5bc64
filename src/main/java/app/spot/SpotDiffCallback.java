package app.spot;

import java.util.List;

import i.k.b.f_2;

public final class SpotDiffCallback extends f.v.d.n.b {
    public final List<Spot> oldList;
    public final List<Spot> newList;

    public SpotDiffCallback(List<Spot> old, List<Spot> newItems) {
        f_2.d(old, "old");
        f_2.d(newItems, "new");
        this.oldList = old;
        this.newList = newItems;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        return f_2.a(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return this.oldList.get(oldItemPosition).spotId == this.newList.get(newItemPosition).spotId;
    }
}
