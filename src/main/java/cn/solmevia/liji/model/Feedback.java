/*
 * Serializable feedback record with plain accessors: content, an optional reply, a support count,
 * a timestamp and the posting user. Equality and hash depend only on id.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class Feedback implements Serializable {

    private String id;
    /** 内容 */
    private String content;
    /** 官方回复,可为空 */
    private String reply;
    /** 支持数 */
    private int supportNum;
    /** 时间 */
    private long time;
    /** 反馈人 */
    private User user;

    public Feedback() {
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

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
        // A null id makes equals true only for the same object. Two feedback objects with the same
        // non-null id are equal even if their support counts differ, so removeAll drops the older
        // one.
        return this == o || (o instanceof Feedback && id != null && id.equals(((Feedback) o).id));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and all null-id objects share hash
        // 0.
        return id == null ? 0 : id.hashCode();
    }
}
