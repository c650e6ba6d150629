package com.fenmelor.calmevik.appV2.aiBrain;

import java.io.Serializable;

public class TemplateItem implements Serializable {
    public String desc;
    public int id;
    public String name;
    public TemplateItem(int id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }
}
