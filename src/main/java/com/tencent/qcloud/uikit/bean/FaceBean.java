/*
 * Plain mutable holder for one face, with a getter and setter per field and no checks. Strings
 * start as null and ints as 0. An unset lock therefore reads as not locked, and an unset weight
 * ranks as 0 against other faces.
 */
package com.tencent.qcloud.uikit.bean;

/**
 * A mic face (animated sticker): id, name, thumbnail, animation url, type, lock (1 locked), weight (higher lists first) and who sent it.
 */
public class FaceBean {

    private String id;
    private String name;
    private String thumbnail_url;
    private String url;
    private int type;
    /**
     * Only 1 means locked; the default 0 and any other value do not.
     */
    private int lock;
    /**
     * Faces with equal weight get no order from this class; any tie-break is up to the code that
     * sorts them.
     */
    private int weight;
    /**
     * fromUid and fromNick stay null unless set, for example when a face is listed rather than
     * sent.
     */
    private String fromUid;
    private String fromNick;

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

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }
}
