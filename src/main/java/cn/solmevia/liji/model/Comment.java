/*
 * Serializable comment record with plain accessors. A reply links to the comment it answers
 * through beCommented, and two separate timestamp fields, time and createTime, are kept side by
 * side. Equality and hash depend only on id.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;

/**
 * 评论;新服务器的时间字段是time,旧服务器是createTime
 */
public class Comment implements Serializable {

    /**
     * The only field that equals and hashCode compare.
     */
    private String id;
    /** 被评论对象的id */
    private String ownerId;
    /** 内容 */
    private String content;
    /** 评论人 */
    private User user;
    /** 被回复的评论,可为空 */
    private Comment beCommented;
    /** 评论时间(新服务器) */
    private long time;
    /** 评论时间(旧服务器) */
    private long createTime;

    /**
     * The public no-argument constructor lets reflection-based parsing, such as HttpEngine's
     * fastjson calls, create instances before it fills the fields.
     */
    public Comment() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Comment getBeCommented() {
        return beCommented;
    }

    public void setBeCommented(Comment beCommented) {
        this.beCommented = beCommented;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
        // With a null id, equals is true only for the same object, while hashCode puts all such
        // comments in bucket 0. Two distinct comments with id "7" count as one in removeAll or
        // contains.
        return this == o || (o instanceof Comment && id != null && id.equals(((Comment) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
