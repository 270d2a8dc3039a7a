/*
 * Serializable question record with plain accessors: content, an int object type, a comment count,
 * a creation time and the asking user. Equality and hash depend only on id.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;

/**
 * 问题
 */
public class Question implements Serializable {

    /**
     * The only field that equals and hashCode compare.
     */
    private String id;
    /** 内容 */
    private String content;
    /** 送礼对象类型 */
    private int objectType;
    /** 评论数 */
    private int commentNum;
    /** 创建时间 */
    private long createTime;
    /** 提问人 */
    private User user;

    public Question() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // A null id makes equals true only for the same object. Questions with the same non-null
        // id are equal even when their comment counts differ, so a merged list keeps one of them.
        return this == o || (o instanceof Question && id != null && id.equals(((Question) o).id));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: all null-id questions share hash 0.
        return id == null ? 0 : id.hashCode();
    }
}
