/*
 * One picture-and-text block inside a commodity's detail. It carries a title, content, optional
 * image and a sort key. Equality and hashing go by id, like the other list models.
 */
package cn.solmevia.liji.modles;

import java.io.Serializable;

/**
 * 商品详情中的图文模块
 */
public class Module implements Serializable {

    private String id;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 图片,为空时不显示 */
    private String image;
    /** 排列顺序(升序) */
    private int myOrder;

    public Module() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMyOrder() {
        return myOrder;
    }

    public void setMyOrder(int myOrder) {
        this.myOrder = myOrder;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // A null id makes a module equal only to itself. Otherwise only the ids are compared.
        return this == o || (o instanceof Module && id != null && id.equals(((Module) o).id));
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which matches the rule in equals.
        return id == null ? 0 : id.hashCode();
    }
}
