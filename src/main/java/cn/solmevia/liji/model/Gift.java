/*
 * Serializable gift record with plain accessors for its name, picture, description, price,
 * collection and comment counts, creation time, web address and owning Theme. Equality and hash
 * depend only on id, so a refreshed copy of a gift replaces the old one when lists are merged.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;

/**
 * 礼物
 */
public class Gift implements Serializable {

    /**
     * The only field that equals and hashCode compare.
     */
    private String id;
    /** 名称 */
    private String name;
    /** 图片地址 */
    private String image;
    /** 介绍 */
    private String introduce;
    /** 价格 */
    private float price;
    /** 收藏数 */
    private int collectionNum;
    /** 评论数 */
    private int commentNum;
    /** 创建时间 */
    private long createTime;
    /** 网页地址 */
    private String webUrl;
    /** 所属专题 */
    private Theme theme;

    /**
     * The public no-argument constructor lets reflection-based parsing, such as HttpEngine's
     * fastjson calls, create instances before it fills the fields.
     */
    public Gift() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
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

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // A null id makes equals true only for the same object. Gifts with the same non-null id
        // are equal even when their price or counts differ, so removeAll followed by addAll swaps
        // in the newer values.
        return this == o || (o instanceof Gift && id != null && id.equals(((Gift) o).id));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: all null-id gifts share hash 0, and equal ids give equal hashes.
        return id == null ? 0 : id.hashCode();
    }
}
