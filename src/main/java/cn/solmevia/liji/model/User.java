/*
 * Carries the signed-in user's id, nickname, photo address and sex as a serializable bean. There
 * is no equals override, so two User objects with the same id are still different objects.
 */
package cn.solmevia.liji.model;

import java.io.Serializable;

/**
 * 用户(新旧两版服务器共用);sex:旧服务器1男2女0未知,新服务器0女1男
 */
public class User implements Serializable {

    private String id;
    /** 昵称 */
    private String nickName;
    /** 头像地址 */
    private String photo;
    /** 性别 */
    private int sex;

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Stores the number as given. Nothing here checks it against either of the sex encodings
     * described above.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }
}
