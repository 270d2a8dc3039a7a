/*
 * Describes one activity: text, image, start time and the commodities it features. The setter
 * keeps the caller's list itself, so later changes to that list show up here. Equality by id lets
 * activity lists be merged without repeats.
 */
package cn.solmevia.liji.modles;

import java.io.Serializable;
import java.util.List;

/**
 * 活动
 */
public class Activity implements Serializable {

    private String id;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 图片 */
    private String image;
    /** 开始时间 */
    private long startTime;
    /** 活动商品 */
    private List<Commodity> commodities;

    public Activity() {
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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<Commodity> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<Commodity> commodities) {
        this.commodities = commodities;
    }

    /**
     * 按id判断相等,列表合并(removeAll/addAll)时用来去重;id为空时只与自身相等
     */
    @Override
    public boolean equals(Object o) {
        // An activity with a null id is equal only to itself. Otherwise equality depends on the id
        // alone, not on title or content.
        return this == o || (o instanceof Activity && id != null && id.equals(((Activity) o).id));
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return id == null ? 0 : id.hashCode();
    }
}
