/*
 * Holds one strategy article as a mutable, serializable bean: a title, a cover picture, collection
 * and comment counts, a creation time and an optional web address. Equality and hashing use only
 * the id, so lists of strategies can be merged without duplicates.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;

/**
 * 攻略
 */
public class Strategy implements Serializable {

    private String id;
    /** 标题 */
    private String title;
    /** 封面图片 */
    private String themePic;
    /** 收藏数 */
    private int collectionNum;
    /** 评论数 */
    private int commentNum;
    /** 创建时间 */
    private long createTime;
    /** 网页地址,为空时按id加载 */
    private String webUrl;

    public Strategy() {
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

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // A non-null id is needed on this side only. When the id is null, only the same instance
        // is equal. Two strategies with the same id are equal even if their titles or counts
        // differ.
        return this == o || (o instanceof Strategy && id != null && id.equals(((Strategy) o).id));
    }

    @Override
    public int hashCode() {
        // Hashes only the id so that it agrees with equals. Every null-id object hashes to 0,
        // which does no harm because such objects are equal only to themselves.
        return id == null ? 0 : id.hashCode();
    }
}
