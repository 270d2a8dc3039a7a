/*
 * Models one commodity: title, main and extra pictures, price, stock, creation time, purchase page
 * address and ordered picture-and-text modules. It is Serializable and travels in Intent extras,
 * since the tests read it back with getSerializableExtra under CommodityActivity.COMMODITY.
 * Equality by id lets paged lists drop rows they already hold.
 */
package cn.solmevia.liji.modles;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class Commodity implements Serializable {

    private String id;
    /** 标题 */
    private String title;
    /** 主图 */
    private String mainPic;
    /** 其他图片 */
    private List<String> otherPics;
    /** 价格 */
    private float price;
    /** 库存 */
    private int inventory;
    /** 创建时间 */
    private long createTime;
    /** 购买页地址 */
    private String webUrl;
    /** 图文模块 */
    private List<Module> modules;

    public Commodity() {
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

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public List<String> getOtherPics() {
        return otherPics;
    }

    public void setOtherPics(List<String> otherPics) {
        this.otherPics = otherPics;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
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

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // Equal when both ids match and this id is non-null. Price, stock and other fields play no
        // part.
        return this == o || (o instanceof Commodity && id != null && id.equals(((Commodity) o).id));
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals. Null-id commodities all hash to 0 but
        // are equal only to themselves.
        return id == null ? 0 : id.hashCode();
    }
}
