/*
 * Serializable message record with plain accessors: an owner id, the content, the sending user and
 * two timestamps, createTime and time, held side by side. Equality and hash depend only on id.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;

/**
 * 消息;新服务器的时间字段是time,旧服务器是createTime
 */
public class Message implements Serializable {

    /**
     * The only field that equals and hashCode compare.
     */
    private String id;
    /** 消息所属商品的id */
    private String ownerId;
    /** 内容 */
    private String content;
    /** 发送人 */
    private User fromUser;
    /** 时间(旧服务器) */
    private long createTime;
    /** 时间(新服务器) */
    private long time;

    public Message() {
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

    public User getFromUser() {
        return fromUser;
    }

    public void setFromUser(User fromUser) {
        this.fromUser = fromUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // A null id makes equals true only for the same object. Two messages with the same
        // non-null id are equal even when their timestamps differ, so removeAll treats them as
        // one.
        return this == o || (o instanceof Message && id != null && id.equals(((Message) o).id));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and all null-id messages share hash
        // 0.
        return id == null ? 0 : id.hashCode();
    }
}
