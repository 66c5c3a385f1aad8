/*
 * Tells DiffUtil whether two list entries are the same row, and whether that row's shown content
 * changed, for every bean type the lists hold. areItemsTheSame and areContentsTheSame test the
 * runtime class of both items and send CollectBean and ModelBean pairs to the typed helpers. In
 * those helpers, the type given at construction picks the fields compared. All other pairs fall
 * back to equals, so items of two different classes match only if equals says so.
 */
package com.model.sketch3d.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.model.sketch3d.data.BuyVipChildren;
import com.model.sketch3d.data.CollectBean;
import com.model.sketch3d.data.InformationBean;
import com.model.sketch3d.data.IssueBean;
import com.model.sketch3d.data.ModelBean;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    /**
     * Only the value 4 changes a result: it switches ModelBean content checks from isUnfold and
     * title to createTime and title. The value 1 selects branches identical to the default ones.
     */
    public final int type;

    public ItemDiffCallback(int type) {
        this.type = type;
    }

    /**
     * Both branches check createTime and project, so the type value does not change this result.
     */
    public final boolean areCollectContentsSame(CollectBean oldItem, CollectBean newItem) {
        switch (type) {
            case 1:
                return com.google.gson.internal.a_2.a(oldItem.getCreateTime(), newItem.getCreateTime()) && com.google.gson.internal.a_2.a(oldItem.getProject(), newItem.getProject());
            default:
                return com.google.gson.internal.a_2.a(oldItem.getCreateTime(), newItem.getCreateTime()) && com.google.gson.internal.a_2.a(oldItem.getProject(), newItem.getProject());
        }
    }

    public final boolean areModelContentsSame(ModelBean oldItem, ModelBean newItem) {
        switch (type) {
            case 4:
                return com.google.gson.internal.a_2.a(oldItem.getCreateTime(), newItem.getCreateTime()) && com.google.gson.internal.a_2.a(oldItem.getTitle(), newItem.getTitle());
            default:
                // Here a toggled isUnfold counts as changed content, so DiffUtil rebinds the row.
                // With type 4, the same toggle leaves the row as is when title and createTime are
                // unchanged.
                return oldItem.isUnfold() == newItem.isUnfold() && com.google.gson.internal.a_2.a(oldItem.getTitle(), newItem.getTitle());
        }
    }

    /**
     * Row identity is the id alone, whatever the type value.
     */
    public final boolean areCollectItemsSame(CollectBean oldItem, CollectBean newItem) {
        switch (type) {
            case 1:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
            default:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * As with CollectBean, the id alone decides identity for every type value.
     */
    public final boolean areModelItemsSame(ModelBean oldItem, ModelBean newItem) {
        switch (type) {
            case 4:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
            default:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * CollectBean and ModelBean rows go to the methods above; any other bean (InformationBean,
     * IssueBean, BuyVipChildren) is the same row when its id (or code) is.
     */
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        if (oldItem instanceof CollectBean && newItem instanceof CollectBean) {
            return areCollectItemsSame((CollectBean) oldItem, (CollectBean) newItem);
        }
        if (oldItem instanceof ModelBean && newItem instanceof ModelBean) {
            return areModelItemsSame((ModelBean) oldItem, (ModelBean) newItem);
        }
        if (oldItem instanceof InformationBean && newItem instanceof InformationBean) {
            return com.google.gson.internal.a_2.a(((InformationBean) oldItem).getId(), ((InformationBean) newItem).getId());
        }
        if (oldItem instanceof IssueBean && newItem instanceof IssueBean) {
            return ((IssueBean) oldItem).getId() == ((IssueBean) newItem).getId();
        }
        if (oldItem instanceof BuyVipChildren && newItem instanceof BuyVipChildren) {
            return com.google.gson.internal.a_2.a(((BuyVipChildren) oldItem).getCode(), ((BuyVipChildren) newItem).getCode());
        }
        // Pairs of any other class, or of two different classes, are the same row only when equals
        // holds.
        return oldItem.equals(newItem);
    }

    /** The other beans are data classes: equal content is equal fields (isUnfold and isSelect included). */
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        if (oldItem instanceof CollectBean && newItem instanceof CollectBean) {
            return areCollectContentsSame((CollectBean) oldItem, (CollectBean) newItem);
        }
        if (oldItem instanceof ModelBean && newItem instanceof ModelBean) {
            return areModelContentsSame((ModelBean) oldItem, (ModelBean) newItem);
        }
        return oldItem.equals(newItem);
    }
}
