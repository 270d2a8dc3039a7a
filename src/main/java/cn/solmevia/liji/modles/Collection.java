/*
 * Links one Commodity to the time a user collected it. Equality uses this record's own id, not the
 * commodity's id, so two records for the same commodity under different ids stay separate.
 */
package cn.solmevia.liji.modles;

import java.io.Serializable;

/**
 * 用户收藏的商品
 */
public class Collection implements Serializable {

    private String id;
    /** 收藏的商品 */
    private Commodity commodity;
    /** 收藏时间 */
    private long createTime;

    public Collection() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // Compares only the record id. A null id makes the record equal only to itself.
        return this == o || (o instanceof Collection && id != null && id.equals(((Collection) o).id));
    }

    @Override
    public int hashCode() {
        // Hashes only the record id. All null-id records hash to 0.
        return id == null ? 0 : id.hashCode();
    }
}
