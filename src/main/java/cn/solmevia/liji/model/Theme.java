/*
 * Holds one theme as a mutable, serializable bean: title, picture, introduction, creation time and
 * a set of recipient types. Equality and hashing use the id alone, like the other list models.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;
import java.util.Set;

/**
 * 专题
 */
public class Theme implements Serializable {

    private String id;
    /** 标题 */
    private String title;
    /** 专题图片 */
    private String themePic;
    /** 介绍 */
    private String introduce;
    /** 创建时间 */
    private long createTime;
    /** 送礼对象类型(可多个) */
    private Set<Integer> objectType;

    public Theme() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThemePic() {
        return themePic;
    }

    public void setThemePic(String themePic) {
        this.themePic = themePic;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Set<Integer> getObjectType() {
        return objectType;
    }

    public void setObjectType(Set<Integer> objectType) {
        this.objectType = objectType;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // Two themes with the same non-null id are equal whatever their other fields hold. A theme
        // with a null id is equal only to itself.
        return this == o || (o instanceof Theme && id != null && id.equals(((Theme) o).id));
    }

    @Override
    public int hashCode() {
        // Hashes only the id so that it stays consistent with equals. All null-id themes share
        // hash 0.
        return id == null ? 0 : id.hashCode();
    }
}
