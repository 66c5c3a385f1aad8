package com.model.sketch3d.adapter;

import androidx.recyclerview.widget.x_2;

import com.model.sketch3d.data.CollectBean;
import com.model.sketch3d.data.ModelBean;

/**
 * Item and content comparisons for CollectBean and ModelBean lists; type selects which fields
 * count as equal content.
 */
public final class ItemDiffCallback extends x_2 {

    public final int type;

    public ItemDiffCallback(int type) {
        this.type = type;
    }

    /**
     * Both branches compare createTime and project. Content is the same only if both match.
     */
    public final boolean areCollectContentsSame(CollectBean oldItem, CollectBean newItem) {
        switch (type) {
            case 1:
                return com.google.gson.internal.a_2.a(oldItem.getCreateTime(), newItem.getCreateTime()) && com.google.gson.internal.a_2.a(oldItem.getProject(), newItem.getProject());
            default:
                return com.google.gson.internal.a_2.a(oldItem.getCreateTime(), newItem.getCreateTime()) && com.google.gson.internal.a_2.a(oldItem.getProject(), newItem.getProject());
        }
    }

    /**
     * Type 4 compares createTime and title. Any other type compares the unfold flag and title, so
     * toggling unfold changes content only for non-4 lists.
     */
    public final boolean areModelContentsSame(ModelBean oldItem, ModelBean newItem) {
        switch (type) {
            case 4:
                return com.google.gson.internal.a_2.a(oldItem.getCreateTime(), newItem.getCreateTime()) && com.google.gson.internal.a_2.a(oldItem.getTitle(), newItem.getTitle());
            default:
                return oldItem.isUnfold() == newItem.isUnfold() && com.google.gson.internal.a_2.a(oldItem.getTitle(), newItem.getTitle());
        }
    }

    /**
     * Identity is the id alone, whatever the type. Equal ids mean the same row even if the content
     * differs.
     */
    public final boolean areCollectItemsSame(CollectBean oldItem, CollectBean newItem) {
        switch (type) {
            case 1:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
            default:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
        }
    }

    public final boolean areModelItemsSame(ModelBean oldItem, ModelBean newItem) {
        switch (type) {
            case 4:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
            default:
                return com.google.gson.internal.a_2.a(oldItem.getId(), newItem.getId());
        }
    }
}
